package com.talrinex.data.http.data;

import java.util.List;

/**
 * One page of a paged list: the page number (from 1), the number of pages and the items.
 */
public class PageData<T> {

    private int pageNum;

    private int pages;

    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * True on the last page, and when there are no pages at all.
     */
    public boolean noMore() {
        // For example, pageNum 2 of 5 gives false and pageNum 5 of 5 gives true.
        return pageNum >= pages;
    }
}
