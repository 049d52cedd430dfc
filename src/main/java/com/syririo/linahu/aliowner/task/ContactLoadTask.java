package com.syririo.linahu.aliowner.task;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.syririo.linahu.aliowner.bean.other.MyContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (name and number, one entry per number) off the main thread; the
 * listener gets the list on the main thread. Needs READ_CONTACTS; the screens ask for it before
 * execute(). Numbers lose their spaces and dashes so they compare with the server's mobiles.
 * setCallback and the other setters are the same call.
 */
public class ContactLoadTask extends AsyncTask<Void, Void, List<MyContacts>> {

    public interface OnLoadListener {
        void onLoaded(List<MyContacts> contacts);
    }

    private final ContentResolver resolver;
    private OnLoadListener listener;

    public ContactLoadTask(Context context) {
        // Only the resolver is kept from context.
        this.resolver = context.getContentResolver();
    }

    public void setCallback(OnLoadListener listener) {
        this.listener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        setCallback(listener);
    }

    public void setOnLoadedListener(OnLoadListener listener) {
        setCallback(listener);
    }

    public void setOnContactsLoadedListener(OnLoadListener listener) {
        setCallback(listener);
    }

    @Override
    protected List<MyContacts> doInBackground(Void... voids) {
        List<MyContacts> contacts = new ArrayList<>();
        // Phone rows give one entry per number, so a contact with two numbers appears twice. No
        // sort order is requested. Without READ_CONTACTS the query throws SecurityException.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                // The indexes follow the projection: 0 is the name, which may be null, and 1 is
                // the number.
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number != null) {
                    // For example, "12-34 56" becomes "123456". Parentheses and "+" are kept.
                    contacts.add(new MyContacts(name, number.replace(" ", "").replace("-", "")));
                }
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    @Override
    protected void onPostExecute(List<MyContacts> contacts) {
        // With no listener set, the list is dropped. This runs on the main thread.
        if (listener != null) {
            listener.onLoaded(contacts);
        }
    }
}
