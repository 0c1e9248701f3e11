/*
 * Mirrors a reply in which an outer status code wraps a result of a message, a success flag and a
 * list of camera entries, each a code and a name, matching the sample JSON above the fields.
 * Accessors only read or store one field. Like enteyrecord, it extends the BaseModel from
 * com.meldazo.mendian.activity.making.bean.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.util.List;

public class getCameraInfo extends BaseModel {

    /**
     * result : {"data":[{"camera_code":"1000","camera_name":"接待区域"},{"camera_code":"2000","camera_name":"签约区域"},{"camera_code":"5000","camera_name":"门口"}],"msg":"暂未采集数据","success":1}
     * status : 200
     */

    private ResultBean result;
    /**
     * The int fields status and success default to 0 when never set, so a missing value reads the
     * same as 0.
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
         * data : [{"camera_code":"1000","camera_name":"接待区域"},{"camera_code":"2000","camera_name":"签约区域"},{"camera_code":"5000","camera_name":"门口"}]
         * msg : 暂未采集数据
         * success : 1
         */

        private List<DataBean> data;
        private String msg;
        private int success;

        public List<DataBean> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * camera_code is a String even though the sample codes look numeric. Codes must be
         * compared with equals and sort as text, e.g. "1000" before "5000" but also before "900".
         */
        public static class DataBean {
            /**
             * camera_code : 1000
             * camera_name : 接待区域
             */

            private String camera_code;
            private String camera_name;

            public String getCamera_code() {
                return camera_code;
            }

            public String getCamera_name() {
                return camera_name;
            }

            public void setCamera_code(String camera_code) {
                this.camera_code = camera_code;
            }

            public void setCamera_name(String camera_name) {
                this.camera_name = camera_name;
            }
        }
    }
}
