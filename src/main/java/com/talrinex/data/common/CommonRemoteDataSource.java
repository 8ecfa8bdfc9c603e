/*
 * Sends each home, course, question, search, user, article, application, comment and feedback
 * request through the Retrofit service from HttpMgr.getApi(), and reports the outcome on the
 * listener the caller passes in. Every method enqueues its call, so it returns at once and the
 * answer arrives later through an anonymous CommonCallback subclass. Each subclass maps the
 * outcome the same way. A non-null body with isSuccess() yields onOk with its data, and a non-null
 * body without it yields the server's code and message. A null body falls back to getBaseResp()
 * and then to code -2, and a transport failure yields code -1.
 */
package com.talrinex.data.common;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.response.ApplicationResp;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.CourseDetailResp;
import com.talrinex.data.http.response.HomeArticleResp;
import com.talrinex.data.http.response.HomeBannerResp;
import com.talrinex.data.http.response.HomeClassRoomResp;
import com.talrinex.data.http.response.HomeSubjectsResp;
import com.talrinex.data.http.response.HotSearchExamResp;
import com.talrinex.data.http.response.HotSearchResp;
import com.talrinex.data.http.response.IntResp;
import com.talrinex.data.http.response.LoginResp;
import com.talrinex.data.http.response.QuestionListResp;
import com.talrinex.data.http.response.SearchResultResp;
import com.talrinex.data.http.response.StartQuestionResp;
import com.talrinex.data.http.response.StringResp;
import com.talrinex.data.model.CommentToJson;
import com.talrinex.data.model.FeedbackItem;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Network-backed CommonDataSource; each request's state lives only in its own anonymous callback,
 * which captures the caller's listener, so the class itself keeps no per-request fields.
 */
public class CommonRemoteDataSource implements CommonDataSource {

    /**
     * Created on the first getInstance call and reused afterwards; nothing here resets it.
     */
    private static CommonRemoteDataSource INSTANCE;

    /**
     * Private, so code outside the class can obtain an instance only through getInstance.
     */
    private CommonRemoteDataSource() {}

