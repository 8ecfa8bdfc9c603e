/*
 * Serializable holder for one exam question. It carries the server-side id, content, answer,
 * analysis, title and option list, plus two fields that record the user's choice locally. Every
 * member is a plain getter or setter, so the answer state changes only through setMyAnswer and
 * setMyOptionContent.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

public class QuestionModel implements Serializable {

    private int examdetailId;
    private String examdetailContent;
    private String examdetailAnswer;
    private String examdetailAnalyze;
    private String  examdetailTitle;
    /**
     * Not initialized, so getExamOptionsList returns null until it is set.
     */
    private List<ExamOptionsListBean> examOptionsList;
    /**
     * Both answer fields start as "" rather than null, so an unanswered question reads as an empty
     * string and stays that way until a setter changes it.
     */
    private String myAnswer="";//我的答案
    private String myOptionContent="";//选择后的选项内容

    public int getExamdetailId() {
        return examdetailId;
    }

    public void setExamdetailId(int examdetailId) {
        this.examdetailId = examdetailId;
    }

    public String getExamdetailContent() {
        return examdetailContent;
    }

    public void setExamdetailContent(String examdetailContent) {
        this.examdetailContent = examdetailContent;
    }

    public String getExamdetailAnswer() {
        return examdetailAnswer;
    }

    public void setExamdetailAnswer(String examdetailAnswer) {
        this.examdetailAnswer = examdetailAnswer;
    }

    public String getExamdetailAnalyze() {
        return examdetailAnalyze;
    }

    public void setExamdetailAnalyze(String examdetailAnalyze) {
        this.examdetailAnalyze = examdetailAnalyze;
    }

    public String getExamdetailTitle() {
        return examdetailTitle;
    }

    public void setExamdetailTitle(String examdetailTitle) {
        this.examdetailTitle = examdetailTitle;
    }

    public List<ExamOptionsListBean> getExamOptionsList() {
        return examOptionsList;
    }

    public void setExamOptionsList(List<ExamOptionsListBean> examOptionsList) {
        this.examOptionsList = examOptionsList;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getMyOptionContent() {
        return myOptionContent;
    }

    public void setMyOptionContent(String myOptionContent) {
        this.myOptionContent = myOptionContent;
    }


}
