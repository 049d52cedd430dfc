package com.syririo.linahu.aliowner.baiduface;

import android.app.Activity;
import android.os.Bundle;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

/**
 * Stand-in for the face-capture screen of the face SDK, which is not part of this build: no
 * camera and no detection run here, so no face is ever captured. The screen tells the user so and
 * closes with RESULT_CANCELED, which the caller treats as a capture that did not happen (nothing
 * is uploaded).
 */
public class FaceDetectActivity extends BaseActivitySimple {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detect);
        // This is set before the user can act, so every way out reports RESULT_CANCELED to the
        // caller: the back key, the toolbar back and a finish by the system.
        setResult(Activity.RESULT_CANCELED);
        // This runs after setContentView, so the layout's views are already in the decor view it
        // is given.
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle("人脸采集");
        toolBar.setBackListener(v -> finish());
    }
}
