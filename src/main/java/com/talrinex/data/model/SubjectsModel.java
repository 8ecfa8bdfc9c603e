/*
 * Holds one subject name, exposed through a getter only.
 */
package com.talrinex.data.model;

public class SubjectsModel {
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }
}
