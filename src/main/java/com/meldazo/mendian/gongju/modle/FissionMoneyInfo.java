/*
 * Holds a reply with an int status and a ResultBean carrying acount, a success flag, msg,
 * line_time, return_amount and a list of DataBean rows, each with type, money, nickname and time
 * as strings. The class only stores and returns values; amounts and times stay text, so any
 * arithmetic or date handling falls to the caller. Because BaseModel is the parent type, code
 * written against BaseModel can take this class.
 */
package com.meldazo.mendian.gongju.modle;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * 可提现资金
 */

public class FissionMoneyInfo extends BaseModel {

    private int status;
    private ResultBean result;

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

        private String acount;
        /**
         * An unset success stays 0, the Java default for an int field, so 0 cannot tell a failed
         * reply from a missing value.
         */
        private int success;
        private String msg;
        private String line_time;
        private String return_amount;
        /**
         * Null until set; callers iterating it must check, since no empty list is created here.
         */
        private List<DataBean> data;

        public String getAcount() {
            return acount;
        }

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getLine_time() {
            return line_time;
        }

        public String getReturn_amount() {
            return return_amount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setAcount(String acount) {
            this.acount = acount;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setLine_time(String line_time) {
            this.line_time = line_time;
        }

        public void setReturn_amount(String return_amount) {
            this.return_amount = return_amount;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested, so a row can be built without an enclosing ResultBean instance.
         */
        public static class DataBean {

            private String type;
            private String money;
            private String nickname;
            private String time;

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTime() {
                return time;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
