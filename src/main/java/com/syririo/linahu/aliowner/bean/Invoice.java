/*
 * Read-only invoice record; nothing here assigns a field, so unset numbers read as 0 or 0.0 and
 * strings as null. id is a long, unlike the int ids in Employment or Invite, so it must not be
 * narrowed to int.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * An invoice in the invoice list and detail.
 */
public class Invoice {

    private long id;
    private int type;
    private int from_type;
    /**
     * state is an int code and stateDesc a separate text field; this class does not derive one
     * from the other.
     */
    private int state;
    private String stateDesc;
    private String invoice_no;
    private String create_time;
    private String user_email;
    private String express_company;
    private String express_number;
    private String photo;
    private int order_count;
    /**
     * All tax rates and amounts are doubles and carry binary rounding error, so compare them with
     * a tolerance and format them before display.
     */
    private double tax_point;
    private double tax_amount;
    private double no_tax_amount;
    private double tax_included;
    /**
     * The refuse and recorded fields are plain strings and read as null when unset, so check them
     * before showing or parsing.
     */
    private String refuse_reason;
    private String refuse_time;
    private String recorded_time;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getFrom_type() {
        return from_type;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getPhoto() {
        return photo;
    }

    public int getOrder_count() {
        return order_count;
    }

    public double getTax_point() {
        return tax_point;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public double getNo_tax_amount() {
        return no_tax_amount;
    }

    public double getTax_included() {
        return tax_included;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getRefuse_time() {
        return refuse_time;
    }

    public String getRecorded_time() {
        return recorded_time;
    }
}
