/*
 * Server answer carrying a list of SubjectsModel items beside BaseResp's code and message;
 * toString adds the list to the base text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.SubjectsModel;

import java.io.Serializable;
import java.util.List;

public class HomeSubjectsResp extends BaseResp implements Serializable {
    /**
     * Null when the answer has no data field.
     */
    private List<SubjectsModel> data;

    public List<SubjectsModel> getData() {
        return data;
    }

    public void setData(List<SubjectsModel> data) {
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
