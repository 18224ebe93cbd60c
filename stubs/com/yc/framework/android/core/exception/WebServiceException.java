// Stand-in for the maker's framework (com.yc.framework): a business failure the server reported.
package com.yc.framework.android.core.exception;

public class WebServiceException extends RuntimeException {
    private final String code;

    public WebServiceException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
