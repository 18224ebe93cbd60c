// Stand-in for the maker's framework (com.yc.framework): receives classified request failures.
package com.yc.framework.android.core.http.listener;

import com.yc.framework.android.core.enums.ErrorType;

public interface FailHandlerListener {
    void onFailHandler(int code, ErrorType type, String iCode, String errorMsg, Object targetData);
}
