/*
 * Plain AppCompat activity whose onCreate only inflates activity_user_list; it binds no views and
 * registers no listeners.
 */
package com.syririo.linahu.aliowner.module.operation.operator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syririo.linahu.aliowner.R;

public class OperatorListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
    }
}
