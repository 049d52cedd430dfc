package com.syririo.linahu.aliowner.bean.other;

/**
 * One option of a filter. id -1 stands for all.
 */
public class Option {

    private int id;
    private String title;

    /**
     * Fixed at construction; a changed option needs a new instance.
     */
    public Option(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The pickers show an option by its text.
     */
    @Override
    public String toString() {
        // Returns null when title is null.
        return title;
    }
}
