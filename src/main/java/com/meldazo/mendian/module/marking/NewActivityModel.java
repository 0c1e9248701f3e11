/*
 * Holds an int status and a result block with success, msg, return_msg and a single DataBean of
 * appid, partnerid, prepayid, package, noncestr, timestamp, open_id and paySign. Every level is a
 * mutable bean with a getter and setter for each field. Apart from field names, the only key
 * mapping is the annotation that binds packageX to "package".
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;
import com.google.gson.annotations.SerializedName;

public class NewActivityModel extends BaseModel{

    private int status;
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

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * return_msg is kept beside msg as a separate field, and neither value is derived from the
         * other.
         */
        private String return_msg;
        private DataBean data;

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

        public String getReturn_msg() {
            return return_msg;
        }

        public void setReturn_msg(String return_msg) {
            this.return_msg = return_msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a reserved word in Java and cannot be a field name, so the field is
             * called packageX. This annotation makes Gson read and write it under the key
             * "package". The field can be renamed safely, but dropping or changing the annotation
             * makes Gson use the field name as the key, so the "package" value would then be
             * ignored.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * An int, so it only holds whole numbers within the int range. If no value is
             * supplied, it stays at 0.
             */
            private int timestamp;
            private String open_id;
            private String paySign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public String getOpen_id() {
                return open_id;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }

            public String getPaySign() {
                return paySign;
            }

            public void setPaySign(String paySign) {
                this.paySign = paySign;
            }
        }
    }
}
