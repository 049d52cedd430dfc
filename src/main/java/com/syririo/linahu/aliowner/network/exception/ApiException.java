/*
 * Unchecked exception carrying an error code and message; getMsg and getErrorMessage both return
 * the msg given to the constructor, which is also the exception message.
 */
package com.syririo.linahu.aliowner.network.exception;

public class ApiException extends RuntimeException{
    private int code;
    private String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorMessage() {
        return msg;
    }
}
