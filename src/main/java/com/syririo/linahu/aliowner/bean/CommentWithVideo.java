package com.syririo.linahu.aliowner.bean;

/**
 * A comment on a video. No field is read by the app.
 */
public class CommentWithVideo {

}
