/*
 * Response for articleList: the BaseResp status plus a list of ArticleListModel from the JSON data
 * field; toString appends the list, wrapped in single quotes, after the base fields.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ArticleListModel;

import java.io.Serializable;
import java.util.List;

public class HomeArticleResp extends BaseResp implements Serializable {
    private List<ArticleListModel> data;

    public List<ArticleListModel> getData() {
        return data;
    }

    public void setData(List<ArticleListModel> data) {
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
