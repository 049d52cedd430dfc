// Stand-in for popmenu (me.kareluo.ui:popmenu:1.1.0), which no registry serves here: a row or column of
// menu titles; a click reports the position and the menu.
package me.kareluo.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class OptionMenuView extends LinearLayout {

    public interface OnOptionMenuClickListener {
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }

    private OnOptionMenuClickListener listener;

    public OptionMenuView(Context context) {
        super(context);
    }

    public void setOptionMenus(List<OptionMenu> menus) {
        removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            final OptionMenu menu = menus.get(i);
            TextView item = new TextView(getContext());
            item.setText(menu.getTitle());
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOptionMenuClick(position, menu);
                }
            });
            addView(item);
        }
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        this.listener = listener;
    }
}
