/*
 * Response whose payload is a single string, after BaseResp's common fields; toString quotes it,
 * and a null payload prints as data='null'.
 */
package com.talrinex.data.http.response;

import java.io.Serializable;

public class StringResp extends BaseResp implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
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
