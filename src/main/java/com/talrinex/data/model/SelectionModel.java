/*
 * Holds one selectable video entry with its number, path and name, plus an isSelect flag that
 * records whether it has been clicked.
 */
package com.talrinex.data.model;

public class SelectionModel {
    private String selectionNum;
    private String videoPath;
    private String subjectVideoName;
    /**
     * Not set by the constructor, so each new entry starts unselected (false) until
     * setSelect(true) is called.
     */
    private boolean isSelect;//是否点击

    /**
     * All three values are stored as given, with no null or empty checks.
     */
    public SelectionModel(String selectionNum, String videoPath,String subjectVideoName) {
        this.selectionNum=selectionNum;
        this.videoPath=videoPath;
        this.subjectVideoName=subjectVideoName;
    }


    public String getSelectionNum() {
        return selectionNum;
    }

    public void setSelectionNum(String selectionNum) {
        this.selectionNum = selectionNum;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getSubjectVideoName() {
        return subjectVideoName;
    }

    public void setSubjectVideoName(String subjectVideoName) {
        this.subjectVideoName = subjectVideoName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
