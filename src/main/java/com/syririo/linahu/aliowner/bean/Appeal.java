/*
 * Carries one appeal record: its reason, state code, creator and updater, the accept, cancel,
 * register, reject and finish times, the bound order count and the user it belongs to. Several
 * getters turn null into an empty string. getStateDesc maps the numeric state to a Chinese label
 * using the codes listed on appeal_state.
 */
package com.syririo.linahu.aliowner.bean;

public class Appeal {

    /**
     * The id and user_id are longs, while create_user is an int and update_user is a String, so
     * the two audit-user fields do not share a type.
     */
    private long Id;
    private String accept_time;//受理时间
    private String appeal_reason;//    	申诉原因
    private int appeal_state;//    	申诉状态 : 1-受理中  2-已立案 3-已撤销 4-已拒绝 5-已结案
    private String cancel_time;//	    撤销时间
    private String create_time;//	    申诉时间
    private int create_user;//	        创建人
    private String finish_time;//	    完成时间
    private int is_deleted;//	        是否已删除
    private int order_count;//	        绑定订单数
    private String update_time;//	    更新时间
    private String update_user;//	    更新人
    private long user_id;//	            用户id
    private String user_name;//	        用户名称
    private String register_time;//	    立案时间
    private String reject_reason;//	    拒绝原因
    private String reject_time;//	    拒绝时间

    /**
     * Returns "" instead of null when unset. The cancel, finish, register and reject time getters
     * and getReject_reason follow the same rule, but create_time, update_time and appeal_reason
     * can still return null.
     */
    public String getAccept_time() {
        return accept_time==null?"":accept_time;
    }

    public String getAppeal_reason() {
        return appeal_reason;
    }

    public int getAppeal_state() {
        return appeal_state;
    }

    public String getCancel_time() {
        return cancel_time==null?"":cancel_time;
    }

    /**
     * Unlike the other time getters, this one passes null through unchanged.
     */
    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getFinish_time() {
        return finish_time==null?"":finish_time;
    }

    public long getId() {
        return Id;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getRegister_time() {
        return register_time==null?"":register_time;
    }

    public String getReject_reason() {
        return reject_reason==null?"":reject_reason;
    }

    public String getReject_time() {
        return reject_time==null?"":reject_time;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public void setAppeal_reason(String appeal_reason) {
        this.appeal_reason = appeal_reason;
    }

    public void setAppeal_state(int appeal_state) {
        this.appeal_state = appeal_state;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    /**
     * Each case returns directly, so no case falls through into the next. For example,
     * appeal_state 3 returns "已撤销" and 5 returns "已结案".
     */
    public String getStateDesc() {
        switch (appeal_state) {
            case 1:
                return "受理中";
            case 2:
                return "已立案";
            case 3:
                return "已撤销";
            case 4:
                return "已拒绝";
            case 5:
                return "已结案";
        }
            // Reached for any state outside 1 to 5, including the int default 0 of an appeal whose
            // state was never set. Such an appeal reads as "待受理".
            return "待受理";
    }
}
