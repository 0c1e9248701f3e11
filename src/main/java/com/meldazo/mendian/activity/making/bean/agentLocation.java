package com.meldazo.mendian.activity.making.bean;

/**
 * 代理商进入模块返回的定位信息
 */

public class agentLocation {
    /**
     * No accessors. success is a String here, not an int.
     */
    private String success;//1 成功 2 失败
    private String msg;//失败的原因
}
