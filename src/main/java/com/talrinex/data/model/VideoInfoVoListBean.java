package com.talrinex.data.model;

/**
 * An episode entry handed to the comment window; no caller reads any field.
 */
public class VideoInfoVoListBean {
}
