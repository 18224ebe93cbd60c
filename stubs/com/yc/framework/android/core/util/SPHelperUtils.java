// Stand-in for the maker's framework (com.yc.framework): settings for the preference store, written from its callers.
package com.yc.framework.android.core.util;

public class SPHelperUtils {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String spaceName;
        private boolean encrypt;
        private String password;
        private boolean debug;

        public Builder setSpaceName(String spaceName) {
            this.spaceName = spaceName;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public boolean isEncrypt() {
            return encrypt;
        }

        public String getPassword() {
            return password;
        }

        public boolean isDebug() {
            return debug;
        }
    }
}
