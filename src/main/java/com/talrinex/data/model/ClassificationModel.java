/*
 * Two-level category tree: each top-level entry has a name and a list of ChildBean entries, and
 * only the children carry an id. All fields are read-only.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * A category with its sub-categories.
 */
public class ClassificationModel {
    private String cname;
    private List<ChildBean> child;

    public String getCname() {
        return cname;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean {
        private String id;
        private String cname;

        public String getId() {
            return id;
        }

        public String getCname() {
            return cname;
        }
    }
}
