/*
 * Models an activity detail response in three nested levels. The outer object keeps an int status
 * and a ResultBean, the ResultBean keeps a success int, a msg and one DataBean, and the DataBean
 * keeps 31 String values plus a list of ActivityImgBean entries. Values go in only through the
 * setters and come out only through the getters. No method reads one field to set another, and
 * none checks, converts or copies what it is given. The three nested classes implement
 * Serializable, so a ResultBean and everything under it can go through Java serialization as long
 * as the list it holds is serializable too.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested beans declare Serializable here, so whether the whole response serializes
 * depends on BaseModel.
 */
public class activityUpdateDetail extends BaseModel {

    /**
     * Defaults to 0 until setStatus runs, and it is read separately from ResultBean.success; a
     * caller that checks only one of them learns nothing about the other.
     */
    private int status;
    /**
     * Null until setResult is called, so getResult().getData() needs both levels checked on a bean
     * that was never filled.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Java serialization of this bean writes success, msg and data, and that works only because
     * DataBean below also implements Serializable.
     */
    public static class ResultBean implements Serializable {

        /**
         * An int, so an unset value reads as 0, the same as a stored 0.
         */
        private int success;
        /**
         * Holds a single DataBean, not a list; calling setData again replaces the previous one.
         */
        private DataBean data;
        private String msg;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Every value is a String, so nothing here parses numbers or times. No order is checked
         * between a _min field and its _max field, or between start_time and end_time: enroll_min
         * "10" with enroll_max "5" is stored as is.
         */
        public static class DataBean implements Serializable {

            private String total;
            private String title;
            private String amount;
            private String activity_id;
            private String kpi_deal;
            private String store_name;
            private String enroll_max;
            private String start_time;
            private String lunbo;
            private String browse_min;
            private String activity_capital;
            private String capital_from;
            private String forward_max;
            private String kpi_sale;
            private String style;
            private String province;
            private String cover_img;
            private String city;
            private String browse_max;
            private String city_limit;
            /**
             * provinceID sits beside province, and cityID beside city, and each is set on its own,
             * so nothing keeps a name and its id in step.
             */
            private String provinceID;
            private String cityID;
            private String enroll_min;
            private String fission_max;
            private String kpi_browse;
            private String kpi_enroll;
            private String fission_min;
            private String forward_min;
            private String end_time;
            /**
             * Declared as List, so Java serialization of this bean also needs the list instance
             * passed to setActivity_img to be serializable, as ArrayList is.
             */
            private List<ActivityImgBean> activity_img;
            /**
             * Unlike the fields above, which start null, these two start as "". A new DataBean
             * therefore gives "" from getWheToUpCover and getWheToUpPosters but null from
             * getCover_img.
             */
            private String wheToUpCover = "";
            private String wheToUpPosters = "";

            public String getTotal() {
                return total;
            }

