/*
 * Asks for READ_CONTACTS through RxPermissions and, once granted, runs ContactLoadTask; its result
 * is grouped by ContactIndexUtil and handed to ContactAdapter while MultipleStatusView moves
 * between loading, empty and content. The permission subscription is kept in a CompositeDisposable
 * and the load task in a field, so onDestroy can drop both when the screen goes.
 */
package com.syririo.linahu.aliowner.module.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.other.ContactWithAdapter;
import com.syririo.linahu.aliowner.module.common.adapter.ContactAdapter;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.util.ContactIndexUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Picks one number from the phone's contacts, grouped by index letter. Ticking a contact closes
 * the screen with RESULT_OK and the number in the "mobile" extra.
 */
public class ContactActivity extends BaseActivitySimple {

    private MultipleStatusView multipleStatusView;
    private ContactAdapter adapter;
    /**
     * Created in initView and cancelled in onDestroy, which relies on initView having run, since
     * it dereferences this field and disposables.
     */
    private ContactLoadTask contactsLoader;
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        initView();
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle("通讯录");
        toolBar.setBackListener(v -> finish());
        disposables = new CompositeDisposable();

        multipleStatusView = findViewById(R.id.multiple_status_view);
        RecyclerView rcvContact = findViewById(R.id.rcv_contact);
        adapter = new ContactAdapter(new ArrayList<>());
        // The list is single-pick: the first tick ends the screen, so isChecked is not read and an
        // untick is never acted on.
        adapter.setOnCheckListener((position, isChecked) -> {
            ContactWithAdapter item = adapter.getItem(position);
            Intent data = new Intent();
            // getItem(position) is a row of the grouped list; the number comes from the contact it
            // wraps.
            data.putExtra("mobile", item.getMyContacts().getMobile());
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        rcvContact.setLayoutManager(new LinearLayoutManager(this));
        rcvContact.setAdapter(adapter);

        contactsLoader = new ContactLoadTask(this);
        // The listener runs when the load finishes; the grouped rows replace the adapter data even
        // when empty, and the empty check looks at the raw contacts, not the grouped rows.
        contactsLoader.setOnLoadListener(contacts -> {
            adapter.setNewData(ContactIndexUtil.group(contacts));
            if (contacts.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
            }
        });
        // The load only starts after READ_CONTACTS is granted; a denial leaves the empty state and
        // a toast telling the user to enable the permission in settings.
        disposables.add(new RxPermissions(this).request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        multipleStatusView.showLoading();
                        contactsLoader.execute();
                    } else {
                        multipleStatusView.showEmpty();
                        ToastUtil.show("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing first drops a permission result still pending, so the load cannot be started
        // once the screen is gone; the load task is then cancelled.
        disposables.dispose();
        contactsLoader.cancel(true);
        super.onDestroy();
    }
}
