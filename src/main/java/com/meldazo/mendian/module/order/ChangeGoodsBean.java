/*
 * Mutable holder for one goods line of an order change. Every figure, including quantity, prices
 * and discount, is kept as a String, so callers parse it themselves. Each field has a setter, but
 * only discount, discountPrice, goodsBrand, goods_name, num, retail_price, special and
 * special_price have getters.
 */
package com.meldazo.mendian.module.order;

public class ChangeGoodsBean {

    private String discount;
    /**
     * discountPrice and goodsBrand are camelCase while the other fields use snake_case, so any
     * name-based mapping must match each spelling exactly.
     */
    private String discountPrice;
    private String goodsBrand;
    private String goods_code;
    private String goods_id;
    private String goods_name;
    private String goods_style;
    /**
     * The quantity is text as well, so an empty or non-numeric value is stored unchanged and only
     * fails where someone parses it.
     */
    private String num;
    private String remark;
    private String retail_price;
    private String special;
    private String special_price;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getGoodsBrand() {
        return goodsBrand;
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_style(String goods_style) {
        this.goods_style = goods_style;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }
}