            /**
             * Stored as given, so "abc" is accepted as readily as "100"; any numeric use is left
             * to the caller.
             */
            public void setTotal(String total) {
                this.total = total;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getKpi_deal() {
                return kpi_deal;
            }

            public void setKpi_deal(String kpi_deal) {
                this.kpi_deal = kpi_deal;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getEnroll_max() {
                return enroll_max;
            }

            public void setEnroll_max(String enroll_max) {
                this.enroll_max = enroll_max;
            }

            public String getStart_time() {
                return start_time;
            }

            /**
             * Accepts any text, empty included, with no format check; the same holds for
             * setEnd_time.
             */
            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getLunbo() {
                return lunbo;
            }

            public void setLunbo(String lunbo) {
                this.lunbo = lunbo;
            }

            public String getBrowse_min() {
                return browse_min;
            }

            public void setBrowse_min(String browse_min) {
                this.browse_min = browse_min;
            }

            public String getActivity_capital() {
                return activity_capital;
            }

            public void setActivity_capital(String activity_capital) {
                this.activity_capital = activity_capital;
            }

            public String getCapital_from() {
                return capital_from;
            }

            public void setCapital_from(String capital_from) {
                this.capital_from = capital_from;
            }

            public String getForward_max() {
                return forward_max;
            }

            public void setForward_max(String forward_max) {
                this.forward_max = forward_max;
            }

            public String getKpi_sale() {
                return kpi_sale;
            }

            public void setKpi_sale(String kpi_sale) {
                this.kpi_sale = kpi_sale;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getBrowse_max() {
                return browse_max;
            }

            public void setBrowse_max(String browse_max) {
                this.browse_max = browse_max;
            }

            public String getCity_limit() {
                return city_limit;
            }

            public void setCity_limit(String city_limit) {
                this.city_limit = city_limit;
            }

            public String getProvinceID() {
                return provinceID;
            }

            public void setProvinceID(String provinceID) {
                this.provinceID = provinceID;
            }

            public String getCityID() {
                return cityID;
            }

            public void setCityID(String cityID) {
                this.cityID = cityID;
            }

            public String getEnroll_min() {
                return enroll_min;
            }

            public void setEnroll_min(String enroll_min) {
                this.enroll_min = enroll_min;
            }

            public String getFission_max() {
                return fission_max;
            }

            public void setFission_max(String fission_max) {
                this.fission_max = fission_max;
            }

            public String getKpi_browse() {
                return kpi_browse;
            }

            public void setKpi_browse(String kpi_browse) {
                this.kpi_browse = kpi_browse;
            }

            public String getKpi_enroll() {
                return kpi_enroll;
            }

            public void setKpi_enroll(String kpi_enroll) {
                this.kpi_enroll = kpi_enroll;
            }

            public String getFission_min() {
                return fission_min;
            }

            public void setFission_min(String fission_min) {
                this.fission_min = fission_min;
            }

            public String getForward_min() {
                return forward_min;
            }

            public void setForward_min(String forward_min) {
                this.forward_min = forward_min;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or clearing the returned
             * list changes this bean.
             */
            public List<ActivityImgBean> getActivity_img() {
                return activity_img;
            }

            /**
             * Keeps the caller's reference, null included, so later edits the caller makes to that
             * list show through getActivity_img.
             */
            public void setActivity_img(List<ActivityImgBean> activity_img) {
                this.activity_img = activity_img;
            }

            public String getWheToUpCover() {
                return wheToUpCover;
            }

            /**
             * Passing null replaces the "" start value, after which getWheToUpCover returns null
             * like the other unset fields.
             */
            public void setWheToUpCover(String wheToUpCover) {
                this.wheToUpCover = wheToUpCover;
            }

            public String getWheToUpPosters() {
                return wheToUpPosters;
            }

            /**
             * Follows the same rule as setWheToUpCover: a null is stored as given and no longer
             * reads as "".
             */
            public void setWheToUpPosters(String wheToUpPosters) {
                this.wheToUpPosters = wheToUpPosters;
            }

            /**
             * One entry of the activity_img list, with three Strings of its own. It holds no
             * reference back to its DataBean, so its place in that list is its only tie to one.
             */
            public static class ActivityImgBean implements Serializable {

                private String img_id;
                private String activity_img;
                private String img_number;

                public String getImg_id() {
                    return img_id;
                }

                public void setImg_id(String img_id) {
                    this.img_id = img_id;
                }

                public String getActivity_img() {
                    return activity_img;
                }

                /**
                 * This activity_img is a single String, not the list of the same name on DataBean;
                 * the two share a name but no storage.
                 */
                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
                }

                public String getImg_number() {
                    return img_number;
                }

                /**
                 * Kept as a String, so compared as text "10" comes before "9"; any ordering by it
                 * needs a parse first.
                 */
                public void setImg_number(String img_number) {
                    this.img_number = img_number;
                }
            }
        }
    }
}
