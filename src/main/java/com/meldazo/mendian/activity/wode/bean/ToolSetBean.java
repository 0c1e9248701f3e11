/*
 * Wraps a single settings record: a status, then a ResultBean with msg and success. That
 * ResultBean's data is one DataBean object rather than a list, holding fans, fission, tool_id,
 * assemble and bargain as Strings.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

/**
 * Extends the same base.moudle BaseModel as SetStutasBean and declares no constructor, so status
 * starts at 0 and result at null.
 */
public class ToolSetBean extends BaseModel {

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

        private String msg;
        private DataBean data;
        private int success;

        public String getMsg() {
            return msg;
        }

        /**
         * Returns one DataBean or null; since data is not a list, there is no empty case to
         * handle, only null.
         */
        public DataBean getData() {
            return data;
        }

        public int getSuccess() {
            return success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Has the four fields of SetStutasBean plus tool_id; this class offers no conversion to or
         * from SetStutasBean.
         */
        public static class DataBean {

            private String fans;
            private String fission;
            private String tool_id;
            private String assemble;
            private String bargain;

            public String getFans() {
                return fans;
            }

            public String getFission() {
                return fission;
            }

            public String getTool_id() {
                return tool_id;
            }

            public String getAssemble() {
                return assemble;
            }

            public String getBargain() {
                return bargain;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public void setFission(String fission) {
                this.fission = fission;
            }

            public void setTool_id(String tool_id) {
                this.tool_id = tool_id;
            }

            public void setAssemble(String assemble) {
                this.assemble = assemble;
            }

            public void setBargain(String bargain) {
                this.bargain = bargain;
            }
        }
    }
}
