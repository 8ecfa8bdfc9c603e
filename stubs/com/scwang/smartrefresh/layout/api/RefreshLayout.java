// Stand-in for SmartRefreshLayout 1.1's RefreshLayout: the layout as its listeners see it, able to
// end a refresh or load-more and to stop further loading.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
