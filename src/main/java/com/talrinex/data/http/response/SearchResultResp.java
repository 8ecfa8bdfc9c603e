/*
 * Response for a course search: BaseResp's common fields plus one PageData page of
 * SearchResultBean hits. toString appends the page's own text after BaseResp's text, inside
 * braces.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;

import java.io.Serializable;

public class SearchResultResp extends BaseResp implements Serializable {
    private PageData<SearchResultBean> data;

    public PageData<SearchResultBean> getData() {
        return data;
    }

    public void setData(PageData<SearchResultBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() +
                "{" +
                "data='" + data + '\'' +
                '}';
    }
}
