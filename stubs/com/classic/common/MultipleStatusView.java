// Stand-in for MultipleStatusView (com.classic.common:multiple-status-view:1.5.1), which no registry
// serves here: shows either its XML children (content) or one short TextView per other state.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private static final String[] WORDS = {null, "加载中…", "暂无数据", "加载失败，点击重试", "网络异常，点击重试"};

    private final TextView[] stateViews = new TextView[WORDS.length];
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        show(STATUS_CONTENT);
    }

    public void showLoading() {
        show(STATUS_LOADING);
    }

    public void showEmpty() {
        show(STATUS_EMPTY);
    }

    public void showError() {
        show(STATUS_ERROR);
    }

    public void showNoNetwork() {
        show(STATUS_NO_NETWORK);
    }

    private void show(int status) {
        viewStatus = status;
        if (status != STATUS_CONTENT && stateViews[status] == null) {
            TextView view = new TextView(getContext());
            view.setText(WORDS[status]);
            view.setGravity(Gravity.CENTER);
            // Only the error and no-network views take retry clicks here, and a click anywhere on
            // the text counts; the library also gives the listener to the retry view in its empty
            // layout.
            if (status == STATUS_ERROR || status == STATUS_NO_NETWORK) {
                view.setOnClickListener(v -> {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                });
            }
            stateViews[status] = view;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = false;
            for (TextView stateView : stateViews) {
                isStateView |= stateView == child;
            }
            boolean visible = isStateView ? child == stateViews[status] : status == STATUS_CONTENT;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
