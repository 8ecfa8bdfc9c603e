/*
 * Loads search results page by page for the term supplied by the view. start and retry both call
 * refresh, which resets to page 1, shows loading and, when the answer comes, shows the list, an
 * empty page or a bad-network page. loadMore appends the next page and only touches the list and
 * the no-more flag. Every callback checks isAttached2View before using the view, so an answer that
 * arrives after the view is gone changes nothing on screen.
 */
package com.raltaro.productstudy.search;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.SearchResultTask;
import com.raltaro.productstudy.base.BasePresenter;

/**
 * Pages through search results. mIndex is the last page loaded: refresh asks for page 1 and sets it
 * to 1, load-more asks for the page after it.
 */
public class SearchResultPresenter extends BasePresenter<SearchResultContract.View> implements SearchResultContract.Presenter {
    private int mIndex = 1;

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void retry() {
        refresh();
    }

    @Override
    public void refresh(Void... o) {
        // Resetting here makes a refresh after several load-mores start again from page 1; for
        // example, after pages 1 to 3, mIndex goes from 3 back to 1.
        mIndex = 1;
        getMvpView().showLoading();

        UseCaseHandler.getInstance().execute(new SearchResultTask(), new SearchResultTask.RequestValues(getMvpView().getCourseName(), mIndex),
                new UseCase.UseCaseCallback<SearchResultTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SearchResultTask.ResponseValue response) {
                        PageData<SearchResultBean> data = response.getData();
                        // Skips all view calls if the view has detached in the meantime.
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            getMvpView().onRefreshComplete();
                            // A null page is treated like an empty one and also marks that there
                            // is nothing more to load.
                            if (data != null) {
                                getMvpView().onNoMore(data.noMore());
                                if (data.getDataList() != null && data.getDataList().size() > 0) {
                                    getMvpView().hideStatusLayout();
                                    getMvpView().showList(true);
                                    getMvpView().onRefresh(data.getDataList());
                                } else {
                                    // No results: the empty page is shown and the list is hidden,
                                    // and the adapter's previous contents are left untouched.
                                    getMvpView().showEmptyPage();
                                    getMvpView().showList(false);
                                }
                            } else {
                                getMvpView().onNoMore(true);
                                getMvpView().showEmptyPage();
                                getMvpView().showList(false);
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            getMvpView().onRefreshComplete();
                            // A failed refresh hides the list behind the bad-network page, whose
                            // retry leads back to refresh.
                            getMvpView().showBadNetworkPage();
                            getMvpView().showList(false);
                            getMvpView().showToast(errMsg);
                        }
                    }
                });

    }

    @Override
    public void loadMore(Void... o) {
        // Asks for the page after mIndex and only increments it after a success, so the first
        // load-more after refresh requests page 2. A failed request leaves mIndex unchanged, so
        // retrying asks for the same page.
        UseCaseHandler.getInstance().execute(new SearchResultTask(), new SearchResultTask.RequestValues(getMvpView().getCourseName(), mIndex + 1),
                new UseCase.UseCaseCallback<SearchResultTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SearchResultTask.ResponseValue response) {
                        // Incremented before the attachment check, so the page count advances even
                        // when no view is left to show the page.
                        mIndex ++;
                        PageData<SearchResultBean> data = response.getData();

                        if (isAttached2View()) {
                            getMvpView().onLoadMoreComplete();
                            if (data != null) {
                                getMvpView().onNoMore(data.noMore());
                                // An empty page leaves the current list as it is and only updates
                                // the no-more flag.
                                if (data.getDataList() != null && data.getDataList().size() > 0) {
                                    getMvpView().hideStatusLayout();
                                    getMvpView().showList(true);
                                    getMvpView().onLoadMore(data.getDataList());
                                }
                            } else {
                                getMvpView().onNoMore(true);
                                getMvpView().showList(false);
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isAttached2View()) {
                            getMvpView().onLoadMoreComplete();
                            // A failed load-more keeps the existing list, stops the footer spinner
                            // and shows the message.
                            getMvpView().showToast(errMsg);
                        }
                    }
                });

    }
}
