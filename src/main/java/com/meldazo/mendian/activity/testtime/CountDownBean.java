/*
 * Its one field has a getter only, so it stays 0 unless set by reflection.
 */
package com.meldazo.mendian.activity.testtime;

/**
 * 倒计时列表的一行：剩余毫秒数。
 */
public class CountDownBean {
    private long countDownTime;

    public long getCountDownTime() {
        return countDownTime;
    }
}
