package com.talrinex.data.http.response;

import java.io.Serializable;

/**
 * Envelope of every server answer: a code (200 means success) and a message.
 */
public class BaseResp implements Serializable {

    /**
     * A missing code stays 0, which isSuccess treats as failure.
     */
    private int code;

    private String message;

    /**
     * Only the envelope code counts, not the HTTP status.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseResp{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
