/*
 * A popular search entry: a course's numeric id and its name, read-only.
 */
package com.talrinex.data.model;

public class HotSearchBean {
    private int courseId;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
