package com.talrinex.data.model;

/**
 * An article: built in with a local cover (imgRes), or from the server without one.
 */
public class ArticleListModel {
    /**
     * Only meaningful for built-in articles; server articles leave it unset.
     */
    private int imgRes;
    private String articleName;
    /**
     * Address the article opens, kept exactly as given.
     */
    private String url;

    public ArticleListModel(int imgRes, String articleName, String url) {
        this.imgRes = imgRes;
        this.articleName = articleName;
        this.url = url;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getUrl() {
        return url;
    }
}
