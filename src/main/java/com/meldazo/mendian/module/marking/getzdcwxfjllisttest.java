/*
 * Mirrors a paged reply whose top level carries ret, msg and a body rather than status and result.
 * The body holds a list of row records and one page descriptor. Each row mixes text fields, two
 * int ids, one double and one field typed Object, and the page descriptor holds four ints.
 * Accessors only read or replace one field and return stored references, so nothing here computes
 * paging or checks rows against the page counts.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class getzdcwxfjllisttest extends BaseModel {

    /**
     * body stays null until set, so reaching rows through getBody().getBodyPage() needs a null
     * check at each step.
     */
    private BodyBean body;
    private String msg;
    /**
     * ret is an int defaulting to 0, so an absent value can't be told apart from 0.
     */
    private int ret;

    public BodyBean getBody() {
        return body;
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * bodyPage and page are set independently. Nothing ties the size of bodyPage to pageSize, and
     * either may be null if the reply left it out.
     */
    public static class BodyBean {

        private List<BodyPageBean> bodyPage;
        private PageBean page;

        public List<BodyPageBean> getBodyPage() {
            return bodyPage;
        }

        public PageBean getPage() {
            return page;
        }

        public void setBodyPage(List<BodyPageBean> bodyPage) {
            this.bodyPage = bodyPage;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class BodyPageBean {

            private String cwxfjl_cjsj;
            /**
             * A double, so decimal values are held in binary floating point and may not be exact,
             * e.g. 0.1 + 0.2 gives 0.30000000000000004. Summing or comparing them needs rounding
             * or conversion to BigDecimal.
             */
            private double cwxfjl_je;
            private String cwxfjl_mc;
            /**
             * cwxfjl_qyxxid and cwxfjl_userid are ints: they default to 0 when absent and hold
             * values only up to 2147483647.
             */
            private int cwxfjl_qyxxid;
            private String cwxfjl_ry;
            private String cwxfjl_sy;
            private int cwxfjl_userid;
            private String qyxx_fddbr;
            private String qyxx_mc;
            private String qyxx_qydz;
            private String qyxx_qylxfs;
            /**
             * Typed Object, so it holds whatever value the filler supplies, possibly null. A
             * caller must check its runtime type before casting or it gets a ClassCastException.
             */
            private Object qyxx_structqyno;
            /**
             * The remaining fields are Strings and are stored as given, with no format check.
             */
            private String qyxx_tyshxydm;
            private String user_account;
            private String user_phone;
            private String user_xm;

            public String getCwxfjl_cjsj() {
                return cwxfjl_cjsj;
            }

            public double getCwxfjl_je() {
                return cwxfjl_je;
            }

            public String getCwxfjl_mc() {
                return cwxfjl_mc;
            }

            public int getCwxfjl_qyxxid() {
                return cwxfjl_qyxxid;
            }

            public String getCwxfjl_ry() {
                return cwxfjl_ry;
            }

            public String getCwxfjl_sy() {
                return cwxfjl_sy;
            }

            public int getCwxfjl_userid() {
                return cwxfjl_userid;
            }

            public String getQyxx_fddbr() {
                return qyxx_fddbr;
            }

            public String getQyxx_mc() {
                return qyxx_mc;
            }

            public String getQyxx_qydz() {
                return qyxx_qydz;
            }

            public String getQyxx_qylxfs() {
                return qyxx_qylxfs;
            }

            public Object getQyxx_structqyno() {
                return qyxx_structqyno;
            }

            public String getQyxx_tyshxydm() {
                return qyxx_tyshxydm;
            }

            public String getUser_account() {
                return user_account;
            }

            public String getUser_phone() {
                return user_phone;
            }

            public String getUser_xm() {
                return user_xm;
            }

            public void setCwxfjl_cjsj(String cwxfjl_cjsj) {
                this.cwxfjl_cjsj = cwxfjl_cjsj;
            }

            public void setCwxfjl_je(double cwxfjl_je) {
                this.cwxfjl_je = cwxfjl_je;
            }

            public void setCwxfjl_mc(String cwxfjl_mc) {
                this.cwxfjl_mc = cwxfjl_mc;
            }

            public void setCwxfjl_qyxxid(int cwxfjl_qyxxid) {
                this.cwxfjl_qyxxid = cwxfjl_qyxxid;
            }

            public void setCwxfjl_ry(String cwxfjl_ry) {
                this.cwxfjl_ry = cwxfjl_ry;
            }

            public void setCwxfjl_sy(String cwxfjl_sy) {
                this.cwxfjl_sy = cwxfjl_sy;
            }

            public void setCwxfjl_userid(int cwxfjl_userid) {
                this.cwxfjl_userid = cwxfjl_userid;
            }

            public void setQyxx_fddbr(String qyxx_fddbr) {
                this.qyxx_fddbr = qyxx_fddbr;
            }

            public void setQyxx_mc(String qyxx_mc) {
                this.qyxx_mc = qyxx_mc;
            }

            public void setQyxx_qydz(String qyxx_qydz) {
                this.qyxx_qydz = qyxx_qydz;
            }

            public void setQyxx_qylxfs(String qyxx_qylxfs) {
                this.qyxx_qylxfs = qyxx_qylxfs;
            }

            public void setQyxx_structqyno(Object qyxx_structqyno) {
                this.qyxx_structqyno = qyxx_structqyno;
            }

            public void setQyxx_tyshxydm(String qyxx_tyshxydm) {
                this.qyxx_tyshxydm = qyxx_tyshxydm;
            }

            public void setUser_account(String user_account) {
                this.user_account = user_account;
            }

            public void setUser_phone(String user_phone) {
                this.user_phone = user_phone;
            }

            public void setUser_xm(String user_xm) {
                this.user_xm = user_xm;
            }
        }

        /**
         * Holds paging counters only. In the sample, 578 entries at 10 per page give 57.8, rounded
         * up to 58 pages, but this class neither computes nor checks that relation, so each value
         * is whatever was set.
         */
        public static class PageBean {
            /**
             * pageNo : 1
             * pageSize : 10
             * totalCount : 578
             * totalPage : 58
             */

            private int pageNo;
            /**
             * All four are ints defaulting to 0, so a missing pageSize reads as 0 and a caller
             * dividing by it would get an ArithmeticException.
             */
            private int pageSize;
            private int totalCount;
            private int totalPage;

            public int getPageNo() {
                return pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /**
             * Setters accept any int, including zero or negatives, without checking.
             */
            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }
    }
}
