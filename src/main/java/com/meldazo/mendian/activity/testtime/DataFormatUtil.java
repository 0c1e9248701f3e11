/*
 * Splits a millisecond count into whole days, hours, minutes and seconds with Chinese unit labels,
 * dropping leftover milliseconds; for example, 90061000 gives 1天1时1分1秒.
 */
package com.meldazo.mendian.activity.testtime;

public class DataFormatUtil {

    /**
     * 将毫秒数格式化为 天/时/分/秒
     *
     * @param time 毫秒数
     * @return 格式化后的字符串
     */
    public static String countDownTime(long time){
        long day = time/(1000*60*60*24);

        time = time - ((1000*60*60*24) * day) ;
        long h = time/(1000*60*60);

        time = time-((1000*60*60) * h);
        long m = time/(1000*60);

        time =  time - ((1000*60) * m);
        long s = time/(1000);


        return day+"天"+h+"时"+m+"分"+s+"秒";
    }
}
