package com.talrinex.data.model;

/**
 * App version info; no caller reads any field yet.
 */
public class VersionModel {
}
