/*
 * Holds a nested snapshot of per-target figures. The outer object carries an int status and a
 * ResultBean, which carries msg, an int success and one DataBean; the DataBean groups four
 * independent sections: FirstBean, SecondBean, ThreeBean and FourBean. No type computes or
 * validates anything, and every accessor only returns or replaces a field. A caller reaches a
 * figure by walking getResult().getData().getFirst() and so on, and each link in that chain is
 * null until its setter has run. Most figures are kept as String and FirstBean's averages as boxed
 * Float, so any arithmetic needs parsing or unboxing by the caller.
 */
package com.meldazo.mendian.module.data;

import com.meldazo.base.moudle.BaseModel;

/**
 * Top of the structure. status is a primitive int, so it reads 0 when it was never set, and that
 * cannot be told apart from an explicit 0.
 */
public class getPerTarget extends BaseModel{

    /**
     * Null until setResult runs. getResult hands back this same instance, so a change made through
     * it is seen by every holder of this object.
     */
    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the given reference without copying and without a null check, so passing null makes
     * getResult return null again.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class with only the implicit no-argument constructor, so it can be created as
     * new getPerTarget.ResultBean() without an outer instance; it is filled only through its
     * setters.
     */
    public static class ResultBean {

        private DataBean data;
        private String msg;
        /**
         * Kept apart from the outer status. Neither value is checked against the other here, so a
         * reader must choose which one to consult.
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
         * Any of the four sections may be missing. getFirst, getSecond, getThree and getFour each
         * return null for a section that was never set, so a chain such as
         * getData().getFour().getAll_rate() needs a null check at every step.
         */
        public static class DataBean {

            private FirstBean first;
            private FourBean four;
            private SecondBean second;
            private ThreeBean three;

            public FirstBean getFirst() {
                return first;
            }

            public FourBean getFour() {
                return four;
            }

            public SecondBean getSecond() {
                return second;
            }

            public ThreeBean getThree() {
                return three;
            }

            public void setFirst(FirstBean first) {
                this.first = first;
            }

            public void setFour(FourBean four) {
                this.four = four;
            }

            public void setSecond(SecondBean second) {
                this.second = second;
            }

            public void setThree(ThreeBean three) {
                this.three = three;
            }

            /**
             * Pairs most counts with an average: marknum/markave, newphonenum/newphoneave,
             * ordernum/orderave, phonenum/phoneave, recepet/recepetave and salesum/saleave. The
             * counts are text and the averages are Float, and nothing here keeps a pair consistent
             * with each other.
             */
            public static class FirstBean {

                /**
                 * Boxed Float rather than float, so it stays null when unset. Unboxing it in that
                 * case, for example float x = getMarkave(), throws NullPointerException. The same
                 * holds for every Float field in this section.
                 */
                private Float markave;
                /**
                 * Stored as text. To compare it with markave the caller must parse it:
                 * Float.parseFloat("12") gives 12.0f, but non-numeric text throws
                 * NumberFormatException.
                 */
                private String marknum;
                private Float newphoneave;
                private String newphonenum;
                private Float orderave;
                private String ordernum;
                private Float phoneave;
                private String phonenum;
                /**
                 * Spelled recepet, and its partner is recepetave. getRecepet and setRecepet follow
                 * that spelling, so renaming the field also means renaming both accessors and
                 * every caller.
                 */
                private String recepet;
                private Float recepetave;
                private Float saleave;
                private String salesum;
                /**
                 * The only count in this section without a Float average partner.
                 */
                private String tracknum;

                public Float getMarkave() {
                    return markave;
                }

                public String getMarknum() {
                    return marknum;
                }

                public Float getNewphoneave() {
                    return newphoneave;
                }

                public String getNewphonenum() {
                    return newphonenum;
                }

