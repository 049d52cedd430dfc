/*
 * Carries one record pairing an old and a new payment date with an original number and a creation
 * time; all four values are plain strings, stored and returned unchanged by the setters and
 * getters.
 */
package com.syririo.linahu.aliowner.bean;

public class ModifyRecord {

    /**
     * The field names keep their underscores, and each accessor pair is named after its field, for
     * example getOriginal_number, so renaming a field means renaming its accessors too.
     */
    private String original_number;
    private String old_payment_date;
    private String new_payment_date;
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getNew_payment_date() {
        return new_payment_date;
    }

    public String getOld_payment_date() {
        return old_payment_date;
    }

    public String getOriginal_number() {
        return original_number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNew_payment_date(String new_payment_date) {
        this.new_payment_date = new_payment_date;
    }

    public void setOld_payment_date(String old_payment_date) {
        this.old_payment_date = old_payment_date;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }
}
