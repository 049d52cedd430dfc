// Stand-in for the Easemob helpdesk SDK (com.easemob:kefu-sdk:1.1.9r2), which no registry serves here:
// the chat connects to nothing, so no user is ever logged in.
package com.hyphenate.chat;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
