/*
 * Holds a group-list response: a top-level status plus a result with msg, success and a list of
 * group entries, matching the sample JSON above. Each entry carries group_id and group_name from
 * that sample, plus a selectstuta string that is not among the sample keys and starts as "0".
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

/**
 * 纵横、导购列表所有分组的Bean
 */
public class GroupAllBean extends BaseModeltwo {

    /**
     * result : {"data":[{"group_id":"ZH000070003","group_name":"测试二组"},{"group_id":"ZH000070002","group_name":"测试一组"},{"group_id":"ZH000070001","group_name":"测试1"}],"msg":"全部分组名称列表获取成功","success":1}
     * status : 1
     */

    private ResultBean result;
    /**
     * Top-level status, kept separate from ResultBean.success. The two are read independently.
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
     * Nested result block: a message, a success int and the group list.
     */
    public static class ResultBean {
        /**
         * data : [{"group_id":"ZH000070003","group_name":"测试二组"},{"group_id":"ZH000070002","group_name":"测试一组"},{"group_id":"ZH000070001","group_name":"测试1"}]
         * msg : 全部分组名称列表获取成功
         * success : 1
         */

        private String msg;
        private int success;
        /**
         * Stays null unless set. Nothing here substitutes an empty list, so a null check is needed
         * before iterating.
         */
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One group entry. Its setters let the selection string change without touching id or
         * name.
         */
        public static class DataBean {
            /**
             * group_id : ZH000070003
             * group_name : 测试二组
             */

            private String group_id;
            private String group_name;
            /*添加选择状态*/
            private String selectstuta = "0";


            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            /**
             * Returns "0" until setSelectstuta is called, because the field starts with that
             * value.
             */
            public String getSelectstuta() {
                return selectstuta;
            }

            /**
             * Accepts any string, including null. Nothing restricts it to particular values.
             */
            public void setSelectstuta(String selectstuta) {
                this.selectstuta = selectstuta;
            }
        }
    }
}
