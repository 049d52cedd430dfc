/*
 * Holds one phone contact whose name and mobile are fixed at construction, while status, checked
 * and invited change as the user works through a contact list.
 */
package com.syririo.linahu.aliowner.bean.other;

/**
 * A phone contact. status, checked and invited keep the invite state shown in contact lists.
 */
public class MyContacts {

    private String name;
    private String mobile;
    /**
     * A new contact starts with status 0 and both flags false until a setter changes them.
     */
    private int status;
    private boolean checked;
    private boolean invited;

    public MyContacts(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isInvited() {
        return invited;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }
}
