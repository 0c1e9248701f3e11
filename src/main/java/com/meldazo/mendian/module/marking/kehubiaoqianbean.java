/*
 * Wraps a reply whose result holds only a list of entries, each a single biaoqian string; there is
 * no success code or message to check.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class kehubiaoqianbean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String biaoqian;

            public String getBiaoqian() {
                return biaoqian;
            }
        }
    }
}
