/*
 * Holds one original order id as a long, which reads 0 until set.
 */
package com.syririo.linahu.aliowner.bean;

public class OrderId {
    private long orginalid;

    public long getOrginalid() {
        return orginalid;
    }

    public void setOrginalid(long orginalid) {
        this.orginalid = orginalid;
    }
}
