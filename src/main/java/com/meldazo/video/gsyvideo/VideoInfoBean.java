/*
 * Models a video detail response as plain mutable holders. The outer object carries a status code
 * and a result, and the result carries one video's data, a message, a success flag and a list of
 * related entries. Each field is a String, int, nested bean or list, with a matching getter and
 * setter and no validation. Any field therefore stays null or zero until it is set.
 */
package com.meldazo.video.gsyvideo;

import com.meldazo.base.BaseModeltwo;

import java.io.Serializable;
import java.util.List;

public class VideoInfoBean extends BaseModeltwo {


    /**
     * Groups the payload: data for the requested video, msg, relevant for the related entries, and
     * success as an int. relevant stays null unless setRelevant is called, so iterating it without
     * a check can throw.
     */
    public static class ResultBean {
        private DataBean data;
        private String msg;
        private List<RelevantBean> relevant;
        private int success;

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public List<RelevantBean> getRelevant() {
            return relevant;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRelevant(List<RelevantBean> relevant) {
            this.relevant = relevant;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * One related entry holding img, long_time, tittle and video_id, all as Strings. Of the
         * three nested types, only this one implements Serializable, so a single entry can be
         * written with Java serialization on its own.
         */
        public static class RelevantBean implements Serializable {
            private String img;
            private String long_time;
            private String tittle;
            private String video_id;

            public String getImg() {
                return img;
            }

            public String getLong_time() {
                return long_time;
            }

            public String getTittle() {
                return tittle;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLong_time(String long_time) {
                this.long_time = long_time;
            }

            public void setTittle(String tittle) {
                this.tittle = tittle;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }
        }

        /**
         * The requested video's details. Every field, including dzdc_num and style_id, is a plain
         * String with no conversion, so the caller must parse any other type itself.
         */
        public static class DataBean {
            private String content;
            private String dzdc_num;
            private String long_time;
            private String style_id;
            private String tittle;
            private String video_link;

            public String getContent() {
                return content;
            }

            public String getDzdc_num() {
                return dzdc_num;
            }

            public String getLong_time() {
                return long_time;
            }

            public String getStyle_id() {
                return style_id;
            }

            public String getTittle() {
                return tittle;
            }

            public String getVideo_link() {
                return video_link;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDzdc_num(String dzdc_num) {
                this.dzdc_num = dzdc_num;
            }

            public void setLong_time(String long_time) {
                this.long_time = long_time;
            }

            public void setStyle_id(String style_id) {
                this.style_id = style_id;
            }

            public void setTittle(String tittle) {
                this.tittle = tittle;
            }

            public void setVideo_link(String video_link) {
                this.video_link = video_link;
            }
        }
    }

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
     * These fields are declared after the accessors. result starts as null and status as 0 until
     * setResult and setStatus are called.
     */
    private ResultBean result;
    private int status;
}
