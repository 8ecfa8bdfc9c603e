/*
 * Server answer carrying a list of HotSearchBean items beside BaseResp's code and message;
 * toString adds the list to the base text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.HotSearchBean;

import java.io.Serializable;
import java.util.List;

public class HotSearchResp extends BaseResp implements Serializable {
    /**
     * Null when the answer has no data field.
     */
    private List<HotSearchBean> data;

    public List<HotSearchBean> getData() {
        return data;
    }

    public void setData(List<HotSearchBean> data) {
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
