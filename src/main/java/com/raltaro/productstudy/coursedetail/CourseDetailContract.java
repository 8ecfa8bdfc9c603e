/*
 * Separates the course detail screen from its presenter. The view supplies the course id and the
 * video path to be decrypted, and receives the course data and the decrypted path.
 */
package com.raltaro.productstudy.coursedetail;

import com.raltaro.productstudy.base.IMvpView;
import com.raltaro.productstudy.base.IPresenter;
import com.talrinex.data.model.CourseDetailModel;

import java.util.List;

/**
 * Contract between the course detail screen and its presenter.
 */
public interface CourseDetailContract {

    /**
     * Adds nothing to IPresenter; it only fixes V to CourseDetailContract.View.
     */
    interface Presenter extends IPresenter<CourseDetailContract.View> {
    }

    interface View extends IMvpView {
        /**
         * 当前课程id
         */
        String getCourseId();

        /**
         * 课程详情数据
         */
        void responseData(List<CourseDetailModel> data);

        /**
         * 待解密的视频地址
         */
        String videoPath();

        /**
         * 解密后的视频地址
         */
        void getDecryptionVideoPath(String filePath);
    }
}
