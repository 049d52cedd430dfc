// Stand-in for EZVIZ UIKit (vendor jar EZUIKit 1.5, no Maven coordinate), which no registry serves here: a player
// with no picture: setUrl reports onPrepared, each startPlay ends in onPlayFail("UE104") and status 2 (stopped).
package com.ezvizuikit.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;

public class EZUIPlayer extends FrameLayout {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_STOP = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private int status = STATUS_INIT;
    private float ratio;
    private View loadingView;
    private EZUIPlayerCallBack callBack;

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingView(View view) {
        if (loadingView != null) removeView(loadingView);
        loadingView = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /** width / height */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The url is ignored and onPrepared always follows, while the library reads the address first
     * and can report a failure instead.
     */
    public void setUrl(String url) {
        main.post(() -> {
            if (callBack != null) callBack.onPrepared();
        });
    }

    public void startPlay() {
        if (loadingView != null) loadingView.setVisibility(VISIBLE);
        main.post(() -> {
            status = STATUS_STOP;
            if (loadingView != null) loadingView.setVisibility(GONE);
            if (callBack != null) callBack.onPlayFail(new EZUIError("UE104"));
        });
    }

    public void stopPlay() {
        status = STATUS_STOP;
    }

    /**
     * Only the status changes here; nothing is freed, unlike the library, which releases its
     * player.
     */
    public void releasePlayer() {
        status = STATUS_STOP;
    }

    public int getStatus() {
        return status;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This stub never calls onPlaySuccess, onVideoSizeChange, onPlayTime or onPlayFinish.
     */
    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();
    }
}
