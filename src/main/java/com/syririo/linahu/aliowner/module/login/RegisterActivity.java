/*
 * First registration step, where the user picks one of two role cards. The choice shows as the
 * card's selected state and a blue circle icon. selectedType records the pick as 0 or 1, and Next
 * sends that integer to RegisterNextActivity through IntentHelper.
 */
package com.syririo.linahu.aliowner.module.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.cl_carowner)
    ConstraintLayout cl_carowner;
    @BindView(R.id.cl_driver)
    ConstraintLayout cl_driver;

    @BindView(R.id.iv_driver_check)
    ImageView iv_driver_check;
    @BindView(R.id.iv_carowner_check)
    ImageView iv_carowner_check;
    @BindView(R.id.btn_next)
    Button btn_next;


    /**
     * 0 stands for the driver card and 1 for the car-owner card. It starts at 0 while no card
     * looks selected, so pressing Next without a click sends 0.
     */
    private int selectedType = 0;

    /**
     * Clears both cards and both icons, so that after selectOption exactly one card is marked.
     */
    public void resetSelection() {
        cl_driver.setSelected(false);
        cl_carowner.setSelected(false);

        iv_driver_check.setImageResource(R.drawable.white_circle);
        iv_carowner_check.setImageResource(R.drawable.white_circle);
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("注册");

        cl_driver.setOnClickListener(v -> {
            selectOption(cl_driver, iv_driver_check);
            selectedType = 0;
        });

        cl_carowner.setOnClickListener(v -> {
            selectOption(cl_carowner, iv_carowner_check);
            selectedType = 1;
        });


        btn_next.setOnClickListener(v -> {
            // The value is boxed to Integer so it can be passed to IntentHelper.put as the intent
            // payload.
            Integer out = selectedType;
            IntentHelper helper = IntentHelper.from(this);
            helper.put(out);
            helper.to(RegisterNextActivity.class);
            helper.start();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * resetSelection runs first, so selecting a card always unmarks the other one.
     */
    public void selectOption(ConstraintLayout constraintLayout, ImageView iv_check) {
        resetSelection();
        constraintLayout.setSelected(true);
        iv_check.setImageResource(R.drawable.blue_circle);
    }


}
