/*
 * One displayed course comment: author name, time as text, content and a float score, which can
 * hold fractional values unlike CommentToJson's int score.
 */
package com.talrinex.data.model;

public class CommentListBean {
    private String userinfoName;
    private String commentTime;
    private String commentContent;
    private float commentScore;

    public String getUserinfoName() {
        return userinfoName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public float getCommentScore() {
        return commentScore;
    }
}
