/*
 * Starts two independent tasks when started: one loads the course detail for the view's course id,
 * and the other decrypts the view's video path. Neither waits for the other, so responseData and
 * getDecryptionVideoPath may arrive in either order. A failure of one does not stop the other.
 */
package com.raltaro.productstudy.coursedetail;

import com.raltaro.productstudy.base.BasePresenter;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CourseDetailTask;
import com.talrinex.domain.common.VideoPathTask;

/**
 * Loads the course and decodes its video path; results go to the view only while it is attached,
 * errors leave the screen as it is.
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter {

    @Override
    public void start() {
        // getMvpView is read synchronously here, so start must be called after attachView, or
        // these calls get a null view.
        UseCaseHandler.getInstance().execute(new CourseDetailTask(), new CourseDetailTask.RequestValues(getMvpView().getCourseId()),
                new UseCase.UseCaseCallback<CourseDetailTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CourseDetailTask.ResponseValue response) {
                        // The check drops a result that arrives after detachView, when the screen
                        // has gone.
                        if (isAttached2View()) {
                            getMvpView().responseData(response.getData());
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                    }
                });

        UseCaseHandler.getInstance().execute(new VideoPathTask(), new VideoPathTask.RequestValues(getMvpView().videoPath()),
                new UseCase.UseCaseCallback<VideoPathTask.ResponseValue>() {
                    @Override
                    public void onSuccess(VideoPathTask.ResponseValue response) {
                        if (isAttached2View()) {
                            getMvpView().getDecryptionVideoPath(response.getData());
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                    }
                });
    }
}
