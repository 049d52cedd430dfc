/*
 * Represents one row of a multi-type contact list for the adapter: getItemType picks the layout,
 * and the row carries either a heading word or a MyContacts entry. Which field is filled depends
 * on the constructor used. Nothing ties itemType to the field that was filled.
 */
package com.syririo.linahu.aliowner.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactWithAdapter implements MultiItemEntity {

    /**
     * These constants are not enforced, so setItemType accepts any int.
     */
    public static final int HEAD=1;
    public static final int CONTENT=2;
    private String word;
    private MyContacts myContacts;
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MyContacts getMyContacts() {
        return myContacts;
    }

    public String getWord() {
        return word;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMyContacts(MyContacts myContacts) {
        this.myContacts = myContacts;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public ContactWithAdapter(int itemType, String word) {
        this.itemType = itemType;
        this.word = word;
    }

    public ContactWithAdapter(int itemType, MyContacts myContacts) {
        this.itemType = itemType;
        this.myContacts = myContacts;
    }

    /**
     * Neither word nor myContacts is set here, so both getters return null until a setter fills
     * them.
     */
    public ContactWithAdapter(int itemType) {
        this.itemType = itemType;
    }
}
