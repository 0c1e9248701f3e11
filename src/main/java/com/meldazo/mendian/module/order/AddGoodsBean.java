/*
 * A mutable, Serializable record of one goods item, where every field has a getter and a setter
 * and all fields except the quantity are strings. A new instance starts with goodsNum 0 and every
 * string null, so callers must set what they need before reading or sending it. Every field is a
 * String or an int, so java.io serialization of it needs nothing more.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;

public class AddGoodsBean implements Serializable {

    private String brandId;
    private String good_category;
    private String good_grade;
    private String good_land;
    private String good_pic;
    private String good_type;
    private String goodsBianma;
    private String goodsId;
    private String goodsName;
    /**
     * The only numeric field; as an int it defaults to 0, so an unset quantity reads as 0 rather
     * than null, and values beyond Integer.MAX_VALUE cannot be stored.
     */
    private int goodsNum;
    /**
     * Price is text, e.g. "99.00", so parse it before any arithmetic; string order differs from
     * numeric order, since "9" sorts after "10".
     */
    private String goodsPice;
    private String goodsPinpai;
    private String goodsXinghao;
    /**
     * The discount is also a string, and nothing here computes or checks its relation to goodsPice
     * or goodsZhekouPice, so callers keep the three consistent themselves.
     */
    private String goodsZhekou;
    private String goodsZhekouPice;
    private String goods_location;
    private String goods_model;
    /**
     * A string, not a boolean, so flags are compared as text.
     */
    private String isShow;
    private String remark;
    private String special;
    /**
     * Paired by name with special, but the bean enforces nothing between the two.
     */
    private String specialValue;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getGood_category() {
        return good_category;
    }

    public void setGood_category(String good_category) {
        this.good_category = good_category;
    }

    public String getGood_grade() {
        return good_grade;
    }

    public void setGood_grade(String good_grade) {
        this.good_grade = good_grade;
    }

    public String getGood_land() {
        return good_land;
    }

    public void setGood_land(String good_land) {
        this.good_land = good_land;
    }

    public String getGood_pic() {
        return good_pic;
    }

    public void setGood_pic(String good_pic) {
        this.good_pic = good_pic;
    }

    public String getGood_type() {
        return good_type;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public String getGoodsBianma() {
        return goodsBianma;
    }

    public void setGoodsBianma(String goodsBianma) {
        this.goodsBianma = goodsBianma;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    /**
     * Accepts any int, including zero or negative values, without a check.
     */
    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPice() {
        return goodsPice;
    }

    public void setGoodsPice(String goodsPice) {
        this.goodsPice = goodsPice;
    }

    public String getGoodsPinpai() {
        return goodsPinpai;
    }

    public void setGoodsPinpai(String goodsPinpai) {
        this.goodsPinpai = goodsPinpai;
    }

    public String getGoodsXinghao() {
        return goodsXinghao;
    }

    public void setGoodsXinghao(String goodsXinghao) {
        this.goodsXinghao = goodsXinghao;
    }

    public String getGoodsZhekou() {
        return goodsZhekou;
    }

    public void setGoodsZhekou(String goodsZhekou) {
        this.goodsZhekou = goodsZhekou;
    }

    public String getGoodsZhekouPice() {
        return goodsZhekouPice;
    }

    public void setGoodsZhekouPice(String goodsZhekouPice) {
        this.goodsZhekouPice = goodsZhekouPice;
    }

    public String getGoods_location() {
        return goods_location;
    }

    public void setGoods_location(String goods_location) {
        this.goods_location = goods_location;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecialValue() {
        return specialValue;
    }

    public void setSpecialValue(String specialValue) {
        this.specialValue = specialValue;
    }
}
