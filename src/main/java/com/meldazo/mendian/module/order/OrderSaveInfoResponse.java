/*
 * Holds the reply that loads an order for saving: an outer status code, and a result whose data
 * joins one order header with a brand list and a goods list. Every class is a plain holder;
 * getters return exactly what the setters stored, with no checks, copies or derived values. Unlike
 * OrderResponse, none of these classes implements Serializable, so they cannot go through Java
 * serialization as they stand. The sample comments show that numeric-looking values arrive as
 * strings, sometimes empty.
 */
package com.meldazo.mendian.module.order;

import java.util.List;

/**
 * Without Serializable, writing this object or any nested bean through an ObjectOutputStream
 * throws NotSerializableException.
 */
public class OrderSaveInfoResponse {

    /**
     * Null until setResult runs, so reaching the order, brands or goods means a null check at each
     * level.
     */
    private ResultBean result;
    /**
     * Kept apart from result.success; a reply can carry one code without the other meaning the
     * same thing.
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
     * Here data is a single DataBean object, not a list as in OrderResponse, so code copied
     * between the two replies needs changing.
     */
    public static class ResultBean {

        /**
         * Null when never set; an empty reply and a missing one look the same through getData.
         */
        private DataBean data;
        private String msg;
        /**
         * An int whose default 0 is also what reads back when it was never set.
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
         * The order, brand list and goods list are independent fields; nothing here links a goods
         * row's brandid to a brand's brand_id, so any matching is the caller's job.
         */
        public static class DataBean {

            /**
             * A single order header, null until set.
             */
            private OrderBean order;
            /**
             * Null until set and possibly empty; loops over it need both checks.
             */
            private List<BrandBean> brand;
            /**
             * Held and returned by reference, like the brand list; the holder keeps no copy of its
             * own.
             */
            private List<GoodsBean> goods;

