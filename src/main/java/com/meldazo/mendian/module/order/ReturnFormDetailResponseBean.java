/*
 * Holds the reply for a return-form detail: an outer status code, and a result whose data joins
 * one order header with a goods list and an image list. Every class is a plain holder whose
 * getters return the stored value untouched, so an unset field reads as null. None of the classes
 * implements Serializable. All values below the status and success codes are Strings, so any
 * arithmetic or comparison needs parsing by the caller.
 */
package com.meldazo.mendian.module.order;

import java.util.List;

public class ReturnFormDetailResponseBean {

    /**
     * Null until set; reaching data needs a null check here first.
     */
    private ResultBean result;
    /**
     * A separate code from result.success, 0 when never set.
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
         * A single object, not a list; null when never set.
         */
        private DataBean data;
        private String msg;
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
         * The three parts are independent fields; nothing ties an image to a goods row or a goods
         * row to the order, and either list may be null or empty.
         */
        public static class DataBean {
            private OrderBean order;
            /**
             * Held by reference; changes through getGoods affect this object.
             */
            private List<GoodsBean> goods;
            /**
             * Each element wraps one String, so this list is a list of single values in object
             * form.
             */
            private List<ImageBean> image;

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<GoodsBean> getGoods() {
                return goods;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public OrderBean getOrder() {
                return order;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            /**
             * Thirteen String fields; unlike the other goods beans in this package, it has
             * goodsnote and no remark, so code that maps between them must handle that field by
             * hand.
             */
            public static class GoodsBean {
                /**
                 * A decimal value in string form; parse it before use.
                 */
                private String discount;
                private String discountPrice;
                private String goodsBrand;
                private String goods_code;
                private String goods_id;
                private String goods_location;
                private String goods_name;
                private String goods_style;
                private String goodsnote;
                /**
                 * A String; parse it before counting, and allow for null or empty.
                 */
                private String num;
                /**
                 * A String; arithmetic with discount needs both parsed to one numeric type.
                 */
                private String retail_price;
                private String special;
                private String special_price;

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

                public String getGoods_location() {
                    return goods_location;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_style() {
                    return goods_style;
                }

                public String getGoodsnote() {
                    return goodsnote;
                }

                public String getNum() {
                    return num;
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

                public void setGoodsnote(String goodsnote) {
                    this.goodsnote = goodsnote;
                }

                public void setNum(String num) {
                    this.num = num;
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

            /**
             * One String field, so a null element in the list and a null field inside an element
             * must each be handled by the caller.
             */
            public static class ImageBean {

                private String paymentpaper;

                public String getPaymentpaper() {
                    return paymentpaper;
                }

                public void setPaymentpaper(String paymentpaper) {
                    this.paymentpaper = paymentpaper;
                }
            }

            /**
             * Twenty-three fields, all Strings; unlike the save-order bean, it has no int field
             * and no orderid.
             */
            public static class OrderBean {
                private String address;
                private String addressdetail;
                private String area;
                private String city;
                private String contractnum;
                private String custorname;
                private String custorphone;
                private String custorwechat;
                /**
                 * damages_money, real_payment, return_penalty, road_money and totalsum are
                 * independent Strings; nothing here computes one from the others, so totals must
                 * be built after parsing.
                 */
                private String damages_money;
                /**
                 * Kept apart from totalsum and from the goods rows; nothing here derives it from
                 * them.
                 */
                private String order_recudesum;
                private String ordernum;
                private String province;
                private String real_payment;
                private String recommend;
                private String return_penalty;
                /**
                 * A separate String from ordernum; neither is checked against the other.
                 */
                private String returnnum;
                private String returnreason;
                /**
                 * A String, so any branching on it compares strings.
                 */
                private String returntype;
                private String road_money;
                private String store_name;
                private String totalsum;
                private String user_name;
                private String user_phone;

                /**
                 * Like every getter here, it returns the stored value as is, so an unset field
                 * reads as null, not "".
                 */
                public String getAddress() {
                    return address;
                }

                public String getAddressdetail() {
                    return addressdetail;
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

                public String getDamages_money() {
                    return damages_money;
                }

                public String getOrder_recudesum() {
                    return order_recudesum;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public String getProvince() {
                    return province;
                }

                public String getReal_payment() {
                    return real_payment;
                }

                public String getRecommend() {
                    return recommend;
                }

                public String getReturn_penalty() {
                    return return_penalty;
                }

                public String getReturnnum() {
                    return returnnum;
                }

                public String getReturnreason() {
                    return returnreason;
                }

                public String getReturntype() {
                    return returntype;
                }

                public String getRoad_money() {
                    return road_money;
                }

                public String getStore_name() {
                    return store_name;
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

                public void setDamages_money(String damages_money) {
                    this.damages_money = damages_money;
                }

                public void setOrder_recudesum(String order_recudesum) {
                    this.order_recudesum = order_recudesum;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setReal_payment(String real_payment) {
                    this.real_payment = real_payment;
                }

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public void setReturn_penalty(String return_penalty) {
                    this.return_penalty = return_penalty;
                }

                public void setReturnnum(String returnnum) {
                    this.returnnum = returnnum;
                }

                public void setReturnreason(String returnreason) {
                    this.returnreason = returnreason;
                }

                public void setReturntype(String returntype) {
                    this.returntype = returntype;
                }

                public void setRoad_money(String road_money) {
                    this.road_money = road_money;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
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
        }
    }
}
