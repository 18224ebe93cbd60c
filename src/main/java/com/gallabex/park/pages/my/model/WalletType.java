package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 钱包类型
 */
public class WalletType extends BaseModel {
    public Integer id;
    /**
     * A single string; this class does not enforce the listed kinds.
     */
    public String walletType;//类型  微信 银行  支付宝
}
