package com.talrinex.data.model;

import java.io.Serializable;

/**
 * One option of a question; checked and options (its letter) are set by the answering screens.
 */
public class ExamOptionsListBean implements Serializable {
    private String examOptionContent;
    private boolean checked;
    private String options;

    public String getExamOptionContent() {
        return examOptionContent;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The letter shown before the option text, set by the answering screen.
     */
    public void setOptions(String options) {
        this.options = options;
    }
}
