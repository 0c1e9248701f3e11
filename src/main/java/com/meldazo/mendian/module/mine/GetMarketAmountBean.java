/*
 * Holds a reply with a success code, a message, money and total strings, and a list of tool
 * entries, each with its own status, message, name and count.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevVR/marketTool.
 */
public class GetMarketAmountBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        private String money;
        private List<ToolBean> tool;
        private String total;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getMoney() {
            return money;
        }

        public List<ToolBean> getTool() {
            return tool;
        }

        public String getTotal() {
            return total;
        }

        public static class ToolBean {

            /**
             * Each tool carries its own status and msg, separate from the result's success and
             * msg.
             */
            private String status;
            private String msg;
            private String name;
            /**
             * Text, so totals across tools need parsing first: adding "2" and "3" as strings gives
             * "23".
             */
            private String num;

            public String getStatus() {
                return status;
            }

            public String getMsg() {
                return msg;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
