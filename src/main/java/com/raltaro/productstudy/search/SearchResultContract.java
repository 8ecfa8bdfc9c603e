/*
 * Contract between the search results screen and its presenter: the view adds list visibility and
 * the search term to the shared status and paging views, and the presenter takes no paging
 * arguments.
 */
package com.raltaro.productstudy.search;

import com.talrinex.data.model.SearchResultBean;
import com.raltaro.productstudy.base.CommonContract;
import com.raltaro.productstudy.base.IMvpView;
import com.raltaro.productstudy.base.IPresenter;

public interface SearchResultContract {
    interface View extends IMvpView,CommonContract.StatusView,CommonContract.PageView<SearchResultBean>{
        void showList(boolean isShow);

        /**
         * The presenter reads the search term from the view on each request instead of holding its
         * own copy.
         */
        String getCourseName();
    }

    interface Presenter  extends IPresenter<View>,CommonContract.StatusPresenter,CommonContract.PagePresenter<Void>{

    }
}
