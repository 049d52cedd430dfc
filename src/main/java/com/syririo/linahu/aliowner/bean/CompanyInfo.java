/*
 * Holds a company's profile as plain fields: name, tax number, bank name and account, the company
 * address split into province, city, district and street, a separate recipient block of name,
 * phone, email and address, and creation and update records. Every accessor only reads or writes
 * its field, with no validation, defaults or conversion.
 */
package com.syririo.linahu.aliowner.bean;

public class CompanyInfo {

    /**
     * An int id, while create_user and update_user are longs, so ids of different kinds here do
     * not share a width.
     */
    private int Id;                 //	ID
    private String area;              //	区
    private String bank_name;         //	开户银行
    /**
     * Kept as a String, so leading zeros and numbers longer than a long fit unchanged.
     */
    private String bank_number;       //	银行账号
    private String city;             //	市
    private String co_address;        //	公司地址
    private String co_name;          //	公司名称
    /**
     * Times are stored as strings exactly as set. Nothing in this class parses or orders them.
     */
    private String create_time;      //	创建时间
    /**
     * A primitive long, so an unset creator reads as 0, not null.
     */
    private long create_user;      //	创建人 ID
    private String prov;              //	省份
    /**
     * The receive_* fields form their own address set. No method here copies the company address
     * into them or falls back to it, so each set must be filled on its own.
     */
    private String receive_address;   //	收件地址
    private String receive_area;      //	收件区
    private String receive_city;      //	收件市
    private String receive_email;     //	收件人邮箱
    private String receive_mobile;    //	收件人电话
    private String receive_name;      //	收件人姓名
    private String receive_prov;     //   收件省份
    private String tax_number;       //   公司税号
    private String update_time;       //	更新时间
    private long update_user;       //	更新用户ID

    public String getArea() {
        return area;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getCity() {
        return city;
    }

    public String getCo_address() {
        return co_address;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getCreate_user() {
        return create_user;
    }

    public int getId() {
        return Id;
    }

    public String getProv() {
        return prov;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public String getReceive_area() {
        return receive_area;
    }

    public String getReceive_city() {
        return receive_city;
    }

    public String getReceive_email() {
        return receive_email;
    }

    public String getReceive_mobile() {
        return receive_mobile;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_prov() {
        return receive_prov;
    }

    public String getTax_number() {
        return tax_number;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public long getUpdate_user() {
        return update_user;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCo_address(String co_address) {
        this.co_address = co_address;
    }

    public void setCo_name(String co_name) {
        this.co_name = co_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }

    /**
     * The parameter id differs in case from the field Id, so this assignment writes the field.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public void setReceive_area(String receive_area) {
        this.receive_area = receive_area;
    }

    public void setReceive_city(String receive_city) {
        this.receive_city = receive_city;
    }

    public void setReceive_email(String receive_email) {
        this.receive_email = receive_email;
    }

    public void setReceive_mobile(String receive_mobile) {
        this.receive_mobile = receive_mobile;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public void setReceive_prov(String receive_prov) {
        this.receive_prov = receive_prov;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_user(long update_user) {
        this.update_user = update_user;
    }
}
