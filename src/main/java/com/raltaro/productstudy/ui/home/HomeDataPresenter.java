/*
 * Runs the banner and course tasks through the shared UseCaseHandler singleton and passes their
 * results to the attached view. Every callback first checks isAttached2View, so a result that
 * arrives after the view has detached is dropped.
 */
package com.raltaro.productstudy.ui.home;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.HomeBannerTask;
import com.talrinex.domain.common.HomeDataTask;
import com.raltaro.productstudy.base.BasePresenter;

public class HomeDataPresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    public void requestBanner() {
        HomeBannerTask task = new HomeBannerTask();
        // Sends no parameters. On success it hands the list over unfiltered, so a null list
        // reaches onBannerData, which ignores it; on error the view gets no call at all.
        UseCaseHandler.getInstance().execute(task, new HomeBannerTask.RequestValues(),
                new UseCase.UseCaseCallback<HomeBannerTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HomeBannerTask.ResponseValue response) {
                        if (isAttached2View()) {
                            getMvpView().onBannerData(response.getData());
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isAttached2View()) {

                        }
                    }
                });
    }

    @Override
    public void requestClassRoom() {
        HomeDataTask task = new HomeDataTask();
        // The course type is read from the view at the moment of the call, not when the result
        // comes back.
        UseCaseHandler.getInstance().execute(task, new HomeDataTask.RequestValues(getMvpView().getSubjectNameType()),
                new UseCase.UseCaseCallback<HomeDataTask.ResponseValue>() {

                    @Override
                    public void onSuccess(HomeDataTask.ResponseValue response) {
                        if (isAttached2View()) {
                            getMvpView().onClassRoomData(response.getData());
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isAttached2View()) {
                            // The task's error message is shown to the user as a toast.
                            getMvpView().showToast(errMsg);
                        }
                    }

                });
    }
}
