package com.syririo.linahu.aliowner.bean;

/**
 * The latest message of one message category.
 */
public class Message {

    /**
     * id reads as 0 when the server leaves it out. createTime is kept as text.
     */
    private int id;
    private String content;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
