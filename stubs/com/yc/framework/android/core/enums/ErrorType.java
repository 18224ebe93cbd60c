// Stand-in for the maker's framework (com.yc.framework): kinds of request failure.
package com.yc.framework.android.core.enums;

public enum ErrorType {
    NETWORK,
    SERVER,
    BUSINESS,
    UNKNOWN,
}
