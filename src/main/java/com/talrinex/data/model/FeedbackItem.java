/*
 * Holds feedback content, an image and an email, set only by the constructor; with no getters, its
 * fields are read only through reflection, such as Gson.
 */
package com.talrinex.data.model;

public class FeedbackItem {
    private String feedbackContent;
    private String feedbackImg;
    private String userEmail;

    public FeedbackItem(String feedbackContent, String feedbackImg, String userEmail) {
        this.feedbackContent = feedbackContent;
        this.feedbackImg = feedbackImg;
        this.userEmail = userEmail;
    }
}
