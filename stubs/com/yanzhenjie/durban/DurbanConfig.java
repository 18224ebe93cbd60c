// Stand-in for the Durban image-crop library's global configuration.
package com.yanzhenjie.durban;

import android.content.Context;

import java.util.Locale;

public class DurbanConfig {
    final Context context;
    final Locale locale;

    private DurbanConfig(Builder builder) {
        context = builder.context;
        locale = builder.locale;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Locale locale = Locale.getDefault();

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public DurbanConfig build() {
            return new DurbanConfig(this);
        }
    }
}
