/*
 * Plain holder for one application entry with an id, a name, a logo, an address, content text and
 * a status flag; every member is a getter or setter, and only the content getter changes what it
 * returns.
 */
package com.talrinex.data.model;

import android.text.TextUtils;

public class ApplicationModel {
    private int appmarkId;

    private String appmarkName;

    private String appmarkLogo;

    private String appmarkAddress;

    private String appmarkContent;

    /**
     * Defaults to false until set.
     */
    private boolean status;

    public int getAppmarkId() {
        return appmarkId;
    }

    public void setAppmarkId(int appmarkId) {
        this.appmarkId = appmarkId;
    }

    public String getAppmarkName() {
        return appmarkName;
    }

    public void setAppmarkName(String appmarkName) {
        this.appmarkName = appmarkName;
    }

    public String getAppmarkLogo() {
        return appmarkLogo;
    }

    public void setAppmarkLogo(String appmarkLogo) {
        this.appmarkLogo = appmarkLogo;
    }

    public String getAppmarkAddress() {
        return appmarkAddress;
    }

    public void setAppmarkAddress(String appmarkAddress) {
        this.appmarkAddress = appmarkAddress;
    }

    /**
     * Turns both null and "" into "", so callers always get a non-null string even when the
     * content was never set.
     */
    public String getAppmarkContent() {
        if (TextUtils.isEmpty(appmarkContent))
            return "";
        return appmarkContent;
    }

    public void setAppmarkContent(String appmarkContent) {
        this.appmarkContent = appmarkContent;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
