// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// two wheels of strings; 确定 reports both selected indexes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class DoublePicker extends WheelPicker {
    private final List<String> firstData;
    private final List<String> secondData;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private String secondPrefixLabel;
    private String secondSuffixLabel;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    /** Labels shown before and after the second wheel. */
    public void setSecondLabel(String prefixLabel, String suffixLabel) {
        this.secondPrefixLabel = prefixLabel;
        this.secondSuffixLabel = suffixLabel;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
        if (firstWheel != null) {
            firstWheel.setValue(firstIndex);
            secondWheel.setValue(secondIndex);
        }
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        firstWheel = newWheel();
        secondWheel = newWheel();
        setItems(firstWheel, firstData, selectedFirstIndex);
        setItems(secondWheel, secondData, selectedSecondIndex);
        addColumn(row, firstWheel, null, null);
        addColumn(row, secondWheel, secondPrefixLabel, secondSuffixLabel);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedFirstIndex = firstWheel.getValue();
        selectedSecondIndex = secondWheel.getValue();
        if (onPickListener != null) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex);
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
