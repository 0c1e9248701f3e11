/*
 * Holds a multi-section report response: a status code and a result whose data object groups
 * figures into sections named first through seven, with third a list and the rest single objects.
 * Most figures are stored as strings, but FirstBean mixes String counts with boxed Float values
 * and SecondBean keeps percent as a primitive double. Readers go through getResult(), then
 * getData(), then a section getter, and each returns null when its part was never set. Only
 * FiveBean overrides toString. Extending BaseModel lets it go wherever that type is expected.
 */
package com.meldazo.mendian.module.data;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class getOperatIndices extends BaseModel{
    /**
     * status : 1
     * result : {"msg":"成功","success":1,"data":{"first":{"tracknum":"3","orderave":"3","storecome":"0","storeave":"2.00","jcstorecome":"0","jcstoreave":"0.00","cfstorecome":"1","cfstoreave":"1.00","cfjcstorecome":"0","cfjcstoreave":"0.00","salesum":"43.00","saleave":"14.33","ordernum":"9","marknum":"3","markave":"3","newphonenum":"5","newphoneave":"5.00","phonenum":"10","phoneave":"3.00"},"second":{"sell":"0","percent":"0"},"third":[{"name":"","total":"1072.97","scoreDiff":"0","percent":"0"}],"four":{"star":"0","type":"3","level":"A","content":"优秀"},"five":{"total":"4","tracknum":"3","lossnum":"0","expectprice":"100.00","a_total":"1.00","a_tracknum":"1","a_lossnum":"0","a_expectPrice":"100.00","b_total":"1.00","b_tracknum":"0","b_lossnum":"0","b_expectPrice":"0.00","c_total":"2.00","c_tracknum":"2","c_lossnum":"0","c_expectPrice":"100.00"},"six":{"wxstore":"0","wxstoreave":"0","wxstoretotal":"0","wxcus":"0","wxcustotal":"0","wxmoney":"0","wxmoneyave":"0","wxmoneytotal":"0","wxrecommend":"0","wxrecommendtotal":"0","wxorder":"0","wxorderave":"0.00","wxordertotal":"0"},"seven":{"all_storenum":"1","all_salesnum":"1","all_robnum":"1","all_rate":"50%","store_storenum":"1","store_salesnum":"1","store_robnum":"1","store_rate":"50%"}}}
     */

    private int status;
    /**
     * Null until setResult runs. status is a primitive int and reads 0 if never set, so a 0 status
     * and a missing one look the same.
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
     * Wraps the report: success and msg sit beside a single data object, unlike ShareSummeryBean,
     * where data is a list of rows.
     */
    public static class ResultBean {
        /**
         * msg : 成功
         * success : 1
         * data : {"first":{"tracknum":"3","orderave":"3","storecome":"0","storeave":"2.00","jcstorecome":"0","jcstoreave":"0.00","cfstorecome":"1","cfstoreave":"1.00","cfjcstorecome":"0","cfjcstoreave":"0.00","salesum":"43.00","saleave":"14.33","ordernum":"9","marknum":"3","markave":"3","newphonenum":"5","newphoneave":"5.00","phonenum":"10","phoneave":"3.00"},"second":{"sell":"0","percent":"0"},"third":[{"name":"","total":"1072.97","scoreDiff":"0","percent":"0"}],"four":{"star":"0","type":"3","level":"A","content":"优秀"},"five":{"total":"4","tracknum":"3","lossnum":"0","expectprice":"100.00","a_total":"1.00","a_tracknum":"1","a_lossnum":"0","a_expectPrice":"100.00","b_total":"1.00","b_tracknum":"0","b_lossnum":"0","b_expectPrice":"0.00","c_total":"2.00","c_tracknum":"2","c_lossnum":"0","c_expectPrice":"100.00"},"six":{"wxstore":"0","wxstoreave":"0","wxstoretotal":"0","wxcus":"0","wxcustotal":"0","wxmoney":"0","wxmoneyave":"0","wxmoneytotal":"0","wxrecommend":"0","wxrecommendtotal":"0","wxorder":"0","wxorderave":"0.00","wxordertotal":"0"},"seven":{"all_storenum":"1","all_salesnum":"1","all_robnum":"1","all_rate":"50%","store_storenum":"1","store_salesnum":"1","store_robnum":"1","store_rate":"50%"}}
         */

        private int success;
        private String msg;
        /**
         * Null until setData runs, so check it before calling any section getter such as
         * getFirst().
         */
        private DataBean data;

        /**
         * success is a primitive int, 1 in the sample; it reads 0 if never set, so a missing flag
         * looks like a 0 flag.
         */
        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Groups the report into seven sections. Six are single beans, and third is a list because
         * the sample holds an array there. Each getter returns the stored reference, so changes
         * made to a returned section show up in this bean.
         */
        public static class DataBean {
            /**
             * first : {"tracknum":"3","orderave":"3","storecome":"0","storeave":"2.00","jcstorecome":"0","jcstoreave":"0.00","cfstorecome":"1","cfstoreave":"1.00","cfjcstorecome":"0","cfjcstoreave":"0.00","salesum":"43.00","saleave":"14.33","ordernum":"9","marknum":"3","markave":"3","newphonenum":"5","newphoneave":"5.00","phonenum":"10","phoneave":"3.00"}
             * second : {"sell":"0","percent":"0"}
             * third : [{"name":"","total":"1072.97","scoreDiff":"0","percent":"0"}]
             * four : {"star":"0","type":"3","level":"A","content":"优秀"}
             * five : {"total":"4","tracknum":"3","lossnum":"0","expectprice":"100.00","a_total":"1.00","a_tracknum":"1","a_lossnum":"0","a_expectPrice":"100.00","b_total":"1.00","b_tracknum":"0","b_lossnum":"0","b_expectPrice":"0.00","c_total":"2.00","c_tracknum":"2","c_lossnum":"0","c_expectPrice":"100.00"}
             * six : {"wxstore":"0","wxstoreave":"0","wxstoretotal":"0","wxcus":"0","wxcustotal":"0","wxmoney":"0","wxmoneyave":"0","wxmoneytotal":"0","wxrecommend":"0","wxrecommendtotal":"0","wxorder":"0","wxorderave":"0.00","wxordertotal":"0"}
             * seven : {"all_storenum":"1","all_salesnum":"1","all_robnum":"1","all_rate":"50%","store_storenum":"1","store_salesnum":"1","store_robnum":"1","store_rate":"50%"}
             */

            private FirstBean first;
            private SecondBean second;
            private FourBean four;
            private FiveBean five;
            private SixBean six;
            private SevenBean seven;
            /**
             * An empty list means no entries, so check null and size before get(0). getThird
             * returns this same list, so adding or removing through it changes the bean.
             */
            private List<ThirdBean> third;

            /**
             * Each section getter here returns the field as stored, or null when it was never set.
             * A chain like getData().getFirst().getSalesum() therefore needs a check at every
             * step.
             */
            public FirstBean getFirst() {
                return first;
            }

            public void setFirst(FirstBean first) {
                this.first = first;
            }

            public SecondBean getSecond() {
                return second;
            }

            public void setSecond(SecondBean second) {
                this.second = second;
            }

            public FourBean getFour() {
                return four;
            }

            public FiveBean getFive() {
                return five;
            }

            /**
             * six and seven hold only text fields, so any numeric use of them needs parsing first.
             */
            public SixBean getSix() {
                return six;
            }

            public void setSix(SixBean six) {
                this.six = six;
            }

            public SevenBean getSeven() {
                return seven;
            }

            public void setSeven(SevenBean seven) {
                this.seven = seven;
            }

            public List<ThirdBean> getThird() {
                return third;
            }

            /**
             * Stores the given list reference, so later changes the caller makes to that list show
             * up through getThird.
             */
            public void setThird(List<ThirdBean> third) {
                this.third = third;
            }

            /**
             * Holds the headline figures. Count-like fields (tracknum, storecome, ordernum,
             * phonenum and others) are String, while salesum and every field ending in "ave" are
             * boxed Float. A Float cannot hold most decimals exactly: a value such as 14.33 is
             * stored as the nearest float, so format it for display, e.g. String.format("%.2f",
             * saleave) gives "14.33".
             */
            public static class FirstBean {
                /**
                 * tracknum : 3
                 * orderave : 3
                 * storecome : 0
                 * storeave : 2.00
                 * jcstorecome : 0
                 * jcstoreave : 0.00
                 * cfstorecome : 1
                 * cfstoreave : 1.00
                 * cfjcstorecome : 0
                 * cfjcstoreave : 0.00
                 * salesum : 43.00
                 * saleave : 14.33
                 * ordernum : 9
                 * marknum : 3
                 * markave : 3
                 * newphonenum : 5
                 * newphoneave : 5.00
                 * phonenum : 10
                 * phoneave : 3.00
                 */

                private String tracknum;
                /**
                 * orderave is a boxed Float, so it is null until set. Using it in arithmetic, or
                 * assigning it to a primitive float, unboxes it and throws NullPointerException
                 * when it is null.
                 */
                private Float orderave;
                /**
                 * storecome and the other plain counts stay text. Integer.parseInt turns "9" into
                 * 9 but throws NumberFormatException on "" or on decimal text such as "2.00".
                 */
                private String storecome;
                private Float storeave;
                private String jcstorecome;
                /**
                 * jcstoreave, cfstoreave and cfjcstoreave are Float like orderave, so the same
                 * null-until-set rule applies to them; their partners jcstorecome, cfstorecome and
                 * cfjcstorecome stay text.
                 */
                private Float jcstoreave;
                private String cfstorecome;
                private Float cfstoreave;
                private String cfjcstorecome;
                private Float cfjcstoreave;
                /**
                 * salesum as a Float keeps only about seven significant digits, so large sums lose
                 * cents: 123456.78 is held as 123456.78125.
                 */
                private Float salesum;
                private Float saleave;
                private String ordernum;
                private String marknum;
                /**
                 * markave is "3" in the sample, with no decimal point. Held as a Float it prints
                 * through Float.toString as "3.0", so showing it directly would not match the
                 * incoming text.
                 */
                private Float markave;
                private String newphonenum;
                private Float newphoneave;
                private String phonenum;
                /**
                 * phoneave is "3.00" and phonenum is "10" in the sample; nothing here derives one
                 * from the other, and both are kept exactly as set.
                 */
                private Float phoneave;

                /**
                 * The accessors in this class pass values through unchanged: nothing is parsed,
                 * rounded or checked here, so conversions and null checks belong to the caller.
                 */
                public String getTracknum() {
                    return tracknum;
                }

                public void setTracknum(String tracknum) {
                    this.tracknum = tracknum;
                }

                /**
                 * Compare returned Float values with equals or floatValue(), not ==, because == on
                 * two Float objects compares references and can be false for equal values.
                 */
                public Float getOrderave() {
                    return orderave;
                }

                public void setOrderave(Float orderave) {
                    this.orderave = orderave;
                }

                public String getStorecome() {
                    return storecome;
                }

                public void setStorecome(String storecome) {
                    this.storecome = storecome;
                }

                public Float getStoreave() {
                    return storeave;
                }

                public void setStoreave(Float storeave) {
                    this.storeave = storeave;
                }

                public String getJcstorecome() {
                    return jcstorecome;
                }

                public void setJcstorecome(String jcstorecome) {
                    this.jcstorecome = jcstorecome;
                }

                public Float getJcstoreave() {
                    return jcstoreave;
                }

                public void setJcstoreave(Float jcstoreave) {
                    this.jcstoreave = jcstoreave;
                }

                public String getCfstorecome() {
                    return cfstorecome;
                }

                public void setCfstorecome(String cfstorecome) {
                    this.cfstorecome = cfstorecome;
                }

                public Float getCfstoreave() {
                    return cfstoreave;
                }

                public void setCfstoreave(Float cfstoreave) {
                    this.cfstoreave = cfstoreave;
                }

                public String getCfjcstorecome() {
                    return cfjcstorecome;
                }

                public void setCfjcstorecome(String cfjcstorecome) {
                    this.cfjcstorecome = cfjcstorecome;
                }

                public Float getCfjcstoreave() {
                    return cfjcstoreave;
                }

                public void setCfjcstoreave(Float cfjcstoreave) {
                    this.cfjcstoreave = cfjcstoreave;
                }

                public Float getSalesum() {
                    return salesum;
                }

                /**
                 * Accepts null, which puts the value back into the unset state.
                 */
                public void setSalesum(Float salesum) {
                    this.salesum = salesum;
                }

                public Float getSaleave() {
                    return saleave;
                }

                public void setSaleave(Float saleave) {
                    this.saleave = saleave;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public String getMarknum() {
                    return marknum;
                }

                public void setMarknum(String marknum) {
                    this.marknum = marknum;
                }

                public Float getMarkave() {
                    return markave;
                }

                public void setMarkave(Float markave) {
                    this.markave = markave;
                }

                public String getNewphonenum() {
                    return newphonenum;
                }

                public void setNewphonenum(String newphonenum) {
                    this.newphonenum = newphonenum;
                }

                public Float getNewphoneave() {
                    return newphoneave;
                }

                public void setNewphoneave(Float newphoneave) {
                    this.newphoneave = newphoneave;
                }

                public String getPhonenum() {
                    return phonenum;
                }

                public void setPhonenum(String phonenum) {
                    this.phonenum = phonenum;
                }

                public Float getPhoneave() {
                    return phoneave;
                }

                public void setPhoneave(Float phoneave) {
                    this.phoneave = phoneave;
                }
            }

            /**
             * sell is text but percent is a primitive double, so percent reads 0.0 when never set
             * and can never be null, unlike the Float fields of FirstBean.
             */
            public static class SecondBean {
                /**
                 * sell : 0
                 * percent : 0
                 */

                private String sell;
                private double percent;

                public String getSell() {
                    return sell;
                }

                public void setSell(String sell) {
                    this.sell = sell;
                }

                /**
                 * Returns a primitive double, so the result needs no null check.
                 */
                public double getPercent() {
                    return percent;
                }

                /**
                 * Stores any double as given, including negative values and NaN; no range is
                 * enforced here, so callers that display it must handle whatever arrives.
                 */
                public void setPercent(double percent) {
                    this.percent = percent;
                }
            }

            /**
             * Four independent text fields; in the sample star is "0", type is "3" and level is
             * "A". The class ties none of them together, so a level does not change when type or
             * star is set.
             */
            public static class FourBean {
                /**
                 * star : 0
                 * type : 3
                 * level : A
                 * content : 优秀
                 */

                private String star;
                /**
                 * type holds number-like text such as "3". Test it with "3".equals(type), which
                 * also copes with a null type, rather than with ==, which compares string
                 * references.
                 */
                private String type;
                private String level;
                private String content;

                public String getStar() {
                    return star;
                }

                public void setStar(String star) {
                    this.star = star;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                /**
                 * content holds free text that is stored and returned as given, with no link to
                 * level.
                 */
                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * Holds overall figures and three groups prefixed a_, b_ and c_, each with total,
             * tracknum, lossnum and expectPrice, all as text. In the sample the group totals 1.00
             * + 1.00 + 2.00 make the overall 4, and the group tracknums 1 + 0 + 2 make 3, but
             * nothing here computes or checks those sums.
             */
            public static class FiveBean {
                /**
                 * total : 4
                 * tracknum : 3
                 * lossnum : 0
                 * expectprice : 100.00
                 * a_total : 1.00
                 * a_tracknum : 1
                 * a_lossnum : 0
                 * a_expectPrice : 100.00
                 * b_total : 1.00
                 * b_tracknum : 0
                 * b_lossnum : 0
                 * b_expectPrice : 0.00
                 * c_total : 2.00
                 * c_tracknum : 2
                 * c_lossnum : 0
                 * c_expectPrice : 100.00
                 */

                private String total;
                private String tracknum;
                private String lossnum;
                /**
                 * expectprice is spelled with a lowercase p, while the group fields are
                 * a_expectPrice, b_expectPrice and c_expectPrice. The field names match the sample
                 * keys letter for letter, so keep each spelling as it is.
                 */
                private String expectprice;
                /**
                 * a_total arrives as "1.00" while total arrives as "4". Integer.parseInt("1.00")
                 * throws NumberFormatException, so read these values with Double.parseDouble or
                 * new BigDecimal, which accept both forms.
                 */
                private String a_total;
                private String a_tracknum;
                private String a_lossnum;
                private String a_expectPrice;
                private String b_total;
                private String b_tracknum;
                private String b_lossnum;
                private String b_expectPrice;
                private String c_total;
                private String c_tracknum;
                private String c_lossnum;
                private String c_expectPrice;

                /**
                 * Getters in this class return the stored text unchanged, or null when it was
                 * never set.
                 */
                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getTracknum() {
                    return tracknum;
                }

                public void setTracknum(String tracknum) {
                    this.tracknum = tracknum;
                }

                public String getLossnum() {
                    return lossnum;
                }

                public void setLossnum(String lossnum) {
                    this.lossnum = lossnum;
                }

                public String getExpectprice() {
                    return expectprice;
                }

                public void setExpectprice(String expectprice) {
                    this.expectprice = expectprice;
                }

                public String getA_total() {
                    return a_total;
                }

                public void setA_total(String a_total) {
                    this.a_total = a_total;
                }

                public String getA_tracknum() {
                    return a_tracknum;
                }

                public void setA_tracknum(String a_tracknum) {
                    this.a_tracknum = a_tracknum;
                }

                public String getA_lossnum() {
                    return a_lossnum;
                }

                public void setA_lossnum(String a_lossnum) {
                    this.a_lossnum = a_lossnum;
                }

                /**
                 * The group getters follow the capital-P spelling, as in getA_expectPrice, unlike
                 * getExpectprice above.
                 */
                public String getA_expectPrice() {
                    return a_expectPrice;
                }

                public void setA_expectPrice(String a_expectPrice) {
                    this.a_expectPrice = a_expectPrice;
                }

                public String getB_total() {
                    return b_total;
                }

                public void setB_total(String b_total) {
                    this.b_total = b_total;
                }

                public String getB_tracknum() {
                    return b_tracknum;
                }

                public void setB_tracknum(String b_tracknum) {
                    this.b_tracknum = b_tracknum;
                }

                public String getB_lossnum() {
                    return b_lossnum;
                }

                public void setB_lossnum(String b_lossnum) {
                    this.b_lossnum = b_lossnum;
                }

                public String getB_expectPrice() {
                    return b_expectPrice;
                }

                public void setB_expectPrice(String b_expectPrice) {
                    this.b_expectPrice = b_expectPrice;
                }

                public String getC_total() {
                    return c_total;
                }

                public void setC_total(String c_total) {
                    this.c_total = c_total;
                }

                public String getC_tracknum() {
                    return c_tracknum;
                }

                public void setC_tracknum(String c_tracknum) {
                    this.c_tracknum = c_tracknum;
                }

                public String getC_lossnum() {
                    return c_lossnum;
                }

                public void setC_lossnum(String c_lossnum) {
                    this.c_lossnum = c_lossnum;
                }

                public String getC_expectPrice() {
                    return c_expectPrice;
                }

                public void setC_expectPrice(String c_expectPrice) {
                    this.c_expectPrice = c_expectPrice;
                }

                /**
                 * Joins all sixteen fields in declaration order, each in single quotes after its
                 * name. A null field prints as 'null', because string concatenation turns null
                 * into "null". With the sample values the result begins FiveBean{total='4',
                 * tracknum='3', lossnum='0', expectprice='100.00', and ends with
                 * c_expectPrice='100.00'}.
                 */
                @Override
                public String toString() {
                    return "FiveBean{" +
                            "total='" + total + '\'' +
                            ", tracknum='" + tracknum + '\'' +
                            ", lossnum='" + lossnum + '\'' +
                            ", expectprice='" + expectprice + '\'' +
                            ", a_total='" + a_total + '\'' +
                            ", a_tracknum='" + a_tracknum + '\'' +
                            ", a_lossnum='" + a_lossnum + '\'' +
                            ", a_expectPrice='" + a_expectPrice + '\'' +
                            ", b_total='" + b_total + '\'' +
                            ", b_tracknum='" + b_tracknum + '\'' +
                            ", b_lossnum='" + b_lossnum + '\'' +
                            ", b_expectPrice='" + b_expectPrice + '\'' +
                            ", c_total='" + c_total + '\'' +
                            ", c_tracknum='" + c_tracknum + '\'' +
                            ", c_lossnum='" + c_lossnum + '\'' +
                            ", c_expectPrice='" + c_expectPrice + '\'' +
                            '}';
                }
            }

            /**
             * Thirteen text fields built on five stems, wxstore, wxcus, wxmoney, wxrecommend and
             * wxorder. Each stem has a total variant, and only wxstore, wxmoney and wxorder also
             * have an ave variant.
             */
            public static class SixBean {
                /**
                 * wxstore : 0
                 * wxstoreave : 0
                 * wxstoretotal : 0
                 * wxcus : 0
                 * wxcustotal : 0
                 * wxmoney : 0
                 * wxmoneyave : 0
                 * wxmoneytotal : 0
                 * wxrecommend : 0
                 * wxrecommendtotal : 0
                 * wxorder : 0
                 * wxorderave : 0.00
                 * wxordertotal : 0
                 */

                private String wxstore;
                private String wxstoreave;
                private String wxstoretotal;
                private String wxcus;
                private String wxcustotal;
                private String wxmoney;
                private String wxmoneyave;
                private String wxmoneytotal;
                private String wxrecommend;
                private String wxrecommendtotal;
                private String wxorder;
                /**
                 * wxorderave is "0.00" in the sample while wxmoneyave and wxstoreave are "0", so
                 * the text format varies. A check like equals("0") misses "0.00", while comparing
                 * after Double.parseDouble treats both as 0.0.
                 */
                private String wxorderave;
                private String wxordertotal;

                /**
                 * Accessors store and return the text exactly as given; no parsing happens in this
                 * class.
                 */
                public String getWxstore() {
                    return wxstore;
                }

                public void setWxstore(String wxstore) {
                    this.wxstore = wxstore;
                }

                public String getWxstoreave() {
                    return wxstoreave;
                }

                public void setWxstoreave(String wxstoreave) {
                    this.wxstoreave = wxstoreave;
                }

                public String getWxstoretotal() {
                    return wxstoretotal;
                }

                public void setWxstoretotal(String wxstoretotal) {
                    this.wxstoretotal = wxstoretotal;
                }

                public String getWxcus() {
                    return wxcus;
                }

                public void setWxcus(String wxcus) {
                    this.wxcus = wxcus;
                }

                public String getWxcustotal() {
                    return wxcustotal;
                }

                public void setWxcustotal(String wxcustotal) {
                    this.wxcustotal = wxcustotal;
                }

                public String getWxmoney() {
                    return wxmoney;
                }

                public void setWxmoney(String wxmoney) {
                    this.wxmoney = wxmoney;
                }

                public String getWxmoneyave() {
                    return wxmoneyave;
                }

                public void setWxmoneyave(String wxmoneyave) {
                    this.wxmoneyave = wxmoneyave;
                }

                public String getWxmoneytotal() {
                    return wxmoneytotal;
                }

                public void setWxmoneytotal(String wxmoneytotal) {
                    this.wxmoneytotal = wxmoneytotal;
                }

                public String getWxrecommend() {
                    return wxrecommend;
                }

                public void setWxrecommend(String wxrecommend) {
                    this.wxrecommend = wxrecommend;
                }

                public String getWxrecommendtotal() {
                    return wxrecommendtotal;
                }

                public void setWxrecommendtotal(String wxrecommendtotal) {
                    this.wxrecommendtotal = wxrecommendtotal;
                }

                public String getWxorder() {
                    return wxorder;
                }

                public void setWxorder(String wxorder) {
                    this.wxorder = wxorder;
                }

                public String getWxorderave() {
                    return wxorderave;
                }

                public void setWxorderave(String wxorderave) {
                    this.wxorderave = wxorderave;
                }

                public String getWxordertotal() {
                    return wxordertotal;
                }

                public void setWxordertotal(String wxordertotal) {
                    this.wxordertotal = wxordertotal;
                }
            }

            /**
             * Eight text fields in two groups, all_ and store_, each with storenum, salesnum,
             * robnum and rate; the two groups mirror each other field for field.
             */
            public static class SevenBean {
                /**
                 * all_storenum : 1
                 * all_salesnum : 1
                 * all_robnum : 1
                 * all_rate : 50%
                 * store_storenum : 1
                 * store_salesnum : 1
                 * store_robnum : 1
                 * store_rate : 50%
                 */

                private String all_storenum;
                private String all_salesnum;
                private String all_robnum;
                /**
                 * all_rate carries a trailing percent sign ("50%"), so it stays text.
                 * Double.parseDouble("50%") throws NumberFormatException, while
                 * Double.parseDouble(all_rate.replace("%", "")) gives 50.0.
                 */
                private String all_rate;
                private String store_storenum;
                private String store_salesnum;
                private String store_robnum;
                /**
                 * store_rate uses the same "50%" form. The class computes no rate from the counts
                 * beside it and keeps whatever text is set, so a rate and its counts may disagree.
                 */
                private String store_rate;

                public String getAll_storenum() {
                    return all_storenum;
                }

                public void setAll_storenum(String all_storenum) {
                    this.all_storenum = all_storenum;
                }

                public String getAll_salesnum() {
                    return all_salesnum;
                }

                public void setAll_salesnum(String all_salesnum) {
                    this.all_salesnum = all_salesnum;
                }

                public String getAll_robnum() {
                    return all_robnum;
                }

                public void setAll_robnum(String all_robnum) {
                    this.all_robnum = all_robnum;
                }

                public String getAll_rate() {
                    return all_rate;
                }

                public void setAll_rate(String all_rate) {
                    this.all_rate = all_rate;
                }

                public String getStore_storenum() {
                    return store_storenum;
                }

                public void setStore_storenum(String store_storenum) {
                    this.store_storenum = store_storenum;
                }

                public String getStore_salesnum() {
                    return store_salesnum;
                }

                public void setStore_salesnum(String store_salesnum) {
                    this.store_salesnum = store_salesnum;
                }

                public String getStore_robnum() {
                    return store_robnum;
                }

                public void setStore_robnum(String store_robnum) {
                    this.store_robnum = store_robnum;
                }

                public String getStore_rate() {
                    return store_rate;
                }

                public void setStore_rate(String store_rate) {
                    this.store_rate = store_rate;
                }
            }

            /**
             * One entry of the third list, with name, total, scoreDiff and percent all as text.
             * Its percent is a String, unlike SecondBean's double percent, so code shared between
             * the two must parse this one first.
             */
            public static class ThirdBean {
                /**
                 * name
                 * total : 1072.97
                 * scoreDiff : 0
                 * percent : 0
                 */

                private String name;
                /**
                 * total is "1072.97" in the sample. As text it keeps the exact digits, and new
                 * BigDecimal(total) preserves them, whereas Float.parseFloat returns only the
                 * nearest float.
                 */
                private String total;
                /**
                 * scoreDiff is the only camelCase field here, matching its sample key; its
                 * accessors are getScoreDiff and setScoreDiff.
                 */
                private String scoreDiff;
                private String percent;

                /**
                 * name is an empty string in the sample, so display code should treat "" and null
                 * alike as a missing name.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getScoreDiff() {
                    return scoreDiff;
                }

                public void setScoreDiff(String scoreDiff) {
                    this.scoreDiff = scoreDiff;
                }

                public String getPercent() {
                    return percent;
                }

                /**
                 * Stores any text as given, so "0", "" and null all pass through unchecked.
                 */
                public void setPercent(String percent) {
                    this.percent = percent;
                }
            }
        }
    }
}
