/*
 * Callback interfaces that report the outcome of data operations. Every nested interface except
 * ErrorCallback extends it, so each caller implements onError(int, String) for failure plus one
 * onOk variant whose parameter carries the result: nothing, a LoginData, an int, a String, a list
 * of a model type, or a PageData page. Each callback ends in exactly one of the two methods.
 */
package com.talrinex.data;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.ApplicationModel;
import com.talrinex.data.model.ArticleListModel;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.data.model.CourseDetailModel;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.data.model.HomeBannerModel;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.data.model.SubjectsModel;

import java.util.List;

public interface DataSourceCallbacks {

    /**
     * Only this interface has a single abstract method, so only it can be written as a lambda; the
     * others also declare onOk and need a class or an anonymous class.
     */
    interface ErrorCallback {
        void onError(int error, String message);
    }

    /**
     * 通用的成功回调，不需要将结果传给UI
     */
    interface Callback extends ErrorCallback {
        void onOk();
    }

    interface LoginDataCallback extends ErrorCallback {
        void onOk(LoginData loginData);
    }

    interface IntCallback extends ErrorCallback {
        void onOk(int result);
    }

    interface StringCallback extends ErrorCallback {
        void onOk(String result);
    }

    interface HomeBannerCallback extends ErrorCallback {
        void onOk(List<HomeBannerModel> results);
    }

    interface StringListCallback extends ErrorCallback {
        void onOk(List<String> results);
    }

    interface HomeSubjectsCallback extends ErrorCallback {
        void onOk(List<SubjectsModel> results);
    }

    interface HomeClassroomCallback extends ErrorCallback {
        void onOk(List<ClassRoomModel> results);
    }

    /**
     * QuestionListCallback and HotSearchExamCallback have the same onOk(List<ExambystageModel>)
     * signature but are distinct types, so an instance of one cannot be passed where the other is
     * expected.
     */
    interface QuestionListCallback extends ErrorCallback {
        void onOk(List<ExambystageModel> results);
    }

    interface CourseDetailCallback extends ErrorCallback {
        void onOk(List<CourseDetailModel> results);
    }

    interface StartQuestionListCallback extends ErrorCallback {
        void onOk(List<QuestionModel> results);
    }

    interface HotSearchCallback extends ErrorCallback {
        void onOk(List<HotSearchBean> results);
    }

    interface SearchResultCallback extends ErrorCallback {
        /**
         * Unlike the list callbacks, this one wraps its results in PageData, which matches the
         * page argument of searchResult.
         */
        void onOk(PageData<SearchResultBean> results);
    }

    interface HotSearchExamCallback extends ErrorCallback {
        void onOk(List<ExambystageModel> results);
    }

    interface ArticleListCallback extends ErrorCallback {
        void onOk(List<ArticleListModel> results);
    }

    interface ApplicationCallback extends ErrorCallback {
        void onOk(List<ApplicationModel> results);
    }
}