            /**
             * Returns the stored list itself, so adding or removing through the result changes
             * this object.
             */
            public List<BrandBean> getBrand() {
                return brand;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public OrderBean getOrder() {
                return order;
            }

            /**
             * Keeps the caller's list, not a copy; later edits to that list show up here.
             */
            public void setBrand(List<BrandBean> brand) {
                this.brand = brand;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            /**
             * The sample shows brand_id as "0" in string form, so numeric comparison or lookup
             * needs parsing first.
             */
            public static class BrandBean {
                /**
                 * brand_id : 0
                 * brand_name : PP综合
                 */

                private String brand_id;
                /**
                 * Kept as free text, with nothing tying it to brand_id.
                 */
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
             * All twenty fields are Strings, including the ones whose sample values are numbers,
             * such as discount 90.00 and retail_price 470. Several sample values are empty strings
             * rather than absent, so any parse must handle both "" and null.
             */
            public static class GoodsBean {
                /**
                 * brandid : 5
                 * discount : 90.00
                 * discountPrice : 423
                 * good_category : 1
                 * good_grade : 0
                 * good_land : 0
                 * good_pic :
                 * good_type : 3
                 * goodsBrand : 御康
                 * goods_code : A1699B01
                 * goods_id :
                 * goods_location : 疗床：2600*1000*510mm
                 机架：1225*705*630mm
                 机梯：1260*600*310mm

                 * goods_model : A1699B01
                 * goods_name : SS877B
                 * goods_style :
                 * num :
                 * remark :
                 * retail_price : 470
                 * special :
                 * special_price : 423
                 */

                private String brandid;
                /**
                 * The sample carries two decimal places, while prices are whole numbers, so parse
                 * this as a decimal, not an integer.
                 */
                private String discount;
                /**
                 * Separate from special_price; the sample gives both 423, but nothing in this
                 * class keeps them equal.
                 */
                private String discountPrice;
                private String good_category;
                private String good_grade;
                private String good_land;
                private String good_pic;
                private String good_type;
                private String goodsBrand;
                private String goods_code;
                /**
                 * The sample leaves this empty while goods_code and goods_model are filled, so
                 * code that keys goods rows by goods_id must handle an empty value.
                 */
                private String goods_id;
                /**
                 * The sample value spans several lines, so display code must allow line breaks
                 * inside this field.
                 */
                private String goods_location;
                private String goods_model;
                private String goods_name;
                private String goods_style;
                /**
                 * A String, empty in the sample; parse it before counting and decide what an empty
                 * value means.
                 */
                private String num;
                private String remark;
                /**
                 * A whole-number string in the sample; arithmetic with discount needs both parsed
                 * to a common numeric type.
                 */
                private String retail_price;
                private String special;
                private String special_price;

                public String getBrandid() {
                    return brandid;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getGood_category() {
                    return good_category;
                }

                public String getGood_grade() {
                    return good_grade;
                }

                public String getGood_land() {
                    return good_land;
                }

                public String getGood_pic() {
                    return good_pic;
                }

                public String getGood_type() {
                    return good_type;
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

                public String getGoods_model() {
                    return goods_model;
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

                public String getSpecial() {
                    return special;
                }

                public String getSpecial_price() {
                    return special_price;
                }

                public void setBrandid(String brandid) {
                    this.brandid = brandid;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGood_category(String good_category) {
                    this.good_category = good_category;
                }

                public void setGood_grade(String good_grade) {
                    this.good_grade = good_grade;
                }

                public void setGood_land(String good_land) {
                    this.good_land = good_land;
                }

                public void setGood_pic(String good_pic) {
                    this.good_pic = good_pic;
                }

                public void setGood_type(String good_type) {
                    this.good_type = good_type;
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

                public void setGoods_model(String goods_model) {
                    this.goods_model = goods_model;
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

                public void setSpecial(String special) {
                    this.special = special;
                }

                public void setSpecial_price(String special_price) {
                    this.special_price = special_price;
                }
            }

            /**
             * Twenty-nine fields, all Strings except thispayment, which is an int; mixing them in
             * arithmetic needs parsing on the String side.
             */
            public static class OrderBean {

                private String activity_type;
                /**
                 * Province, city, area, address and addressdetail are held separately; nothing
                 * here joins them into one line.
                 */
                private String address;
                private String addressdetail;
                /**
                 * Kept as a String, like tailpayment, totalsum and discount_money; no relation
                 * among these amounts is computed or checked here.
                 */
                private String alreadypayment;
                private String area;
                private String city;
                private String contractnum;
                private String custorname;
                private String custorphone;
                private String custorwechat;
                private String discount_money;
                private String expectgoods;
                private String fission_id;
                /**
                 * orderid and ordernum are two independent String fields; neither is checked
                 * against the other.
                 */
                private String orderid;
                private String ordernum;
                private String ordertype;
                private String product_type;
                private String province;
                private String rate;
                private String recudesum;
                private String store_name;
                private String tailpayment;
                /**
                 * The only numeric field in this bean; it reads 0 until set, and an int cannot
                 * hold fractional amounts that the String amounts beside it can.
                 */
                private int thispayment;
                private String totalsum;
                private String user_name;
                private String user_phone;
                private String visitor_id;
                private String wx_recommend;
                private String wx_refer;

                public String getActivity_type() {
                    return activity_type;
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

                public String getDiscount_money() {
                    return discount_money;
                }

                public String getExpectgoods() {
                    return expectgoods;
                }

                public String getFission_id() {
                    return fission_id;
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

                public String getProduct_type() {
                    return product_type;
                }

                public String getProvince() {
                    return province;
                }

                public String getRate() {
                    return rate;
                }

                public String getRecudesum() {
                    return recudesum;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getTailpayment() {
                    return tailpayment;
                }

                /**
                 * Returns 0 for an object whose setter never ran, the same as an explicit zero.
                 */
                public int getThispayment() {
                    return thispayment;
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

                public String getVisitor_id() {
                    return visitor_id;
                }

                public String getWx_recommend() {
                    return wx_recommend;
                }

                public String getWx_refer() {
                    return wx_refer;
                }

                public void setActivity_type(String activity_type) {
                    this.activity_type = activity_type;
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

                public void setDiscount_money(String discount_money) {
                    this.discount_money = discount_money;
                }

                public void setExpectgoods(String expectgoods) {
                    this.expectgoods = expectgoods;
                }

                public void setFission_id(String fission_id) {
                    this.fission_id = fission_id;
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

                public void setProduct_type(String product_type) {
                    this.product_type = product_type;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setRecudesum(String recudesum) {
                    this.recudesum = recudesum;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public void setTailpayment(String tailpayment) {
                    this.tailpayment = tailpayment;
                }

                /**
                 * Takes an int, so a caller holding a String amount must parse it first.
                 */
                public void setThispayment(int thispayment) {
                    this.thispayment = thispayment;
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

                public void setVisitor_id(String visitor_id) {
                    this.visitor_id = visitor_id;
                }

                public void setWx_recommend(String wx_recommend) {
                    this.wx_recommend = wx_recommend;
                }

                public void setWx_refer(String wx_refer) {
                    this.wx_refer = wx_refer;
                }
            }
        }
    }
}
