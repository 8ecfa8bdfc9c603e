/*
 * Shared response for userCourse, homeData and homeClassRoom in Api: the BaseResp status plus a
 * list of ClassRoomModel from the data field, null when the JSON has none.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ClassRoomModel;

import java.io.Serializable;
import java.util.List;

public class HomeClassRoomResp extends BaseResp implements Serializable {
    private List<ClassRoomModel> data;

    public List<ClassRoomModel> getData() {
        return data;
    }

    public void setData(List<ClassRoomModel> data) {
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
