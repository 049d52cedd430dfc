package com.syririo.linahu.aliowner.bean;

/**
 * A WeChat pay order. type tells the pay result screen what was paid for and is set by the app.
 */
public class WeChatPay {

    /**
     * Write-only here: this class has no getter for type.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
