/*
 * Loads one question set for the view's id through StartQuestionTask on the shared UseCaseHandler.
 * start() just calls request(). Loading is shown before the call and hidden in either callback,
 * and only success sends data to the view with onData.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.StartQuestionTask;
import com.raltaro.productstudy.base.BasePresenter;

public class StartPresenter extends BasePresenter<StartContract.View>
    implements StartContract.Presenter {

  @Override public void start() {
    request();
  }

  @Override public void request() {
    // The view must be attached here, since it is used right away and getId() is read for the
    // request.
    getMvpView().showLoading();
    UseCaseHandler.getInstance()
        .execute(new StartQuestionTask(), new StartQuestionTask.RequestValues(getMvpView().getId()),
            new UseCase.UseCaseCallback<StartQuestionTask.ResponseValue>() {
              @Override public void onSuccess(StartQuestionTask.ResponseValue response) {
                //当前界面已经销毁
                if (!isAttached2View()) {
                  return;
                }

                getMvpView().hideLoading();
                getMvpView().onData(response.getData());
              }

              // On error only the loading state is cleared; code and msg are not shown, and onData
              // is not called, so the list keeps its previous contents.
              @Override public void onError(int code, String msg) {
                //当前界面已经销毁
                if (!isAttached2View()) {
                  return;
                }
                getMvpView().hideLoading();
              }
            });
  }
}
