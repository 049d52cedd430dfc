// Stand-in for the Easemob helpdesk SDK (com.easemob:kefu-sdk:1.1.9r2), which no registry serves here:
// with no chat service there are no messages.
package com.hyphenate.chat;

public class ChatManager {

    public int getUnreadMsgsCount() {
        return 0;
    }
}
