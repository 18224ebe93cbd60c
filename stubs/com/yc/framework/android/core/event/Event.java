// Stand-in for the maker's framework (com.yc.framework): events the framework posts.
package com.yc.framework.android.core.event;

public class Event {
    /** Posted when the server says the login is no longer valid. */
    public static class LogonFailureEvent {
    }
}
