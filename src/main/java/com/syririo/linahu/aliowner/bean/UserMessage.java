package com.syririo.linahu.aliowner.bean;

/**
 * One message category in the message list: icon, title, unread count, latest message (null when
 * there is none) and the category type.
 */
public class UserMessage {

    private int imageResource;
    private String title;
    private int count;
    private Message message;
    private int type;

    /**
     * All fields are fixed here with no setters; a new unread count needs a new instance.
     */
    public UserMessage(int imageResource, String title, int count, Message message, int type) {
        this.imageResource = imageResource;
        this.title = title;
        this.count = count;
        this.message = message;
        this.type = type;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public Message getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
