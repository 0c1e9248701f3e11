/*
 * Mirrors a reply with an outer status code wrapping a result of a message, a success flag and two
 * lists, one of numeric scores and one of text labels, as the sample JSON above the fields shows.
 * Accessors only read or replace one field, and no score or share is calculated here.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class leidatubean extends BaseModel {

    /**
     * result : {"msg":"获取成功","score":[{"num":544}],"style":[{"marknamesec":"占比25.93%"},{"marknamesec":"占比17.64%"},{"marknamesec":"占比23.77%"},{"marknamesec":"占比32.64%"}],"success":1}
     * status : 200
     */

    private ResultBean result;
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

    public static class ResultBean {
        /**
         * msg : 获取成功
         * score : [{"num":544}]
         * style : [{"marknamesec":"占比25.93%"},{"marknamesec":"占比17.64%"},{"marknamesec":"占比23.77%"},{"marknamesec":"占比32.64%"}]
         * success : 1
         */

        private String msg;
        /**
         * score and style are separate lists with no link between their sizes; the sample has one
         * score entry and four style entries.
         */
        private List<ScoreBean> score;
        private List<StyleBean> style;
        private int success;

        public String getMsg() {
            return msg;
        }

        public List<ScoreBean> getScore() {
            return score;
        }

        public List<StyleBean> getStyle() {
            return style;
        }

        public int getSuccess() {
            return success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setScore(List<ScoreBean> score) {
            this.score = score;
        }

        public void setStyle(List<StyleBean> style) {
            this.style = style;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * num is an int defaulting to 0 when absent, so the sample's 544 is read straight from the
         * reply, not derived.
         */
        public static class ScoreBean {
            /**
             * num : 544
             */

            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * marknamesec keeps the whole label as text, prefix and percent sign included, so a
         * numeric share must be parsed out of it. The four sample shares add to 99.98, not 100,
         * and nothing here normalises them.
         */
        public static class StyleBean {
            /**
             * marknamesec : 占比25.93%
             */

            private String marknamesec;

            public String getMarknamesec() {
                return marknamesec;
            }

            public void setMarknamesec(String marknamesec) {
                this.marknamesec = marknamesec;
            }
        }
    }
}
