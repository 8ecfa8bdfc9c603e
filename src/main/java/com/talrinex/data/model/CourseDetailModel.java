/*
 * Serializable holder for one course video, with its list id, video id, title and address, set
 * through a constructor or through setters.
 */
package com.talrinex.data.model;

import java.io.Serializable;

public class CourseDetailModel implements Serializable {
    private String videoListId;
    private String videoId;
    private String videoListName;
    private String  videoAddress;
    /**
     * The title argument is stored as videoListName, which getVideoListName returns.
     */
    public CourseDetailModel(String videoListId, String videoId,String title, String videoAddress) {
        this.videoListId=videoListId;
        this.videoId =videoId;
        this.videoListName =title;
        this.videoAddress=videoAddress;
    }

    /**
     * Leaves videoListId and videoId null, so getVideoListId and getVideoId return null until they
     * are set.
     */
    public CourseDetailModel( String title, String videoAddress) {
        this.videoListName =title;
        this.videoAddress=videoAddress;
    }


    public String getVideoListId() {
        return videoListId;
    }

    public void setVideoListId(String videoListId) {
        this.videoListId = videoListId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoListName() {
        return videoListName;
    }

    public void setVideoListName(String videoListName) {
        this.videoListName = videoListName;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }
}
