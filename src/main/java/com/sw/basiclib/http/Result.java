/*
 * Generic server reply envelope with a result code, a message and a typed body, filled by Gson.
 */
package com.sw.basiclib.http;

public class Result<T> {
    private int resultCode;
    private String message;
    private T resultBody;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getResultBody() {
        return resultBody;
    }
}
