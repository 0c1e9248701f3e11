/*
 * Holds one goods row after amendment: prices, discount, quantity and text, plus isShowAmend and
 * goodsAmendNum, every one a String. It implements Serializable, so whole rows can go through Java
 * serialization. No serialVersionUID is declared, so changing the fields changes the derived one
 * and breaks older serialized copies.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;

/**
 * 修改后的商品信息
 */
public class ReturnAmendGoodsBean implements Serializable{

    /**
     * isShowAmend : 1
     * discount : 80.00
     * discountPrice : 376
     * goodsAmendNum : 0
     * goodsBrand : 辰智
     * goods_code : A1699C02
     * goods_id : 177
     * goods_location :
     *
     * goods_name :
     * goods_style :
     * num :
     * remark :
     * retail_price : 2350
     * special :
     * special_price : 376
     */

    private String isShowAmend;
    /**
     * The sample carries two decimal places (80.00) while prices are whole numbers, so parse this
     * as a decimal.
     */
    private String discount;
    private String discountPrice;
    /**
     * A String although the sample holds 0; comparing or incrementing it needs parsing first, and
     * an empty or null value must be handled.
     */
    private String goodsAmendNum;
    private String goodsBrand;
    private String goods_code;
    /**
     * The sample fills this (177), unlike the goods rows in OrderSaveInfoResponse, where it is
     * empty.
     */
    private String goods_id;
    private String goods_location;
    private String goods_name;
    private String goods_style;
    /**
     * Empty in the sample, so parsing must allow for "".
     */
    private String num;
    private String remark;
    private String retail_price;
    private String special;
    private String special_price;

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getGoodsAmendNum() {
        return goodsAmendNum;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_location() {
        return goods_location;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_style() {
        return goods_style;
    }

    /**
     * Returns the raw String; the sample value is 1, so callers test it by string comparison or
     * after parsing, not as a boolean.
     */
    public String getIsShowAmend() {
        return isShowAmend;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public String getSpecial() {
        return special;
    }

    public String getSpecial_price() {
        return special_price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Stores the String as given; no range or number check happens here.
     */
    public void setGoodsAmendNum(String goodsAmendNum) {
        this.goodsAmendNum = goodsAmendNum;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_location(String goods_location) {
        this.goods_location = goods_location;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_style(String goods_style) {
        this.goods_style = goods_style;
    }

    public void setIsShowAmend(String isShowAmend) {
        this.isShowAmend = isShowAmend;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }
}
