/*
 * Wraps a toolbar layout in a ToolBar whose view fields ButterKnife binds from the given root,
 * then offers chained setters. Most setters attach a click listener and make the matching view
 * visible. Views otherwise keep the visibility the layout gives them: setTitle and setTextListener
 * never change it. Several setters only forward to setBackListener, setSureListener,
 * setAddListener or setTextWithListener.
 */
package com.syririo.linahu.aliowner.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ToolBarHelper {
    /**
     * ToolBar's constructor is private, so within the helper's code create is the only way to get
     * one; the root must contain every bound id.
     */
    public static ToolBar create(View view) {
        ToolBar toolBar = new ToolBar();
        // Binding must happen before any setter, because the view fields are null until it runs.
        ButterKnife.bind(toolBar,view);
        return toolBar;
    }

    /**
     * Same as create.
     */
    public static ToolBar createToolBar(View view) {
        return create(view);
    }

    /**
     * Holds the toolbar's views; each setter returns this, so calls chain, for example
     * create(v).setTitle("A").setBackListener(l).
     */
    public static class ToolBar {
        /**
         * Fields are package-private so that the binding class in the same package can assign
         * them.
         */
        @BindView(R.id.tb_title) TextView tbTitle;

        @BindView(R.id.iv_back) ImageView ivBack;

        @BindView(R.id.tv_detail) TextView tvDetail;

        @BindView(R.id.iv_search) ImageView ivSearch;

        @BindView(R.id.iv_tip) ImageView ivTip;

        @BindView(R.id.iv_search_left) ImageView ivSearchLeft;

        @BindView(R.id.iv_add) ImageView ivAdd;

        @BindView(R.id.iv_qr_code) ImageView ivQRCode;

        @BindView(R.id.tv_text) TextView tvText;

        @BindView(R.id.tv_sure) TextView tvSure;

        @BindView(R.id.iv_servicer) ImageView ivServicer;

        @BindView(R.id.iv_scan) ImageView ivScan;


        @BindView(R.id.iv_more) ImageView ivMore;

        @BindView(R.id.iv_close) ImageView ivClose;

        private ToolBar(){

        }

        /**
         * Changes only the text and leaves visibility as the layout set it.
         */
        public ToolBar setTitle(String title){
            tbTitle.setText(title);
            return this;
        }

        /**
         * Attaches the listener and shows ivBack; the four setters below forward here, so all of
         * them act on the same back icon.
         */
        public ToolBar setBackListener(View.OnClickListener listener){
            ivBack.setOnClickListener(listener);
            ivBack.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setBackClickListener(View.OnClickListener listener){
            return setBackListener(listener);
        }

        public ToolBar setOnBackClickListener(View.OnClickListener listener){
            return setBackListener(listener);
        }

        public ToolBar setOnBackClick(View.OnClickListener listener){
            return setBackListener(listener);
        }

        public ToolBar setOnLeftClickListener(View.OnClickListener listener){
            return setBackListener(listener);
        }

        /**
         * The right-hand "确定" text.
         */
        public ToolBar setRightClickListener(View.OnClickListener listener){
            return setSureListener(listener);
        }

        /**
         * The right-hand add icon.
         */
        public ToolBar setOnRightClickListener(View.OnClickListener listener){
            return setAddListener(listener);
        }

        /**
         * The right-hand text, shown with the given label.
         */
        public ToolBar setRightButton(String text, View.OnClickListener listener){
            return setTextWithListener(text, listener);
        }

        /**
         * Attaches the listener and shows ivClose, which is separate from the back icon.
         */
        public ToolBar setCloseListener(View.OnClickListener listener){
            ivClose.setOnClickListener(listener);
            ivClose.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Attaches the listener and shows tvDetail; its text comes from the layout, since no
         * setter changes it.
         */
        public ToolBar setDetailListener(View.OnClickListener listener){
            tvDetail.setOnClickListener(listener);
            tvDetail.setVisibility(View.VISIBLE);
            return this;

        }

        public ToolBar setAddListener(View.OnClickListener listener){
            ivAdd.setOnClickListener(listener);
            ivAdd.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setSearchListener(View.OnClickListener listener){
            ivSearch.setOnClickListener(listener);
            ivSearch.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setSearchLeftListener(View.OnClickListener listener){
            ivSearchLeft.setOnClickListener(listener);
            ivSearchLeft.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * The target of setRightClickListener; also shows tvSure.
         */
        public ToolBar setSureListener(View.OnClickListener listener){
            tvSure.setOnClickListener(listener);
            tvSure.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Shows tvText without a listener; a later setTextListener can add one.
         */
        public ToolBar setText(String text){
            tvText.setText(text);
            tvText.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setTextWithListener(String text,View.OnClickListener listener){
            tvText.setText(text);
            tvText.setOnClickListener(listener);
            tvText.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Leaves visibility alone, so tvText stays as the layout set it unless setText or
         * setTextWithListener shows it.
         */
        public ToolBar setTextListener(View.OnClickListener listener){
            tvText.setOnClickListener(listener);
            return this;
        }
        /**
         * Attaches the listener and shows ivTip.
         */
        public ToolBar setTipListener(View.OnClickListener listener){
            ivTip.setOnClickListener(listener);
            ivTip.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setMoreListener(View.OnClickListener listener){
            ivMore.setOnClickListener(listener);
            ivMore.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Attaches the listener and shows ivQRCode.
         */
        public ToolBar setQRCodeListener(View.OnClickListener listener){
            ivQRCode.setOnClickListener(listener);
            ivQRCode.setVisibility(View.VISIBLE);
            return this;
        }
        

    }
}
