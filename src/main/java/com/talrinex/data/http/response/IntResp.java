/*
 * Server answer whose data is a single int, beside BaseResp's code and message.
 */
package com.talrinex.data.http.response;

import java.io.Serializable;

public class IntResp extends BaseResp implements Serializable {
    /**
     * Primitive, so an absent data field reads as 0.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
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
