// Stand-in for the maker's framework (com.yc.framework): the login is no longer valid.
package com.yc.framework.android.core.exception;

public class LogonFailureException extends RuntimeException {
    public LogonFailureException(String message) {
        super(message);
    }
}
