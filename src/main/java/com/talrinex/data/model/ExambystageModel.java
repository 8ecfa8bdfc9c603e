package com.talrinex.data.model;

/**
 * An exam paper; its id opens the quiz.
 */
public class ExambystageModel {
    /**
     * Kept as a string and passed on unchanged when the quiz starts.
     */
    private String id;
    private String examName;
    private String examImg;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamImg() {
        return examImg;
    }
}
