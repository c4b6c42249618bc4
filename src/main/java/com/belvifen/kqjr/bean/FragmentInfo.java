/*
 * Pairs a title string with a raw Class value. Both can be replaced through setters, and since the
 * Class is unparameterised, any class is accepted without checks.
 */
package com.belvifen.kqjr.bean;

public class FragmentInfo {
    private String title;
    private Class fragemnt;

    public FragmentInfo(String title, Class fragmnet) {
        this.title = title;
        this.fragemnt = fragmnet;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class getFragemnt() {
        return fragemnt;
    }

    public void setFragemnt(Class fragemnt) {
        this.fragemnt = fragemnt;
    }
}
