/*
 * Server answer carrying a list of HomeBannerModel items beside BaseResp's code and message;
 * toString adds the list to the base text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.HomeBannerModel;

import java.io.Serializable;
import java.util.List;

public class HomeBannerResp extends BaseResp implements Serializable {
    /**
     * Null when the answer has no data field.
     */
    private List<HomeBannerModel> data;

    public List<HomeBannerModel> getData() {
        return data;
    }

    public void setData(List<HomeBannerModel> data) {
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
