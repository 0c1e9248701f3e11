/*
 * Models a response tree: a status code, a ResultBean with a message and a success code, and a
 * DataBean carrying one order record plus lists of brands and goods. None of these classes
 * implements Serializable. Each accessor reads or writes one field with no checks or copies, so
 * missing parts are null and int fields are 0. A caller reading order data therefore has to
 * null-check result, data and order in that order.
 */
package com.meldazo.mendian.module.order;

import java.util.List;

public class OrderChangeResponseBean {

    private ResultBean result;
    /**
     * Defaults to 0 when never set.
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

    /**
     * Has the same shape as the result wrapper in the other response models but is a separate
     * type, so the two are not assignable to each other.
     */
    public static class ResultBean {

        private DataBean data;
        private String msg;
        /**
         * An int, so a missing value and 0 look the same to callers.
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

        /**
         * Lists are returned as stored, so a caller that adds or removes goods through getGoods
         * changes this object, and all three members may be null.
         */
        public static class DataBean {

            /**
             * A single order, not a list, and the brand and goods lists sit beside it rather than
             * inside it.
             */
            private OrderBean order;
            private List<BrandBean> brand;
            /**
             * Goods entries are kept apart from brand entries, and nothing here links a goods line
             * to a brand beyond the goodsBrand string that each line carries.
             */
            private List<GoodsBean> goods;

            public OrderBean getOrder() {
                return order;
            }

            public List<BrandBean> getBrand() {
                return brand;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public void setBrand(List<BrandBean> brand) {
                this.brand = brand;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Eighteen String fields with plain accessors, none of them checked or derived from
             * another.
             */
            public static class OrderBean {

                /**
                 * Province, city, area, address and addressdetail are stored separately, and
                 * nothing here joins them, so a display has to combine them in its own order.
                 */
                private String address;
                private String addressdetail;
                /**
                 * The paid amount is text, so summing or comparing it needs parsing, which fails
                 * on null or non-numeric values.
                 */
                private String alreadypayment;
                private String area;
                private String city;
                private String contractnum;
                private String custorname;
                private String custorphone;
                private String custorwechat;
                /**
                 * orderid and ordernum are separate strings, and nothing here ties one to the
                 * other.
                 */
                private String orderid;
                private String ordernum;
                private String ordertype;
                private String province;
                private String recommend;
                /**
                 * Kept as text, unlike GoodsBean.num, which is an int in this file.
                 */
                private String returnnum;
                /**
                 * Snake_case names such as store_name and user_name are used as they stand in both
                 * the fields and the accessors.
                 */
                private String store_name;
                private String user_name;
                private String user_phone;

                /**
                 * This getter and setter follow the same direct pattern as the rest, and their
                 * place above the other accessors has no effect on behavior.
                 */
                public String getUser_phone() {
                    return user_phone;
                }

                public void setUser_phone(String user_phone) {
                    this.user_phone = user_phone;
                }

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

                public String getRecommend() {
                    return recommend;
                }

                public String getReturnnum() {
                    return returnnum;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getUser_name() {
                    return user_name;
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

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public void setReturnnum(String returnnum) {
                    this.returnnum = returnnum;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }

            /**
             * Has the same two fields as the brand classes in the other response models but is a
             * separate class, so a list of one cannot be assigned to a list of another.
             */
            public static class BrandBean {

                private String brand_id;
                private String brand_name;

                public String getBrand_id() {
                    return brand_id;
                }

                public String getBrand_name() {
                    return brand_name;
                }

                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }
            }


            /**
             * Represents one goods line with thirteen fields: twelve Strings and num as an int.
             */
            public static class GoodsBean {

                private String discount;
                /**
                 * All price values are Strings, so a line total needs the caller to parse the
                 * price and multiply it by num, for example 2 times "199.00" giving 398.00.
                 */
                private String discountPrice;
                /**
                 * Camel-case names such as discountPrice and goodsBrand sit beside snake_case ones
                 * such as goods_code, and each accessor pair follows its field's spelling exactly.
                 */
                private String goodsBrand;
                private String goods_code;
                private String goods_id;
                private String goods_name;
                /**
                 * A primitive int, so a line with no count set reads as 0, and negative values are
                 * stored without any check.
                 */
                private int num;
                /**
                 * special and special_price are separate fields, so setting one does not change
                 * the other.
                 */
                private String special;
                private String retail_price;
                private String special_price;
                private String remark;
                /**
                 * The name is used as it stands, with getReturgoodsnnum and setReturgoodsnnum
                 * matching it, and it holds text, not a number.
                 */
                private String returgoodsnnum;
                private String goods_style;

                public String getDiscount() {
                    return discount;
                }

                public String getDiscountPrice() {
                    return discountPrice;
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

                public String getGoods_name() {
                    return goods_name;
                }

                /**
                 * Returns the primitive directly, so callers never see null here, unlike the
                 * String getters.
                 */
                public int getNum() {
                    return num;
                }

                public String getSpecial() {
                    return special;
                }

                public String getRetail_price() {
                    return retail_price;
                }

                public String getSpecial_price() {
                    return special_price;
                }

                public String getRemark() {
                    return remark;
                }

                public String getReturgoodsnnum() {
                    return returgoodsnnum;
                }

                public String getGoods_style() {
                    return goods_style;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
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

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setSpecial(String special) {
                    this.special = special;
                }

                public void setRetail_price(String retail_price) {
                    this.retail_price = retail_price;
                }

                public void setSpecial_price(String special_price) {
                    this.special_price = special_price;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setReturgoodsnnum(String returgoodsnnum) {
                    this.returgoodsnnum = returgoodsnnum;
                }

                public void setGoods_style(String goods_style) {
                    this.goods_style = goods_style;
                }
            }
        }
    }
}
