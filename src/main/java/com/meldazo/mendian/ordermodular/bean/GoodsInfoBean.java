/*
 * Holds one goods item's details as plain String fields: name, price, number, brand and id values,
 * discount and special values, and a remark. It implements Serializable so an instance can be
 * passed whole through Java serialization, and no method does more than store or return a field.
 */
package com.meldazo.mendian.ordermodular.bean;

import java.io.Serializable;

/**
 * Description:商品详细信息bean类
 */

public class GoodsInfoBean implements Serializable {

    private String goodsName;
    /**
     * goodsPice, goodsNumber and the discount fields are all Strings, so any arithmetic on them
     * needs parsing by the caller, with null or blank values handled there.
     */
    private String goodsPice;
    private String goodsNumber;
    private String brandid;
    private String pinpai;
    private String goodId;
    private String bianma;
    private String special;
    private String specialMoney;
    private String xinghao;
    private String goodsDiscount;  //折扣
    /**
     * Set independently of goodsPice and goodsDiscount; nothing here recomputes it when either of
     * them changes.
     */
    private String goodsDiscountPice;    //折扣价格
    private String remark;  //订单详情的备注

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPice() {
        return goodsPice;
    }

    public void setGoodsPice(String goodsPice) {
        this.goodsPice = goodsPice;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getBianma() {
        return bianma;
    }

    public void setBianma(String bianma) {
        this.bianma = bianma;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecialMoney() {
        return specialMoney;
    }

    public void setSpecialMoney(String specialMoney) {
        this.specialMoney = specialMoney;
    }

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(String goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public String getGoodsDiscountPice() {
        return goodsDiscountPice;
    }

    public void setGoodsDiscountPice(String goodsDiscountPice) {
        this.goodsDiscountPice = goodsDiscountPice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
