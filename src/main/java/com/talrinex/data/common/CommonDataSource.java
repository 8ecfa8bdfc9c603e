package com.talrinex.data.common;

import com.talrinex.data.DataSourceCallbacks;

/**
 * Entry point for shared network data. Every method reports through a callback instead of
 * returning, so results arrive later and callers must not expect them on return.
 */
public interface CommonDataSource {
    void refreshUserInfo(String token, DataSourceCallbacks.LoginDataCallback callback);

    /**
     * Overloads on homeData differ only by callback type; the int gradeId variant yields
     * classrooms, the other yields banners.
     */
    void homeData(int gradeId, DataSourceCallbacks.HomeClassroomCallback callback);

    void homeData(DataSourceCallbacks.HomeBanneraCallback callback);

    void hotSearchData(DataSourceCallbacks.HotSearchCallback callback);

    void hotExam(DataSourceCallbacks.HotSearchExamCallback callback);

    void homeSubjectsData(String gradeId, DataSourceCallbacks.HomeSubjectsCallback callback);

    /**
     * 课程
     */
    void CourseDetail(String courseId, DataSourceCallbacks.CourseDetailCallback callback);

    void homeClassRoomData(String gradeId, String subjectId, DataSourceCallbacks.HomeClassroomCallback callback);

    void userCourse(String cityId, DataSourceCallbacks.HomeClassroomCallback callback);

    /**
     * categoryId is an int while the other ids here are strings, so pass it unquoted.
     */
    void quetionListData(String subjectId, String gradeId, int categoryId, final DataSourceCallbacks.QuestionListCallback callback);

    void startQuestionList(String examinationid, DataSourceCallbacks.StartQuestionListCallback callback);

    void searchResult(String keyWord,int type,DataSourceCallbacks.SearchResultCallback callback);

    void articleList(DataSourceCallbacks.ArticleListCallback callback);

    void applicationList(DataSourceCallbacks.ApplicationCallback callback);

    /**
     * Returns an int result on success.
     */
    void commitComment(int type,String content,int starLevel,int targetId,DataSourceCallbacks.IntCallback callback);

    void feedback(String content,DataSourceCallbacks.Callback callback);

    void getVideoPath(String courseId, DataSourceCallbacks.StringCallback callback);

}
