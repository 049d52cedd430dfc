// Stand-in for the picker module's OptionPickerDialog (an unknown local module, no coordinate), which no registry
// serves here: a bottom dialog with one wheel of options (shown by toString); 确定 reports the selected one.
package picker.widget.option.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionPickerDialog<T> extends Dialog {
    private final List<T> items;
    private final TextView titleView;
    private final NumberPicker wheel;
    private OnPickListener onPickListener;

    public OptionPickerDialog(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        String[] values = new String[Math.max(items.size(), 1)];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            values[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(false);
        root.addView(wheel);

        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            int position = wheel.getValue();
            if (onPickListener != null && position < items.size()) {
                onPickListener.onPick(position, items.get(position));
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    public interface OnPickListener {
        void onPick(int position, Object item);
    }
}
