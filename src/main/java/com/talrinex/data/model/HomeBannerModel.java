package com.talrinex.data.model;

/**
 * A banner image: a local resource id as decimal text, or an image address from the server.
 */
public class HomeBannerModel {
    private String bannerImg;

    public HomeBannerModel(int resId) {
        // Example: resId 42 is stored as the text "42".
        this.bannerImg = String.valueOf(resId);
    }

    public String getBannerImg() {
        return bannerImg;
    }
}
