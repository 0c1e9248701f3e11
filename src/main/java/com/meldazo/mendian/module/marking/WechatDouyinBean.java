/*
 * Holds a two-level response: an int status beside a ResultDTO, which carries a success int, a msg
 * and a DataDTO of four String values. Each level is filled and read only through plain setters
 * and getters, with no checks or conversion.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

public class WechatDouyinBean  extends BaseModel {

    /**
     * Null until setResult is called, so getResult().getData() needs a null check on a bean that
     * was never filled.
     */
    private ResultDTO result;
    /**
     * Both this status and success in ResultDTO are 0 when never set, so 0 cannot tell "unset"
     * apart from a stored 0.
     */
    private int status;

    public ResultDTO getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultDTO {

        private DataDTO data;
        private String msg;
        private int success;

        public DataDTO getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * All four fields start null; each getter hands back whatever String was last stored, null
         * included.
         */
        public static class DataDTO {

            private String dy_shouquan;
            private String dy_shouquan_link;
            private String union_id;
            private String wechat_img;

            public String getDy_shouquan() {
                return dy_shouquan;
            }

            public String getDy_shouquan_link() {
                return dy_shouquan_link;
            }

            public String getUnion_id() {
                return union_id;
            }

            public String getWechat_img() {
                return wechat_img;
            }

            public void setDy_shouquan(String dy_shouquan) {
                this.dy_shouquan = dy_shouquan;
            }

            public void setDy_shouquan_link(String dy_shouquan_link) {
                this.dy_shouquan_link = dy_shouquan_link;
            }

            public void setUnion_id(String union_id) {
                this.union_id = union_id;
            }

            public void setWechat_img(String wechat_img) {
                this.wechat_img = wechat_img;
            }
        }
    }
}
