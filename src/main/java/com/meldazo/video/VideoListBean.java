/*
 * Holds the parsed response of a video list request: a status code and a result with a message, a
 * success flag, a count and a list of DataBean items. VideoListAdapter binds each DataBean into a
 * row, reading long_time as seconds in a string and if_type as the switch between its two markers.
 */
package com.meldazo.video;

import com.meldazo.base.BaseModeltwo;

import java.io.Serializable;
import java.util.List;

public class VideoListBean extends BaseModeltwo{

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

        private String msg;
        private int  success;
        private int num;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Serializable, so a whole item can be put into an Intent or Bundle. Every field is a
         * string even where the sample above shows a number.
         */
        public static class DataBean implements Serializable {
            /**
             * tittle : kjhkj
             * long_time : 4
             * video_id : 19
             * if_type : 1
             */

            private String tittle;
            /**
             * Seconds as a decimal string; VideoListAdapter parses it with Integer.valueOf and
             * formats it as minutes:seconds.
             */
            private String long_time;
            private String img;
            private String video_id;
            /**
             * In VideoListAdapter, "1" shows one marker and any other value shows the other.
             */
            private String if_type;

            public String getTittle() {
                return tittle;
            }

            public void setTittle(String tittle) {
                this.tittle = tittle;
            }

            public String getLong_time() {
                return long_time;
            }

            public void setLong_time(String long_time) {
                this.long_time = long_time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getIf_type() {
                return if_type;
            }

            public void setIf_type(String if_type) {
                this.if_type = if_type;
            }
        }
    }
}