                public Float getOrderave() {
                    return orderave;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public Float getPhoneave() {
                    return phoneave;
                }

                public String getPhonenum() {
                    return phonenum;
                }

                public String getRecepet() {
                    return recepet;
                }

                public Float getRecepetave() {
                    return recepetave;
                }

                public Float getSaleave() {
                    return saleave;
                }

                public String getSalesum() {
                    return salesum;
                }

                public String getTracknum() {
                    return tracknum;
                }

                /**
                 * Every setter here stores its argument as given, including null, with no range or
                 * format check. A later get returns exactly that value.
                 */
                public void setMarkave(Float markave) {
                    this.markave = markave;
                }

                public void setMarknum(String marknum) {
                    this.marknum = marknum;
                }

                public void setNewphoneave(Float newphoneave) {
                    this.newphoneave = newphoneave;
                }

                public void setNewphonenum(String newphonenum) {
                    this.newphonenum = newphonenum;
                }

                public void setOrderave(Float orderave) {
                    this.orderave = orderave;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public void setPhoneave(Float phoneave) {
                    this.phoneave = phoneave;
                }

                public void setPhonenum(String phonenum) {
                    this.phonenum = phonenum;
                }

                public void setRecepet(String recepet) {
                    this.recepet = recepet;
                }

                public void setRecepetave(Float recepetave) {
                    this.recepetave = recepetave;
                }

                public void setSaleave(Float saleave) {
                    this.saleave = saleave;
                }

                public void setSalesum(String salesum) {
                    this.salesum = salesum;
                }

                public void setTracknum(String tracknum) {
                    this.tracknum = tracknum;
                }
            }

            /**
             * Two parallel groups of four text values, all_ and store_, each with rate, robnum,
             * salesnum and storenum. Under JavaBean naming, getAll_rate and setAll_rate give the
             * property name all_rate, which matches the field, so property-based tools see the
             * underscored names.
             */
            public static class FourBean {

                /**
                 * Held as a String, so no numeric range is enforced on a rate here, and any
                 * formatting in the text is kept exactly as given.
                 */
                private String all_rate;
                private String all_robnum;
                private String all_salesnum;
                private String all_storenum;
                private String store_rate;
                private String store_robnum;
                private String store_salesnum;
                /**
                 * Each store_ field has an all_ twin of the same suffix. Nothing relates them:
                 * store_salesnum is never compared with or derived from all_salesnum.
                 */
                private String store_storenum;

                public String getAll_rate() {
                    return all_rate;
                }

                public String getAll_robnum() {
                    return all_robnum;
                }

                public String getAll_salesnum() {
                    return all_salesnum;
                }

                public String getAll_storenum() {
                    return all_storenum;
                }

                public String getStore_rate() {
                    return store_rate;
                }

                public String getStore_robnum() {
                    return store_robnum;
                }

                public String getStore_salesnum() {
                    return store_salesnum;
                }

                public String getStore_storenum() {
                    return store_storenum;
                }

                public void setAll_rate(String all_rate) {
                    this.all_rate = all_rate;
                }

                public void setAll_robnum(String all_robnum) {
                    this.all_robnum = all_robnum;
                }

                public void setAll_salesnum(String all_salesnum) {
                    this.all_salesnum = all_salesnum;
                }

                public void setAll_storenum(String all_storenum) {
                    this.all_storenum = all_storenum;
                }

                public void setStore_rate(String store_rate) {
                    this.store_rate = store_rate;
                }

                public void setStore_robnum(String store_robnum) {
                    this.store_robnum = store_robnum;
                }

                public void setStore_salesnum(String store_salesnum) {
                    this.store_salesnum = store_salesnum;
                }

                public void setStore_storenum(String store_storenum) {
                    this.store_storenum = store_storenum;
                }
            }

            /**
             * Three prefixed groups, a_, b_ and c_, each hold expectPrice, lossnum, total and
             * tracknum, plus an unprefixed group of the same four. Nothing here sums the prefixed
             * groups into the unprefixed one, so all four sets are independent values.
             */
            public static class SecondBean {

                private String a_expectPrice;
                private String a_lossnum;
                private String a_total;
                private String a_tracknum;
                private String b_expectPrice;
                private String b_lossnum;
                private String b_total;
                private String b_tracknum;
                private String c_expectPrice;
                private String c_lossnum;
                private String c_total;
                private String c_tracknum;
                /**
                 * Lowercase p here, unlike a_expectPrice, b_expectPrice and c_expectPrice.
                 * getExpectprice and setExpectprice follow this spelling, so a lookup by the name
                 * expectPrice would not find this property.
                 */
                private String expectprice;
                private String lossnum;
                private String total;
                /**
                 * Same name as FirstBean.tracknum but a separate field in a separate class;
                 * setting one does not affect the other.
                 */
                private String tracknum;

                public String getA_expectPrice() {
                    return a_expectPrice;
                }

                public String getA_lossnum() {
                    return a_lossnum;
                }

                public String getA_total() {
                    return a_total;
                }

                public String getA_tracknum() {
                    return a_tracknum;
                }

                public String getB_expectPrice() {
                    return b_expectPrice;
                }

                public String getB_lossnum() {
                    return b_lossnum;
                }

                public String getB_total() {
                    return b_total;
                }

                public String getB_tracknum() {
                    return b_tracknum;
                }

                public String getC_expectPrice() {
                    return c_expectPrice;
                }

                public String getC_lossnum() {
                    return c_lossnum;
                }

                public String getC_total() {
                    return c_total;
                }

                public String getC_tracknum() {
                    return c_tracknum;
                }

                public String getExpectprice() {
                    return expectprice;
                }

                public String getLossnum() {
                    return lossnum;
                }

                public String getTotal() {
                    return total;
                }

                public String getTracknum() {
                    return tracknum;
                }

                /**
                 * The prefixed accessors keep the letter and underscore in their names, as in
                 * setA_expectPrice. Renaming a field needs the matching getter and setter renamed
                 * with it, or the pair stops lining up with the field.
                 */
                public void setA_expectPrice(String a_expectPrice) {
                    this.a_expectPrice = a_expectPrice;
                }

                public void setA_lossnum(String a_lossnum) {
                    this.a_lossnum = a_lossnum;
                }

                public void setA_total(String a_total) {
                    this.a_total = a_total;
                }

                public void setA_tracknum(String a_tracknum) {
                    this.a_tracknum = a_tracknum;
                }

                public void setB_expectPrice(String b_expectPrice) {
                    this.b_expectPrice = b_expectPrice;
                }

                public void setB_lossnum(String b_lossnum) {
                    this.b_lossnum = b_lossnum;
                }

                public void setB_total(String b_total) {
                    this.b_total = b_total;
                }

                public void setB_tracknum(String b_tracknum) {
                    this.b_tracknum = b_tracknum;
                }

                public void setC_expectPrice(String c_expectPrice) {
                    this.c_expectPrice = c_expectPrice;
                }

                public void setC_lossnum(String c_lossnum) {
                    this.c_lossnum = c_lossnum;
                }

                public void setC_total(String c_total) {
                    this.c_total = c_total;
                }

                public void setC_tracknum(String c_tracknum) {
                    this.c_tracknum = c_tracknum;
                }

                public void setExpectprice(String expectprice) {
                    this.expectprice = expectprice;
                }

                public void setLossnum(String lossnum) {
                    this.lossnum = lossnum;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public void setTracknum(String tracknum) {
                    this.tracknum = tracknum;
                }
            }

            /**
             * Eleven text values under a wx prefix, in four families: cus with a total; money,
             * order and store, each with a plain value, an ave and a total. No value is computed
             * from the others, so an ave is not checked against its total.
             */
            public static class ThreeBean {

                /**
                 * Has only a total partner, wxcustotal. Unlike wxmoney, wxorder and wxstore, it
                 * has no ave field.
                 */
                private String wxcus;
                private String wxcustotal;
                private String wxmoney;
                private String wxmoneyave;
                private String wxmoneytotal;
                private String wxorder;
                /**
                 * Text, not Float as in FirstBean's averages, so it is read with a String getter
                 * and must be parsed before any arithmetic.
                 */
                private String wxorderave;
                private String wxordertotal;
                private String wxstore;
                private String wxstoreave;
                private String wxstoretotal;

                public String getWxcus() {
                    return wxcus;
                }

                public String getWxcustotal() {
                    return wxcustotal;
                }

                public String getWxmoney() {
                    return wxmoney;
                }

                public String getWxmoneyave() {
                    return wxmoneyave;
                }

                public String getWxmoneytotal() {
                    return wxmoneytotal;
                }

                public String getWxorder() {
                    return wxorder;
                }

                public String getWxorderave() {
                    return wxorderave;
                }

                public String getWxordertotal() {
                    return wxordertotal;
                }

                public String getWxstore() {
                    return wxstore;
                }

                public String getWxstoreave() {
                    return wxstoreave;
                }

                public String getWxstoretotal() {
                    return wxstoretotal;
                }

                /**
                 * These setters overwrite the stored value with whatever is passed, null included,
                 * so the last call wins.
                 */
                public void setWxcus(String wxcus) {
                    this.wxcus = wxcus;
                }

                public void setWxcustotal(String wxcustotal) {
                    this.wxcustotal = wxcustotal;
                }

                public void setWxmoney(String wxmoney) {
                    this.wxmoney = wxmoney;
                }

                public void setWxmoneyave(String wxmoneyave) {
                    this.wxmoneyave = wxmoneyave;
                }

                public void setWxmoneytotal(String wxmoneytotal) {
                    this.wxmoneytotal = wxmoneytotal;
                }

                public void setWxorder(String wxorder) {
                    this.wxorder = wxorder;
                }

                public void setWxorderave(String wxorderave) {
                    this.wxorderave = wxorderave;
                }

                public void setWxordertotal(String wxordertotal) {
                    this.wxordertotal = wxordertotal;
                }

                public void setWxstore(String wxstore) {
                    this.wxstore = wxstore;
                }

                public void setWxstoreave(String wxstoreave) {
                    this.wxstoreave = wxstoreave;
                }

                public void setWxstoretotal(String wxstoretotal) {
                    this.wxstoretotal = wxstoretotal;
                }
            }
        }
    }
}
