/*
 * Holds two Strings, c and m, and a DBean d. The DBean carries totalCount, count, a hasMore flag
 * and a list of ResultBean entries. Each entry mixes text ids, names, picture and URL strings with
 * numeric times and areas. Unlike most of the beans alongside it, it uses camelCase fields and has
 * neither a status/success envelope nor a base class, and every method only reads or writes one
 * field.
 */
package com.meldazo.mendian.activity.wode.bean;

import java.util.List;

/**
 * No constructor is declared, so fields start as null, or as 0 and false for the primitives in
 * DBean and ResultBean, until they are set.
 */
public class SolutionListBean {

    private String c;
    private DBean d;
    private String m;

    public String getC() {
        return c;
    }

    public DBean getD() {
        return d;
    }

    public String getM() {
        return m;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public void setM(String m) {
        this.m = m;
    }

    /**
     * Static nested. totalCount, count and hasMore are stored separately, so nothing keeps count
     * equal to the size of result or keeps hasMore consistent with the two counts.
     */
    public static class DBean {

        private int totalCount;
        private int count;
        private boolean hasMore;
        private List<ResultBean> result;

        public int getTotalCount() {
            return totalCount;
        }

        public int getCount() {
            return count;
        }

        /**
         * Uses the is prefix that the JavaBeans convention gives boolean properties, so the
         * property name is hasMore; it reads false until set.
         */
        public boolean isHasMore() {
            return hasMore;
        }

        /**
         * Returns the held list itself, or null when unset; the list may also be empty while
         * totalCount is nonzero, since the two are not linked.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Mixes types: status and srcArea are int, created and modifiedTime are long, area is
         * double, and the rest are Strings. An unset numeric field reads back as 0 and an unset
         * text field as null.
         */
        public static class ResultBean {

            private String name;
            private String commName;
            private String city;
            private int status;
            private String designId;
            private String specName;
            private String planId;
            private String planPic;
            private String designPanoUrl;
            /**
             * created and modifiedTime are plain longs; this class applies no unit or conversion
             * to them.
             */
            private long created;
            private long modifiedTime;
            private int srcArea;
            /**
             * area is a double while srcArea is an int, and neither is derived from the other. For
             * example, setArea(89.5) leaves srcArea at 0.
             */
            private double area;
            private String coverPic;

            public String getName() {
                return name;
            }

            public String getCommName() {
                return commName;
            }

            public String getCity() {
                return city;
            }

            public int getStatus() {
                return status;
            }

            public String getDesignId() {
                return designId;
            }

            public String getSpecName() {
                return specName;
            }

            public String getPlanId() {
                return planId;
            }

            public String getPlanPic() {
                return planPic;
            }

            public String getDesignPanoUrl() {
                return designPanoUrl;
            }

            public long getCreated() {
                return created;
            }

            public long getModifiedTime() {
                return modifiedTime;
            }

            public int getSrcArea() {
                return srcArea;
            }

            public double getArea() {
                return area;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCommName(String commName) {
                this.commName = commName;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDesignId(String designId) {
                this.designId = designId;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public void setPlanPic(String planPic) {
                this.planPic = planPic;
            }

            public void setDesignPanoUrl(String designPanoUrl) {
                this.designPanoUrl = designPanoUrl;
            }

            public void setCreated(long created) {
                this.created = created;
            }

            public void setModifiedTime(long modifiedTime) {
                this.modifiedTime = modifiedTime;
            }

            public void setSrcArea(int srcArea) {
                this.srcArea = srcArea;
            }

            public void setArea(double area) {
                this.area = area;
            }

            /**
             * Like every setter here, it stores the argument directly and accepts null.
             */
            public void setCoverPic(String coverPic) {
                this.coverPic = coverPic;
            }
        }
    }
}
