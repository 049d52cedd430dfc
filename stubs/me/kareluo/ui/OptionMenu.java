// Stand-in for popmenu (me.kareluo.ui:popmenu:1.1.0), which no registry serves here: one menu entry.
package me.kareluo.ui;

public class OptionMenu {

    private final String title;

    public OptionMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
