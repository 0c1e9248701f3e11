/*
 * Holds a settable list of CloudrefListBaen entries in a Serializable wrapper; serializing it also
 * serializes the list and every entry, so those must be serializable too.
 */
package com.meldazo.mendian.module.mine;

import java.io.Serializable;
import java.util.List;

public class NewZhuanjietBaen implements Serializable {

    private List<CloudrefListBaen.ResultBean.DataBean> data;

    public List<CloudrefListBaen.ResultBean.DataBean> getData() {
        return data;
    }

    public void setData(List<CloudrefListBaen.ResultBean.DataBean> data) {
        this.data = data;
    }
}
