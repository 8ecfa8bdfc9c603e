package com.talrinex.data.model;

/**
 * App version info; no caller reads any field.
 */
public class VersionModel {
}
