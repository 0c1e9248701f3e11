/*
 * Models an order detail response: a status code, a ResultBean with a message and a success code,
 * and a DataBean with one order record and lists of brands, goods and images. Only DataBean and
 * the classes nested in it implement Serializable. A DataBean can therefore go through Java
 * serialization on its own when its lists are serializable, while writing the full response throws
 * NotSerializableException. Accessors read and write fields directly with no checks or copies, so
 * unset Strings and lists stay null and ints stay 0.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse {

    private ResultBean result;
    /**
     * Defaults to 0 when the field is never set.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the given result as it is, so passing null clears it and later getResult calls return
     * null.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Not Serializable, unlike the DataBean it holds, so writing a ResultBean with
     * ObjectOutputStream throws NotSerializableException.
     */
    public static class ResultBean {

        private DataBean data;
        private String msg;
        /**
         * An int, so a missing value and 0 read the same.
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
         * Carries one order record and three lists. Every getter returns the stored reference, so
         * edits made through a returned list change this object, and any of the four may be null.
         */
        public static class DataBean implements Serializable {

            /**
             * A single order object, while brand, goods and image are lists, and a response with
             * no order leaves this null.
             */
            private OrderBean order;
            private List<BrandBean> brand;
            private List<GoodsBean> goods;
            /**
             * Each ImageBean wraps a single String, so this list holds one value per image entry.
             */
            private List<ImageBean> image;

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

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            /**
             * Twenty-six String fields with direct accessors, none of them parsed, validated or
             * derived from another, so any sum or balance must be computed by the caller.
             */
            public static class OrderBean implements Serializable {

                private String addressdetail;
                /**
                 * alreadypayment, tailpayment and totalsum are independent text fields that
                 * nothing here keeps consistent. A caller checking that 300 paid plus 700 tail
                 * equals a total of 1000 has to parse and compare all three itself.
                 */
                private String alreadypayment;
                private String contractnum;
                private String custorname;
                private String custorphone;
                private String custorwechat;
                /**
                 * orderid and ordernum are separate strings, and nothing here checks one against
                 * the other.
                 */
                private String orderid;
                private String ordernum;
                private String ordertype;
                private String store_name;
                /**
                 * The tail payment is text, so a value like "700.00" must be parsed before any
                 * arithmetic, and parsing fails on null or non-numeric text.
                 */
                private String tailpayment;
                private String totalsum;
                private String user_name;
                private String user_phone;

                /**
                 * activity_type, product_type and ordertype are three separate strings, and none
                 * is checked against a fixed set of values here.
                 */
                private String activity_type;
                /**
                 * The address parts are stored separately, as in the order change model, and
                 * nothing here assembles them.
                 */
                private String province;
                private String city;
                private String address;
                private String area;
                /**
                 * The name is used as it stands, and getUnique_only and setUnique_only follow it
                 * exactly.
                 */
                private String unique_only;
                private String expectgoods;
                /**
                 * Kept as text like the other ids, and nothing here looks it up or checks it.
                 */
                private String fission_id;
                private String product_type;
                /**
                 * discount_money, rate and recudesum are all text and unrelated in code, so none
                 * is computed from the others or from totalsum.
                 */
                private String discount_money;
                /**
                 * Stored as text in whatever form it is set, and nothing here converts it between
                 * forms.
                 */
                private String rate;
                /**
                 * The name is used as it stands, with getRecudesum and setRecudesum matching it,
                 * and the value is not kept in step with totalsum or discount_money.
                 */
                private String recudesum;

                public String getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(String activity_type) {
                    this.activity_type = activity_type;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getUnique_only() {
                    return unique_only;
                }

                public void setUnique_only(String unique_only) {
                    this.unique_only = unique_only;
                }

                public String getExpectgoods() {
                    return expectgoods;
                }

                public void setExpectgoods(String expectgoods) {
                    this.expectgoods = expectgoods;
                }

                public String getFission_id() {
                    return fission_id;
                }

                public void setFission_id(String fission_id) {
                    this.fission_id = fission_id;
                }

                public String getProduct_type() {
                    return product_type;
                }

                public void setProduct_type(String product_type) {
                    this.product_type = product_type;
                }

                public String getDiscount_money() {
                    return discount_money;
                }

                public void setDiscount_money(String discount_money) {
                    this.discount_money = discount_money;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getRecudesum() {
                    return recudesum;
                }

                public void setRecudesum(String recudesum) {
                    this.recudesum = recudesum;
                }

                public String getAddressdetail() {
                    return addressdetail;
                }

                public String getAlreadypayment() {
                    return alreadypayment;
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

                public String getStore_name() {
                    return store_name;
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

                public void setAddressdetail(String addressdetail) {
                    this.addressdetail = addressdetail;
                }

                public void setAlreadypayment(String alreadypayment) {
                    this.alreadypayment = alreadypayment;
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

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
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
             * Has the same fields as the brand classes in the other response models but is a
             * separate class, and unlike the order change version it implements Serializable.
             */
            public static class BrandBean implements Serializable {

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
             * Twenty String fields with direct accessors. The goods_location pair comes first in
             * the source but behaves the same as the rest.
             */
            public static class GoodsBean implements Serializable {

                /**
                 * brandid and goodsBrand are separate strings, and nothing here checks that a
                 * line's brandid matches an entry in the DataBean brand list.
                 */
                private String brandid;
                private String discount;
                /**
                 * Nothing here derives discountPrice from retail_price and discount, so any such
                 * computation belongs to the caller.
                 */
                private String discountPrice;
                private String goods_name;
                /**
                 * retail_price and special_price are separate text fields, and nothing here picks
                 * one over the other as a line's price.
                 */
                private String retail_price;
                private String special_price;
                private String goodsBrand;
                /**
                 * num is a String here but an int in the order change goods class, so code copying
                 * between the two must convert, for example parsing "3" to 3. A null or
                 * non-numeric count makes Integer.parseInt throw NumberFormatException.
                 */
                private String num;
                private String special;
                /**
                 * The good_ and goods_ prefixes are used as they stand, and each accessor pair
                 * follows its own field's spelling, so getGood_category and getGoods_code are not
                 * interchangeable.
                 */
                private String good_category;
                /**
                 * good_pic is plain text like every other field here, and nothing here loads or
                 * checks it.
                 */
                private String good_pic;
                private String goods_code;
                private String goods_style;
                private String good_land;
                private String goods_id;
                private String remark;
                private String good_type;
                private String goods_model;
                private String good_grade;
                private String goods_location;

                public String getGoods_location() {
                    return goods_location;
                }

                public void setGoods_location(String goods_location) {
                    this.goods_location = goods_location;
                }

                public String getBrandid() {
                    return brandid;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getRetail_price() {
                    return retail_price;
                }

                public String getSpecial_price() {
                    return special_price;
                }

                public String getGoodsBrand() {
                    return goodsBrand;
                }

                /**
                 * Returns the text as stored, possibly null, unlike the int getter in the order
                 * change model, which always yields a number.
                 */
                public String getNum() {
                    return num;
                }

                public String getSpecial() {
                    return special;
                }

                public String getGood_category() {
                    return good_category;
                }

                public String getGood_pic() {
                    return good_pic;
                }

                public String getGoods_code() {
                    return goods_code;
                }

                public String getGoods_style() {
                    return goods_style;
                }

                public String getGood_land() {
                    return good_land;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getRemark() {
                    return remark;
                }

                public String getGood_type() {
                    return good_type;
                }

                public String getGoods_model() {
                    return goods_model;
                }

                public String getGood_grade() {
                    return good_grade;
                }

                /**
                 * Setters store the given reference as it is, including null or empty text, and no
                 * setter here rejects input.
                 */
                public void setBrandid(String brandid) {
                    this.brandid = brandid;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setRetail_price(String retail_price) {
                    this.retail_price = retail_price;
                }

                public void setSpecial_price(String special_price) {
                    this.special_price = special_price;
                }

                public void setGoodsBrand(String goodsBrand) {
                    this.goodsBrand = goodsBrand;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setSpecial(String special) {
                    this.special = special;
                }

                public void setGood_category(String good_category) {
                    this.good_category = good_category;
                }

                public void setGood_pic(String good_pic) {
                    this.good_pic = good_pic;
                }

                public void setGoods_code(String goods_code) {
                    this.goods_code = goods_code;
                }

                public void setGoods_style(String goods_style) {
                    this.goods_style = goods_style;
                }

                public void setGood_land(String good_land) {
                    this.good_land = good_land;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setGood_type(String good_type) {
                    this.good_type = good_type;
                }

                public void setGoods_model(String goods_model) {
                    this.goods_model = goods_model;
                }

                public void setGood_grade(String good_grade) {
                    this.good_grade = good_grade;
                }
            }

            /**
             * Wraps one String, paymentpaper, with a getter and setter, so an image list entry
             * holds only this value.
             */
            public static class ImageBean implements Serializable {
                private String paymentpaper;

                public String getPaymentpaper() {
                    return paymentpaper;
                }

                public void setPaymentpaper(String paymentpaper) {
                    this.paymentpaper = paymentpaper;
                }
            }
        }
    }
}
