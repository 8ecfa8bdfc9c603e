/*
 * Server answer carrying a list of ApplicationModel items beside BaseResp's code and message;
 * toString adds the list to the base text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ApplicationModel;

import java.io.Serializable;
import java.util.List;

public class ApplicationResp extends BaseResp implements Serializable {
    /**
     * Null when the answer has no data field.
     */
    private List<ApplicationModel> data;

    public List<ApplicationModel> getData() {
        return data;
    }

    public void setData(List<ApplicationModel> data) {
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
