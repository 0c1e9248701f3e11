/*
 * Holds the parsed category response that VideoActivity turns into tabs and pages. Status 0 marks
 * success, and result.data lists the categories in display order, each with a style id passed to
 * its page, a name, and an optional count shown after the name. The select flag is set on the
 * client only and marks the highlighted tab.
 */
package com.meldazo.video;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

public class VideoStyleBean extends BaseModeltwo {


    /**
     * result : {"data":[{"style_id":"1","name":"全部","num":"10"},{"style_id":"2","name":"强肾","num":0},{"style_id":"5","name":"桃花","num":"2"}],"success":"1","msg":"获取成功","totle":"12"}
     * status : 0
     */

    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {
        /**
         * data : [{"style_id":"1","name":"全部","num":"10"},{"style_id":"2","name":"强肾","num":0},{"style_id":"5","name":"桃花","num":"2"}]
         * success : 1
         * msg : 获取成功
         * totle : 12
         */

        private int success;
        private String msg;
        private String totle;
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * VideoActivity shows this as a toast when status is not 0.
         */
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTotle() {
            return totle;
        }

        public void setTotle(String totle) {
            this.totle = totle;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * style_id : 1
             * name : 全部
             * num : 10
             */

            private String style_id;
            private String name;
            /**
             * Kept as a string, although the sample has both "10" and 0; VideoActivity shows the
             * name alone when it is empty or "0".
             */
            private String num;
            /**
             * Not part of the server sample; a freshly parsed item starts false, and VideoActivity
             * sets it on one item of the tab row at a time.
             */
            private boolean select=false;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * getvideoStyletwo compares these ids, in order, with the ones the pages were built
             * from to decide whether to rebuild.
             */
            public String getStyle_id() {
                return style_id;
            }

            public void setStyle_id(String style_id) {
                this.style_id = style_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }


        }
    }
}
