/*
 * Stores one wallet address entry for a user, with its type, auth flag, wallet id, name and
 * creation time.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class WalletAddress extends BaseModel {

    public Integer id;          //主键id
    public Integer userId;         //买家id
    /**
     * Typed Long, unlike the Integer ids beside it.
     */
    public Long walletType;     //钱包类型(只有一个用于ETH链的地址)
    public String walletAddress;//钱包地址
    public Integer authType;       //用户是否认证
    public Integer walletId;
    public String walletName;
    public String createTime;
}
