/*
 * Login response: BaseResp's common fields plus a LoginData payload, which LoginRemoteDataSource
 * unwraps and hands to the login callback.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.http.data.LoginData;

import java.io.Serializable;

public class LoginResp extends BaseResp implements Serializable {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null payload prints as data='null'.
        return super.toString() +
                "{" +
                "data='" + data + '\'' +
                '}';
    }
}
