/*
 * Operations for user, home, course, exam, search, article and application data, and for sending
 * comments and feedback. Each method returns void and delivers its outcome through a
 * DataSourceCallbacks callback: onOk with the result, or onError with a code and message. Some
 * callback types serve several methods; for example, HomeClassroomCallback is shared by
 * homeData(int), homeClassRoomData and userCourse.
 */
package com.talrinex.data.common;

import com.talrinex.data.DataSourceCallbacks;

public interface CommonDataSource {
    void refreshUserInfo(String userId, DataSourceCallbacks.LoginDataCallback callback);

    /**
     * Overloads on homeData differ only by callback type; the int type variant yields
     * classrooms, the other yields banners.
     */
    void homeData(int type, DataSourceCallbacks.HomeClassroomCallback callback);

    void homeData(DataSourceCallbacks.HomeBannerCallback callback);

    void hotSearchData(DataSourceCallbacks.HotSearchCallback callback);

    void hotExam(DataSourceCallbacks.HotSearchExamCallback callback);

    void homeSubjectsData(String grade, DataSourceCallbacks.HomeSubjectsCallback callback);

    /**
     * 课程
     */
    void CourseDetail(String courseId, DataSourceCallbacks.CourseDetailCallback callback);

    void homeClassRoomData(String subjectName, String courseName, DataSourceCallbacks.HomeClassroomCallback callback);

    void userCourse(String userId, DataSourceCallbacks.HomeClassroomCallback callback);

    /**
     * page is the page number of the exam list.
     */
    void quetionListData(String examName, String examBookName, int page, final DataSourceCallbacks.QuestionListCallback callback);

    void startQuestionList(String examinationid, DataSourceCallbacks.StartQuestionListCallback callback);

    void searchResult(String keyword,int page,DataSourceCallbacks.SearchResultCallback callback);

    void articleList(DataSourceCallbacks.ArticleListCallback callback);

    void applicationList(DataSourceCallbacks.ApplicationCallback callback);

    /**
     * onOk receives an int whose meaning is set by the implementation; callers learn of a failure
     * only through onError.
     */
    void commitComment(int courseId,String content,int score,int userinfoId,DataSourceCallbacks.IntCallback callback);

    void feedback(String content,DataSourceCallbacks.Callback callback);

    void getVideoPath(String videoPath, DataSourceCallbacks.StringCallback callback);

}
