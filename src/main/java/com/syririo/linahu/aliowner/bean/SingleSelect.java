package com.syririo.linahu.aliowner.bean;

/**
 * One option of a single-choice filter. code -1 stands for all.
 */
public class SingleSelect {

    private String title;
    /**
     * Fixed at construction; a changed option needs a new instance.
     */
    private int code;

    public SingleSelect(String title, int code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }
}
