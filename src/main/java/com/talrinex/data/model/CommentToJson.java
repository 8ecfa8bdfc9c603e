/*
 * The constructor sets course id, text, integer score and user id once; no method in the class
 * reads or changes them afterwards.
 */
package com.talrinex.data.model;

/**
 * JSON body of a new course comment.
 */
public class CommentToJson {
    private int courseId;
    private String commentContent;
    private int commentScore;
    private int userinfoId;

    public CommentToJson(int courseId, String commentContent, int commentScore, int userinfoId) {
        this.courseId = courseId;
        this.commentContent = commentContent;
        this.commentScore = commentScore;
        this.userinfoId = userinfoId;
    }
}
