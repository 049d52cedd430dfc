/*
 * Holds one negotiation record tied to an order: the reason and type, the quoted total, deduct and
 * refund amounts, the postpone and end times, the refusal reason, and the creator's name and head
 * image. Every member is a plain field accessor with no computed values.
 */
package com.syririo.linahu.aliowner.bean;

public class ConsultativeHistory {

    private String consult_reason;//	            协商原因
    /**
     * Times stay as strings as received. No parsing or comparison happens here.
     */
    private String create_time;//                  创建时间
    private int create_user;//                     创建人
    /**
     * Money amounts are doubles that default to 0.0 when unset. No method here checks or relates
     * deduct_money, refund_money and money_total to each other.
     */
    private double deduct_money;	//             扣款金额
    private String end_time;//	                    结束时间
    private String head_image;//	                用户头像
    /**
     * The record id is an int, while order_id is a long.
     */
    private int Id;//                              协商单ID
    private double money_total;//                   报价
    /**
     * Links this record to an order by id only. No order object is held.
     */
    private long order_id;//	                    运单id
    private String postpone_time;//	                延期时间
    private double refund_money;//	                退款金额
    private String refuse_reason;//                 拒绝原因
    /**
     * A raw int code with no mapping in this class. It defaults to 0 when unset.
     */
    private int type;//	                            协商类型
    private String user_name;

    public String getConsult_reason() {
        return consult_reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public double getDeduct_money() {
        return deduct_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getId() {
        return Id;
    }

    public double getMoney_total() {
        return money_total;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getPostpone_time() {
        return postpone_time;
    }

    public double getRefund_money() {
        return refund_money;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public int getType() {
        return type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setConsult_reason(String consult_reason) {
        this.consult_reason = consult_reason;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDeduct_money(double deduct_money) {
        this.deduct_money = deduct_money;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMoney_total(double money_total) {
        this.money_total = money_total;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setPostpone_time(String postpone_time) {
        this.postpone_time = postpone_time;
    }

    public void setRefund_money(double refund_money) {
        this.refund_money = refund_money;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
