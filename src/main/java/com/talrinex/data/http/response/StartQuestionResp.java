/*
 * Response whose payload is a list of QuestionModel, alongside BaseResp's common fields; toString
 * renders it with List.toString, so each element's own text appears in brackets.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.QuestionModel;

import java.io.Serializable;
import java.util.List;

public class StartQuestionResp extends BaseResp implements Serializable {
    private List<QuestionModel> data;

    public List<QuestionModel> getData() {
        return data;
    }

    public void setData(List<QuestionModel> data) {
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
