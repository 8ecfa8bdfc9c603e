/*
 * Wraps a CommonDataSource and forwards every call to it unchanged, giving callers one shared
 * entry point for the same requests. The first getInstance call fixes which source is used, and
 * later arguments are ignored. No method adds caching, retries or result changes, so listeners
 * receive exactly what the wrapped source reports.
 */
package com.talrinex.data.common;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class CommonRepository implements CommonDataSource {

    /**
     * Holds the repository built by the first successful getInstance call; nothing here clears it.
     */
    private static CommonRepository INSTANCE;

    /**
     * The source that receives each forwarded call; final, so it cannot change after construction.
     */
    private final CommonDataSource mDataSource;

    // Prevent direct instantiation.
    private CommonRepository(CommonDataSource source) {
        // A null source throws NullPointerException here, before INSTANCE is assigned, so INSTANCE
        // stays null and a later call can still succeed with a real source.
        mDataSource = Objects.requireNonNull(source);
    }

    /**
     * Only the first call's source matters: for example, getInstance(a) followed by getInstance(b)
     * returns the repository wrapping a both times.
     */
    public static CommonRepository getInstance(CommonDataSource source) {
        if (INSTANCE == null) {
            INSTANCE = new CommonRepository(source);
        }
        return INSTANCE;
    }

    /**
     * Each method below forwards its arguments in the same order to the same-named method on
     * mDataSource, so results and error codes come entirely from that source.
     */
    @Override
    public void homeData(DataSourceCallbacks.HomeBannerCallback callback) {
        mDataSource.homeData(callback);
    }

    @Override
    public void homeSubjectsData(String grade, DataSourceCallbacks.HomeSubjectsCallback callback) {
        mDataSource.homeSubjectsData(grade, callback);
    }

    @Override
    public void homeClassRoomData(String subjectName, String courseName, DataSourceCallbacks.HomeClassroomCallback callback) {
        mDataSource.homeClassRoomData(subjectName, courseName, callback);
    }

    @Override
    public void quetionListData(String examName, String examBookName, int page, DataSourceCallbacks.QuestionListCallback callback) {
        mDataSource.quetionListData(examName, examBookName, page, callback);
    }

    @Override
    public void CourseDetail(String courseId, DataSourceCallbacks.CourseDetailCallback callback) {
        mDataSource.CourseDetail(courseId, callback);
    }

    @Override
    public void getVideoPath(String videoPath, DataSourceCallbacks.StringCallback callback) {
        mDataSource.getVideoPath(videoPath, callback);
    }

    @Override
    public void startQuestionList(String paperId, DataSourceCallbacks.StartQuestionListCallback callback) {
        mDataSource.startQuestionList(paperId, callback);
    }

    @Override
    public void hotSearchData(DataSourceCallbacks.HotSearchCallback callback) {
        mDataSource.hotSearchData(callback);
    }

    @Override
    public void searchResult(String keyword, int page, DataSourceCallbacks.SearchResultCallback callback) {
        mDataSource.searchResult(keyword, page, callback);
    }

    @Override
    public void commitComment(int courseId, String content, int score, int userinfoId, DataSourceCallbacks.IntCallback callback) {
        mDataSource.commitComment(courseId, content, score, userinfoId, callback);
    }

    @Override
    public void hotExam(DataSourceCallbacks.HotSearchExamCallback callback) {
        mDataSource.hotExam(callback);
    }

    @Override
    public void userCourse(String userId, DataSourceCallbacks.HomeClassroomCallback callback) {
        mDataSource.userCourse(userId, callback);
    }

    @Override
    public void refreshUserInfo(String userId, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.refreshUserInfo(userId, callback);
    }

    /**
     * Forwarding by exact signature keeps the two homeData overloads apart: an int argument
     * reaches the wrapped homeData(int, callback), not the banner request.
     */
    @Override
    public void homeData(int type, DataSourceCallbacks.HomeClassroomCallback callback) {
        mDataSource.homeData(type, callback);
    }

    @Override
    public void articleList(DataSourceCallbacks.ArticleListCallback callback) {
        mDataSource.articleList(callback);
    }

    @Override
    public void applicationList(DataSourceCallbacks.ApplicationCallback callback) {
        mDataSource.applicationList(callback);
    }

    @Override
    public void feedback(String content, DataSourceCallbacks.Callback callback) {
        mDataSource.feedback(content, callback);
    }

}
