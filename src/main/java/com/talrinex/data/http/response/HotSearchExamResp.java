/*
 * Server answer carrying a list of ExambystageModel items beside BaseResp's code and message;
 * toString adds the list to the base text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ExambystageModel;

import java.io.Serializable;
import java.util.List;

public class HotSearchExamResp extends BaseResp implements Serializable {
    /**
     * Null when the answer has no data field.
     */
    private List<ExambystageModel> data;

    public List<ExambystageModel> getData() {
        return data;
    }

    public void setData(List<ExambystageModel> data) {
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
