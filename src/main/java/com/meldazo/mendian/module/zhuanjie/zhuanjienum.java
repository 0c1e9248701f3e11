/*
 * Holds two int values, xuanzhongnum and hongdianposition, both starting at 0, with plain getters
 * and setters that do no range checks.
 */
package com.meldazo.mendian.module.zhuanjie;

/*****
 *
 * 统计数字选择数量
 *
 */

public class zhuanjienum {

    int  xuanzhongnum=0;
    int  hongdianposition=0;

    public int getHongdianposition() {
        return hongdianposition;
    }

    public void setHongdianposition(int hongdianposition) {
        this.hongdianposition = hongdianposition;
    }

    public int getXuanzhongnum() {


        return xuanzhongnum;
    }

    public void setXuanzhongnum(int xuanzhongnum) {
        this.xuanzhongnum = xuanzhongnum;
    }
}
