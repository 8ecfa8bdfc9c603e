/*
 * Pairs the presenter's two requests with the view callbacks that receive their results; the
 * presenter pulls the course type from the view instead of taking it as a parameter.
 */
package com.raltaro.productstudy.ui.home;

import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.data.model.HomeBannerModel;
import com.raltaro.productstudy.base.IMvpView;
import com.raltaro.productstudy.base.IPresenter;

import java.util.List;

public interface HomeContract {

    /**
     * requestBanner ends in onBannerData, and requestClassRoom ends in onClassRoomData or a toast.
     */
    interface Presenter extends IPresenter<HomeContract.View> {
        /**
         * 获取banner数据
         */
        void requestBanner();

        /**
         * 获取课程列表数据
         */
        void requestClassRoom();
    }

    interface View extends IMvpView {
        /**
         * banner数据
         */
        void onBannerData(List<HomeBannerModel> data);

        /**
         * 课程列表数据
         */
        void onClassRoomData(List<ClassRoomModel> data);

        /**
         * 获取当前传过来的课程类型
         */
        int getSubjectNameType();

    }
}
