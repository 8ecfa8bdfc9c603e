/*
 * Groups small view and presenter interfaces that screens combine with their own contracts. One
 * set covers a status page with empty, bad-network and hidden states plus a retry. The other
 * covers a paged list with refresh, load-more and no-more callbacks.
 */
package com.raltaro.productstudy.base;

import java.util.List;

/**
 * Shared contract parts for screens with a status page and paged lists.
 */
public interface CommonContract {

    interface StatusView {

        void showEmptyPage();

        void showBadNetworkPage();

        void hideStatusLayout();
    }

    interface PageView<T> {

        void onRefresh(List<T> data);

        void onRefreshComplete();

        void onLoadMore(List<T> data);

        void onLoadMoreComplete();

        void onNoMore(boolean isNoMore);
    }

    interface StatusPresenter {

        void retry();
    }

    interface PagePresenter<T> {

        void refresh(T... params);

        void loadMore(T... params);
    }
}
