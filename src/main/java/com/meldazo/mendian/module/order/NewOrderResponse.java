/*
 * Models a nested response. The top level holds a status code and a ResultBean, which holds a
 * message, a success code and a DataBean, which in turn holds one InfoBean and a list of BrandBean
 * entries. Every class here implements Serializable, so the whole tree can go through Java
 * serialization as one graph when its list objects are serializable too. Accessors only get and
 * set fields, so absent parts stay null and ints stay 0. Callers must check each level before
 * reading deeper: getResult().getData().getInfo().getOrdernum() throws NullPointerException if any
 * link in that chain is null.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;
import java.util.List;

public class NewOrderResponse implements Serializable {

    private ResultBean result;
    /**
     * Plain int, so an unset value reads as 0 and cannot be told apart from a real 0.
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
     * Static nested class, so it is built without any NewOrderResponse instance and holds no
     * reference to an outer object.
     */
    public static class ResultBean implements Serializable {
        private DataBean data;
        private String msg;
        /**
         * Success is an int, not a boolean, and nothing here attaches meaning to particular
         * values.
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
         * Holds a single info record plus a list of brands, and getBrand returns the stored list
         * itself, not a copy.
         */
        public static class DataBean implements Serializable {
            private InfoBean info;
            private List<BrandBean> brand;

            public InfoBean getInfo() {
                return info;
            }

            public List<BrandBean> getBrand() {
                return brand;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public void setBrand(List<BrandBean> brand) {
                this.brand = brand;
            }

            /**
             * All twelve fields are Strings with direct accessors, and none is validated, trimmed
             * or derived from another.
             */
            public static class InfoBean implements Serializable {
                private String build_info;
                /**
                 * The name is used as it stands, and getFistname and setFistname follow the same
                 * spelling, so renaming any one of the three changes the property name.
                 */
                private String fistname;
                private String name;
                private String ordernum;
                /**
                 * phone and phone_number are separate fields, so setting one leaves the other
                 * untouched.
                 */
                private String phone;
                private String phone_number;
                private String store_id;
                private String store_name;
                private String user_name;
                private String wechat;
                private String wx_recommend;
                private String wx_refer;

                public String getBuild_info() {
                    return build_info;
                }

                public String getFistname() {
                    return fistname;
                }

                public String getName() {
                    return name;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPhone_number() {
                    return phone_number;
                }

                public String getStore_id() {
                    return store_id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getWechat() {
                    return wechat;
                }

                public String getWx_recommend() {
                    return wx_recommend;
                }

                public String getWx_refer() {
                    return wx_refer;
                }

                public void setBuild_info(String build_info) {
                    this.build_info = build_info;
                }

                public void setFistname(String fistname) {
                    this.fistname = fistname;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPhone_number(String phone_number) {
                    this.phone_number = phone_number;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setWechat(String wechat) {
                    this.wechat = wechat;
                }

                public void setWx_recommend(String wx_recommend) {
                    this.wx_recommend = wx_recommend;
                }

                public void setWx_refer(String wx_refer) {
                    this.wx_refer = wx_refer;
                }
            }

            /**
             * This is a distinct type from the BrandBean classes nested in the other response
             * models, even though the fields match, so instances cannot be passed between them
             * without copying.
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
        }
    }
}
