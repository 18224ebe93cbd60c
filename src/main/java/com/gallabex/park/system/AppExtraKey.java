/*
 * String keys for passing values between screens as Intent or Bundle extras. Only the string value
 * is matched, so the sending side and the receiving side must use the same constant. All values in
 * this class are distinct, so no two constants overwrite each other in one Bundle.
 */
package com.gallabex.park.system;

/**
 * Bundle传值Key
 */
public class AppExtraKey {

    public static final String EXTRA_URL = "URL";

    public static final String EXTRA_TYPE = "TYPE";

    public static final String EXTRA_TITLE = "TITLE";

    public static final String EXTRA_JUMP_FLAG = "JUMP_FLAG";

    /**
     * The value is ADDRESS_ID, not ADDRESS, so any code that reads the raw string must use the ID
     * form.
     */
    public static final String EXTRA_ADDRESS = "ADDRESS_ID";

    public static final String EXTRA_CODE = "CODE";

    public static final String EXTRA_INDEX = "INDEX";

    public static final String EXTRA_MEMORIAL_WORK = "MEMORIAL_WORK";

    public static final String EXTRA_MEMORIAL_NAME = "MEMORIAL_NAME";

    public static final String EXTRA_MEMORIAL_ID = "MEMORIAL_ID";

    public static final String EXTRA_CEMETERY_ID = "CEMETERY_ID";

    public static final String EXTRA_CATEGORY_ID = "CATEGORY_ID";

    public static final String EXTRA_GOODS_ID = "GOODS_ID";

    public static final String EXTRA_GOODS_TYPE = "GOODS_TYPE";

    public static final String EXTRA_GOODS_TYPE_NAME = "GOODS_TYPE_NAME";

    public static final String EXTRA_AVATAR = "AVATAR";

    public static final String EXTRA_USER = "USER";

    public static final String EXTRA_USER_ID = "USER_ID";

    /**
     * Generic keys such as this one, EXTRA_NAME and EXTRA_TYPE can be reused across many screens.
     * Putting a second value under the same key in one Bundle replaces the first.
     */
    public static final String EXTRA_ID = "ID";

    public static final String EXTRA_WORK_ID = "WORK_ID";

    public static final String EXTRA_LIFE_STORY_CHAPTER_ID = "LIFE_STORY_CHAPTER_ID";

    public static final String EXTRA_NAME = "NAME";

    public static final String EXTRA_RELA_ID = "RELA_ID";

    public static final String EXTRA_PHONE = "PHONE";

    public static final String EXTRA_PRICE = "PRICE";

    public static final String EXTRA_USER_BAG = "USER_BAG";

    public static final String EXTRA_WILL_ID = "WILL_ID";

    public static final String EXTRA_DESC = "DESC";

    public static final String EXTRA_KEYWORD = "KEYWORD";

    public static final String EXTRA_IS_MULTI = "IS_MULTI";

    public static final String EXTRA_CREATOR_ID = "CREATOR_ID";

    public static final String EXTRA_READ_ONLY = "READ_ONLY";

    public static final String EXTRA_SELECT_USER = "SELECT_USER";

    public static final String EXTRA_MEMO_LOCKER_DETAIL = "MEMO_LOCKER_DETAIL";

    public static final String EXTRA_GOODS_SKU = "GOODS_SKU";

    public static final String EXTRA_GOODS_CATEGORY = "GOODS_CATEGORY";

    public static final String EXTRA_TRADE_INFO = "TRADE_INFO";

    public static final String EXTRA_MEMOIR_ID = "MEMOIR_ID";

    /**
     * A key separate from EXTRA_LIFE_STORY_CHAPTER_ID, so the two chapter IDs can travel together
     * in one Bundle without clashing.
     */
    public static final String EXTRA_MEMOIR_CHAPTER_ID = "MEMOIR_CHAPTER_ID";

    public static final String EXTRA_SORT_TYPE = "SORT_TYPE";
}
