/*
 * Models a reply for a single record: an int status and a ResultBean whose data holds one
 * OrderBean header and a list of GoodsBean lines. Values flow in only through setters and out
 * through getters. Each of the 26 OrderBean fields and 15 GoodsBean fields is a String, so values
 * such as totalsum, num and systemtime reach callers as unparsed text. No field is derived from
 * another, so a caller that changes one value must update any related ones itself. The status and
 * ResultBean shape matches ReturnFormListResponseBean, except that data here is one object rather
 * than a list.
 */
package com.meldazo.mendian.module.order;

import java.util.List;

public class ReturnFormResponseBean {

    /**
     * Null until setResult runs; reading getResult().getData().getOrder() takes a null check at
     * each level, since each level starts out null.
     */
    private ResultBean result;
    /**
     * Reads 0 if never set, which can't be told apart from a real 0.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * One DataBean rather than a list as in ReturnFormListResponseBean, so this reply carries
         * at most one order and its goods.
         */
        private DataBean data;
        private String msg;
        /**
         * An int flag separate from the outer status; the two are set independently and nothing
         * here keeps them in agreement.
         */
        private int success;

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public static class DataBean {

            /**
             * Header for the order; null until setOrder runs and set independently of goods, so a
             * DataBean may hold goods with no order or the reverse.
             */
            private OrderBean order;
            /**
             * Kept as the very list passed to setGoods rather than a copy, so edits through the
             * caller's reference show here; null if never set.
             */
            private List<GoodsBean> goods;

            public OrderBean getOrder() {
                return order;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Flat holder of order header values, all Strings; setters store input as given, with
             * no trimming, format checks or null handling.
             */
            public static class OrderBean {

                /**
                 * address, addressdetail, area, city and province are kept apart and never joined
                 * here; a caller that needs one display line must build it.
                 */
                private String address;
                private String addressdetail;
                /**
                 * alreadypayment, tailpayment and totalsum are separate text fields; none is
                 * computed from the others, so after changing one the caller has to keep them
                 * consistent itself.
                 */
                private String alreadypayment;
                private String area;
                private String city;
                private String contractnum;
                /**
                 * custorname, custorphone and custorwechat are stored as given, with no format
                 * check on the phone text.
                 */
                private String custorname;
                private String custorphone;
                private String custorwechat;
                private String expectgoods;
                private String expectsales;
                /**
                 * orderid and ordernum are two independent fields; setting one never changes the
                 * other.
                 */
                private String orderid;
                private String ordernum;
                /**
                 * ordertype is plain text with no fixed set of values checked here.
                 */
                private String ordertype;
                private String province;
                /**
                 * rate is text as well, so arithmetic on it needs parsing, which throws
                 * NumberFormatException if the text isn't a number.
                 */
                private String rate;
                private String recommend;
                private String recudesum;
                /**
                 * returnnum also appears on the row DataBean of ReturnFormListResponseBean; the
                 * two classes share no code, so each copy is set on its own.
                 */
                private String returnnum;
                private String store_name;
                /**
                 * successvalue is a String, and in code it is unrelated to the int success of
                 * ResultBean.
                 */
                private String successvalue;
                /**
                 * systemtime is kept as raw text; no date type or format is applied here.
                 */
                private String systemtime;
                private String tailpayment;
                private String totalsum;
                private String user_name;
                /**
                 * user_name and user_phone sit beside custorname and custorphone as separate
                 * fields; the setters never copy one pair into the other.
                 */
                private String user_phone;

                public String getAddress() {
                    return address;
                }

                public String getAddressdetail() {
                    return addressdetail;
                }

                public String getAlreadypayment() {
                    return alreadypayment;
                }

                public String getArea() {
                    return area;
                }

                public String getCity() {
                    return city;
                }

                public String getContractnum() {
                    return contractnum;
                }

                public String getCustorname() {
                    return custorname;
                }

                public String getCustorphone() {
                    return custorphone;
                }

                public String getCustorwechat() {
                    return custorwechat;
                }

                public String getExpectgoods() {
                    return expectgoods;
                }

                public String getExpectsales() {
                    return expectsales;
                }

                public String getOrderid() {
                    return orderid;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public String getOrdertype() {
                    return ordertype;
                }

                public String getProvince() {
                    return province;
                }

                public String getRate() {
                    return rate;
                }

                public String getRecommend() {
                    return recommend;
                }

                public String getRecudesum() {
                    return recudesum;
                }

                public String getReturnnum() {
                    return returnnum;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getSuccessvalue() {
                    return successvalue;
                }

                public String getSystemtime() {
                    return systemtime;
                }

                public String getTailpayment() {
                    return tailpayment;
                }

                public String getTotalsum() {
                    return totalsum;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getUser_phone() {
                    return user_phone;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAddressdetail(String addressdetail) {
                    this.addressdetail = addressdetail;
                }

                public void setAlreadypayment(String alreadypayment) {
                    this.alreadypayment = alreadypayment;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setContractnum(String contractnum) {
                    this.contractnum = contractnum;
                }

                public void setCustorname(String custorname) {
                    this.custorname = custorname;
                }

                public void setCustorphone(String custorphone) {
                    this.custorphone = custorphone;
                }

                public void setCustorwechat(String custorwechat) {
                    this.custorwechat = custorwechat;
                }

                public void setExpectgoods(String expectgoods) {
                    this.expectgoods = expectgoods;
                }

                public void setExpectsales(String expectsales) {
                    this.expectsales = expectsales;
                }

                public void setOrderid(String orderid) {
                    this.orderid = orderid;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public void setOrdertype(String ordertype) {
                    this.ordertype = ordertype;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public void setRecudesum(String recudesum) {
                    this.recudesum = recudesum;
                }

                public void setReturnnum(String returnnum) {
                    this.returnnum = returnnum;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public void setSuccessvalue(String successvalue) {
                    this.successvalue = successvalue;
                }

                public void setSystemtime(String systemtime) {
                    this.systemtime = systemtime;
                }

                public void setTailpayment(String tailpayment) {
                    this.tailpayment = tailpayment;
                }

                public void setTotalsum(String totalsum) {
                    this.totalsum = totalsum;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setUser_phone(String user_phone) {
                    this.user_phone = user_phone;
                }
            }

            /**
             * One line of goods in the order. Like OrderBean it only stores Strings, and each
             * instance is one element of the goods list.
             */
            public static class GoodsBean {

                /**
                 * discount and discountPrice are independent, and neither is worked out from
                 * retail_price here, so a caller changing one must update the others.
                 */
                private String discount;
                private String discountPrice;
                /**
                 * fistgoodsnum, num and returgoodsnum are three separate text counts; nothing
                 * checks that one stays within another, and each needs parsing before arithmetic.
                 */
                private String fistgoodsnum;
                /**
                 * goodsBrand and discountPrice use camel case while the other fields use
                 * underscores; accessor names follow each field as written, so renaming a field
                 * means renaming its getter and setter to match.
                 */
                private String goodsBrand;
                private String goods_code;
                /**
                 * goods_id and goods_code are both kept as text, with no link enforced between
                 * them.
                 */
                private String goods_id;
                private String goods_location;
                private String goods_name;
                private String goods_style;
                private String num;
                /**
                 * remark is free text with no length limit applied here.
                 */
                private String remark;
                private String retail_price;
                private String returgoodsnum;
                /**
                 * special and special_price are set separately, so special_price may hold a value
                 * whatever special holds.
                 */
                private String special;
                private String special_price;

                public String getDiscount() {
                    return discount;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getFistgoodsnum() {
                    return fistgoodsnum;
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

                public String getNum() {
                    return num;
                }

                public String getRemark() {
                    return remark;
                }

                public String getRetail_price() {
                    return retail_price;
                }

                public String getReturgoodsnum() {
                    return returgoodsnum;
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

                public void setFistgoodsnum(String fistgoodsnum) {
                    this.fistgoodsnum = fistgoodsnum;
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

                public void setNum(String num) {
                    this.num = num;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setRetail_price(String retail_price) {
                    this.retail_price = retail_price;
                }

                public void setReturgoodsnum(String returgoodsnum) {
                    this.returgoodsnum = returgoodsnum;
                }

                public void setSpecial(String special) {
                    this.special = special;
                }

                public void setSpecial_price(String special_price) {
                    this.special_price = special_price;
                }
            }
        }
    }
}
