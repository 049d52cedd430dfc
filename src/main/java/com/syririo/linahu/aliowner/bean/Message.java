package com.syririo.linahu.aliowner.bean;

/**
 * The latest message of one message category.
 */
public class Message {

    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
