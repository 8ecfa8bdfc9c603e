/*
 * Submits a comment with a score for a course on behalf of a user and reports back an integer
 * result. RequestValues holds the four inputs, and executeUseCase passes them to the repository's
 * commitComment. The int delivered on success is wrapped in a ResponseValue, and errors are
 * forwarded with their code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

public class CommitCommentTask extends UseCase<CommitCommentTask.RequestValues, CommitCommentTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Argument order is course id, content, score, user id, the order CommentToJson takes.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).commitComment(requestValues.courseId, requestValues.commentContent, requestValues.commentScore, requestValues.userinfoId, new DataSourceCallbacks.IntCallback() {
            @Override
            public void onOk(int data) {
                // Whatever int the repository reports is stored unchanged; nothing here checks its
                // value.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errCode, String errStr) {
                // A failure never creates a ResponseValue.
                getUseCaseCallback().onError(errCode, errStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * All four fields are private and set only by the constructor, so a request cannot change
         * after it is built.
         */
        private int courseId;
        private String commentContent;
        private int userinfoId;
        private int commentScore;

        /**
         * Score comes first here, unlike in the repository call; swapping the int arguments would
         * still compile and send wrong values.
         */
        public RequestValues(int commentScore, String commentContent, int courseId, int userinfoId) {
            this.commentScore = commentScore;
            this.commentContent = commentContent;
            this.courseId = courseId;
            this.userinfoId = userinfoId;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        int data;

        public ResponseValue(int data) {
            this.data = data;
        }

        public int getData() {
            return data;
        }
    }
}
