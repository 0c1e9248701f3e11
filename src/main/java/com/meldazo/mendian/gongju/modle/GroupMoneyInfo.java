/*
 * Mirrors FissionMoneyInfo field for field: status, plus a ResultBean with acount, success, msg,
 * line_time, return_amount and a DataBean list of type, money, nickname and time. The two classes
 * share no code, so a field added to one reply shape has to be added here separately if this one
 * needs it. All values are plain fields behind getters and setters, with no validation or
 * conversion.
 */
package com.meldazo.mendian.gongju.modle;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class GroupMoneyInfo extends BaseModel {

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
         * Stays 0 when never set, the int default, so 0 also covers an absent value.
         */
        private int success;
        private String msg;
        private String line_time;
        private String return_amount;
        /**
         * Null until setData is called; getData returns this same list object, so changes made
         * through it show in this bean.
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
         * Each row keeps money and time as text; parse them where a number or a date is needed.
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
