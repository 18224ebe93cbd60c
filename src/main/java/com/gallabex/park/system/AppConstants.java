/*
 * Groups the app's shared constants into nested holder classes: numeric limits, server result
 * codes, cache key strings, shared-preference settings and market trade types. Every field is a
 * static final value that other classes read; nothing here is computed at runtime.
 */
package com.gallabex.park.system;

/**
 * 应用常量
 */
public class AppConstants {

    public static class Number {
        public static final int SPAN_COUNT = 2;
        public static final int COUNTDOWN_TIME = 60;//倒计时60秒
        public static final int MIN_PWD_LENGTH = 8;
        public static final int MAX_PWD_LENGTH = 20;
        public static final int NO_DOUBLE_CLICK_TIME = 300;
        public static final int MIN_PHOTO_COUNT = 1;
        public static final int MAX_PHOTO_COUNT = 9;
        public static final int ADDRESS_PHOTO_COUNT = 3;
        public static final int ALBUM_PHOTO_COUNT = 6;
        public static final int WILL_PHOTO_COUNT = 2;
        public static final int APP_BAR_SCROLL_HEIGHT = 400;
    }

    public static class ErrorCode {
        /**
         * The three codes have distinct values, so comparing a result code against each one picks
         * out at most one case.
         */
        public static final int RED_QUESTION = 4097;//红包答题码
        public static final int RED_PACKET = 4098;//红包催开码
        public static final int PUSH_TOKEN = 4099;//推送 token 过期
    }

    public static class Cache {
        /**
         * Keys are plain strings, so changing a value leaves anything stored under the old key
         * unreachable.
         */
        public static final String LOGIN = "cache_login";
        public static final String USER = "cache_user";
        public static final String TOKEN = "token";
        public static final String SID = "SID";
        public static final String FIRST_ENTER = "first_enter";
        public static final String LEGAL_AGREE = "legal_agree";
        public static final String STYLE = "style";
        public static final String DEVICE_TOKEN = "device_token";
        public static final String CUR_VERSION = "cur_version";
        public static final String ONLINE_TIME = "online_time";
        public static final String PERIOD_START_TIME = "period_start_time";
        public static final String DIG_COUNTER = "dig_counter";
        public static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    }

    public static class SP {
        public static final String NAME = "salt_city";
        public static final String PASSWORD = "SP_PASSWORD_PLACEHOLDER";
        /**
         * A boxed Boolean rather than a primitive, so reading it as a boolean auto-unboxes.
         */
        public static final Boolean ENCRYPT = true;
    }

    public static class MarketTrade {
        public static final int MEMORIAL_GOODS_TYPE = 1;//线上纪念品交易
        public static final int NFT_BUYER_GOODS_TYPE = 2;//NFT 购买方
        public static final int NFT_SELLER_GOODS_TYPE = 3;//NFT 出售方
    }

}
