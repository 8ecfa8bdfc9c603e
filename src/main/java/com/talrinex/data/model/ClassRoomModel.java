/*
 * Read-only course entry with id, name and image, exposed only through getters; nothing in the
 * class sets them.
 */
package com.talrinex.data.model;

public class ClassRoomModel {
    private String courseId;
    private String courseName;
    private String courseImg;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }
}
