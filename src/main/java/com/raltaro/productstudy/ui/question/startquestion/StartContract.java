/*
 * The question screen and its presenter talk through this contract: the view supplies the
 * question-set id and receives the loaded list, and the presenter offers request() to load it.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import com.talrinex.data.model.QuestionModel;
import com.raltaro.productstudy.base.IMvpView;
import com.raltaro.productstudy.base.IPresenter;

import java.util.List;

public interface StartContract {
  interface View extends IMvpView {
    String getId();
    void onData(List<QuestionModel> list);
  }

  interface Presenter extends IPresenter<View> {
    void request();
  }
}
