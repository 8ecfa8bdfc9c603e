/*
 * Response for courseDetail in Api: the BaseResp status fields plus a list of CourseDetailModel
 * filled from the JSON data field, null when that field is absent; toString appends the list for
 * logging.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.CourseDetailModel;

import java.io.Serializable;
import java.util.List;

public class CourseDetailResp extends BaseResp implements Serializable {


    private List<CourseDetailModel> data;

    public List<CourseDetailModel> getData() {
        return data;
    }

    public void setData(List<CourseDetailModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() +
                "{" +
                "data=" + data +
                "}";
    }
}
