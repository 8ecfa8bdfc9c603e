/*
 * Response whose payload is a flat string-to-string map, after BaseResp's common fields; getData
 * returns the stored map itself, so callers read its entries by key.
 */
package com.talrinex.data.http.response;

import java.io.Serializable;
import java.util.Map;

public class WxPayResp extends BaseResp implements Serializable {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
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
