/*
 * Gson target for a reply listing label pairs: an outer status, then a result holding success, msg
 * and a flat list of DataBean rows, each naming a markname and a marknamesec. Nothing here groups
 * the rows, so building any parent and child view from them is the caller's job.
 */
package com.meldazo.mendian.activity.making.bean;

import java.util.List;

public class trackHistoryLabel extends BaseModel{

    /**
     * result : {"success":1,"msg":"获取成功","data":[{"marknamesec":"2级标签3","markname":"1级标签1"},{"marknamesec":"2级标签2","markname":"1级标签1"},{"marknamesec":"标签2","markname":"标签1"},{"marknamesec":"标签5","markname":"标签4"},{"marknamesec":"标签6","markname":"标签4"},{"marknamesec":"标签4","markname":"标签4"},{"marknamesec":"标签3","markname":"标签3"},{"marknamesec":"标签8","markname":"标签7"},{"marknamesec":"标签7","markname":"标签7"}]}
     * status : 200
     */

    private ResultBean result;
    /**
     * Separate from success inside result; the sample reply has 200 here and 1 there, and both are
     * 0 when their keys are absent.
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

    public static class ResultBean {
        /**
         * success : 1
         * msg : 获取成功
         * data : [{"marknamesec":"2级标签3","markname":"1级标签1"},{"marknamesec":"2级标签2","markname":"1级标签1"},{"marknamesec":"标签2","markname":"标签1"},{"marknamesec":"标签5","markname":"标签4"},{"marknamesec":"标签6","markname":"标签4"},{"marknamesec":"标签4","markname":"标签4"},{"marknamesec":"标签3","markname":"标签3"},{"marknamesec":"标签8","markname":"标签7"},{"marknamesec":"标签7","markname":"标签7"}]
         */

        private int success;
        private String msg;
        /**
         * Null, not empty, when the data key is missing; Gson builds the list in array order, so
         * rows keep the order of the reply.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One pair per row, so a markname repeats once for each marknamesec under it: in the
         * sample, 标签4 heads three rows, one of which pairs 标签4 with itself.
         */
        public static class DataBean {
            /**
             * marknamesec : 2级标签3
             * markname : 1级标签1
             */

            private String marknamesec;
            private String markname;

            public String getMarknamesec() {
                return marknamesec;
            }

            public String getMarkname() {
                return markname;
            }

            public void setMarknamesec(String marknamesec) {
                this.marknamesec = marknamesec;
            }

            public void setMarkname(String markname) {
                this.markname = markname;
            }
        }
    }
}
