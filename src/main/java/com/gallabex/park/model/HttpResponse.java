/*
 * Generic server reply with status, message, code, typed data, detail and total count.
 */
package com.gallabex.park.model;

public class HttpResponse<T> extends BaseModel {
    public Integer status;
    public String message;

    public Integer code;

    public T data;


    public String detail;
    public Integer totalCount;

    public boolean isSuccess() {
        // Success requires status to be exactly 1; a null status counts as failure.
        return status != null && status == 1;
    }

    public boolean needLogin() {
        // True only when code is 806; a null code gives false.
        return code != null && code == 806;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        // String concatenation turns a null code into the text "null".
        return "" + code;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