    /**
     * Lazily creates the instance: the first call constructs it and every later call returns that
     * same object.
     */
    public static CommonRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommonRemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * Requests the home banner list. The listener must be non-null, because every outcome path
     * below calls a method on it without a check.
     */
    @Override
    public void homeData(final DataSourceCallbacks.HomeBannerCallback callback) {
        // enqueue hands the call to Retrofit for background dispatch; Retrofit then invokes
        // exactly one of onResponse or onFailure, and each branch inside them makes exactly one
        // listener call, so each request reaches the listener once.
        HttpMgr.getApi().homeBanner().enqueue(new CommonCallback<HomeBannerResp>(){
            @Override
            public void onResponse(Call<HomeBannerResp> call, Response<HomeBannerResp> response) {
                // The base callback sees the raw response first, before the body is read and
                // before getBaseResp is consulted in the fallback branch.
                super.onResponse(call, response);
                // Retrofit leaves body() null when the HTTP status is outside 200-299 or for a 204
                // or 205 reply, which sends control to the fallback branch.
                HomeBannerResp resp = response.body();
                if (resp != null) {
                    // A decoded body can still report failure; only when isSuccess() holds does
                    // its data go to onOk.
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        // The server's code and message pass through unchanged, so they share one
                        // code space with the local -1 and -2 values.
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    // With no decoded body, getBaseResp() is the second source of an error; if it
                    // returns one, its code and message are reported instead of the generic -2.
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        // Reached only when both body() and getBaseResp() are null; for example, a
                        // 204 reply for which getBaseResp() also returns null ends as onError(-2,
                        // "Response Failed").
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBannerResp> call, Throwable t) {
                // onFailure covers transport-level problems such as no connection, a timeout or a
                // body that cannot be converted; the Throwable is not forwarded, so every such
                // case reaches the listener as onError(-1, "Network Failed").
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Loads the subject list for one grade. The grade string goes to homesubjectGrade as given,
     * and the outcome mapping matches homeData, including the local -1 and -2 codes.
     */
    @Override
    public void homeSubjectsData(String grade, final DataSourceCallbacks.HomeSubjectsCallback callback) {
        HttpMgr.getApi().homesubjectGrade(grade).enqueue(new CommonCallback<HomeSubjectsResp>(){
            @Override
            public void onResponse(Call<HomeSubjectsResp> call, Response<HomeSubjectsResp> response) {
                super.onResponse(call, response);
                HomeSubjectsResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeSubjectsResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    @Override
    public void homeClassRoomData(String subjectName, String courseName, final DataSourceCallbacks.HomeClassroomCallback callback) {
        // Same success and error mapping as homeData. Both names are forwarded unchecked.
        HttpMgr.getApi().homeClassRoom(subjectName, courseName).enqueue(new CommonCallback<HomeClassRoomResp>(){
            @Override
            public void onResponse(Call<HomeClassRoomResp> call, Response<HomeClassRoomResp> response) {
                super.onResponse(call, response);
                HomeClassRoomResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        // getData() is handed over as is, so a successful body whose data is null
                        // still goes to onOk with null.
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeClassRoomResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Fetches one page of the question list for an exam and book. No default or lower bound is
     * applied to page, so 0 or a negative value reaches the server unchanged.
     */
    @Override
    public void quetionListData(String examName, String examBookName, int page, final DataSourceCallbacks.QuestionListCallback callback) {
        HttpMgr.getApi().exambystage(examName, examBookName, page).enqueue(new CommonCallback<QuestionListResp>(){
            @Override
            public void onResponse(Call<QuestionListResp> call, Response<QuestionListResp> response) {
                super.onResponse(call, response);
                QuestionListResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionListResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Fetches one course's details by its string id, which is sent without validation.
     */
    @Override
    public void CourseDetail(String courseId, final DataSourceCallbacks.CourseDetailCallback callback) {
        HttpMgr.getApi().courseDetail(courseId).enqueue(new CommonCallback<CourseDetailResp>(){
            @Override
            public void onResponse(Call<CourseDetailResp> call, Response<CourseDetailResp> response) {
                super.onResponse(call, response);
                CourseDetailResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseDetailResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Resolves a video path through the server; the listener receives the string data of the
     * StringResp, which may differ from the path passed in.
     */
    @Override
    public void getVideoPath(String videoPath, final DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().getVideoPath(videoPath).enqueue(new CommonCallback<StringResp>(){
            @Override
            public void onResponse(Call<StringResp> call, Response<StringResp> response) {
                super.onResponse(call, response);
                StringResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<StringResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Starts a question session for a paper id and delivers the StartQuestionResp payload; calling
     * it twice enqueues two independent requests, since nothing here tracks calls in flight.
     */
    @Override
    public void startQuestionList(String paperId, final DataSourceCallbacks.StartQuestionListCallback callback) {
        HttpMgr.getApi().startQuestion(paperId).enqueue(new CommonCallback<StartQuestionResp>(){
            @Override
            public void onResponse(Call<StartQuestionResp> call, Response<StartQuestionResp> response) {
                super.onResponse(call, response);
                StartQuestionResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<StartQuestionResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Loads the hot-search list; with no parameters, repeated calls send identical requests, and
     * this layer caches nothing.
     */
    @Override
    public void hotSearchData(final DataSourceCallbacks.HotSearchCallback callback) {
        HttpMgr.getApi().hotSearch().enqueue(new CommonCallback<HotSearchResp>(){
            @Override
            public void onResponse(Call<HotSearchResp> call, Response<HotSearchResp> response) {
                super.onResponse(call, response);
                HotSearchResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HotSearchResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Searches by keyword and page. Neither is trimmed or checked, so a blank keyword still
     * produces a request and the server decides what it returns.
     */
    @Override
    public void searchResult(String keyword, int page, final DataSourceCallbacks.SearchResultCallback callback) {
        HttpMgr.getApi().searchResultList(keyword, page).enqueue(new CommonCallback<SearchResultResp>(){
            @Override
            public void onResponse(Call<SearchResultResp> call, Response<SearchResultResp> response) {
                super.onResponse(call, response);
                SearchResultResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchResultResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Posts a comment on a course and, on success, reports the integer data of IntResp to the
     * listener.
     */
    @Override
    public void commitComment(int courseId, String content, int score, int userinfoId, final DataSourceCallbacks.IntCallback callback) {
        // The comment is serialized to JSON and sent as the request body instead of as query
        // parameters. The score and user id are passed along without any range check.
        String json = GsonUtils.fromObject(new CommentToJson(courseId, content, score, userinfoId));
        // RequestBody.create(MediaType, String) encodes the JSON text with the charset named in
        // the media type, here UTF-8, so non-ASCII comment text is sent intact.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Once the body is built, the reply follows the same mapping as every other request here.
        HttpMgr.getApi().commitComment(body).enqueue(new CommonCallback<IntResp>(){
            @Override
            public void onResponse(Call<IntResp> call, Response<IntResp> response) {
                super.onResponse(call, response);
                IntResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<IntResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Fetches hot exam entries via hotSearchExaminfos; unlike hotSearchData it decodes
     * HotSearchExamResp and uses its own listener type, so the two lists are not interchangeable.
     */
    @Override
    public void hotExam(final DataSourceCallbacks.HotSearchExamCallback callback) {
        HttpMgr.getApi().hotSearchExaminfos().enqueue(new CommonCallback<HotSearchExamResp>(){
            @Override
            public void onResponse(Call<HotSearchExamResp> call, Response<HotSearchExamResp> response) {
                super.onResponse(call, response);
                HotSearchExamResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HotSearchExamResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Loads one user's courses. It reuses HomeClassRoomResp and HomeClassroomCallback, so a
     * listener written for homeClassRoomData or homeData(int, ...) can receive this list too.
     */
    @Override
    public void userCourse(String userId, final DataSourceCallbacks.HomeClassroomCallback callback) {
        HttpMgr.getApi().userCourse(userId).enqueue(new CommonCallback<HomeClassRoomResp>(){
            @Override
            public void onResponse(Call<HomeClassRoomResp> call, Response<HomeClassRoomResp> response) {
                super.onResponse(call, response);
                HomeClassRoomResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeClassRoomResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Reloads a user's profile by id and delivers the LoginResp data to a LoginDataCallback.
     */
    @Override
    public void refreshUserInfo(String userId, final DataSourceCallbacks.LoginDataCallback callback) {
        HttpMgr.getApi().refreshUserInfo(userId).enqueue(new CommonCallback<LoginResp>(){
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                super.onResponse(call, response);
                LoginResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Overloads homeData: passing an int type selects this classroom-list request, while the
     * one-argument form loads banners. The type value goes to the API without a range check.
     */
    @Override
    public void homeData(int type, final DataSourceCallbacks.HomeClassroomCallback callback) {
        HttpMgr.getApi().homeData(type).enqueue(new CommonCallback<HomeClassRoomResp>(){
            @Override
            public void onResponse(Call<HomeClassRoomResp> call, Response<HomeClassRoomResp> response) {
                super.onResponse(call, response);
                HomeClassRoomResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeClassRoomResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Loads the article list with no parameters and hands the HomeArticleResp data to the
     * listener.
     */
    @Override
    public void articleList(final DataSourceCallbacks.ArticleListCallback callback) {
        HttpMgr.getApi().articleList().enqueue(new CommonCallback<HomeArticleResp>(){
            @Override
            public void onResponse(Call<HomeArticleResp> call, Response<HomeArticleResp> response) {
                super.onResponse(call, response);
                HomeArticleResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeArticleResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Loads the application list; outcome handling is the same as for the other parameterless
     * requests.
     */
    @Override
    public void applicationList(final DataSourceCallbacks.ApplicationCallback callback) {
        HttpMgr.getApi().applicationList().enqueue(new CommonCallback<ApplicationResp>(){
            @Override
            public void onResponse(Call<ApplicationResp> call, Response<ApplicationResp> response) {
                super.onResponse(call, response);
                ApplicationResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplicationResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Sends user feedback and reports only success or failure, because the reply is decoded as a
     * plain BaseResp with no payload type.
     */
    @Override
    public void feedback(String content, final DataSourceCallbacks.Callback callback) {
        // Only the content comes from the caller; the other two FeedbackItem constructor arguments
        // are empty strings, and the item is serialized with the same JSON body setup as
        // commitComment.
        String json = GsonUtils.fromObject(new FeedbackItem(content, "", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpMgr.getApi().feedback(body).enqueue(new CommonCallback<BaseResp>(){
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        // onOk takes no arguments here, unlike every other request in the class,
                        // which passes resp.getData().
                        callback.onOk();
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

}
