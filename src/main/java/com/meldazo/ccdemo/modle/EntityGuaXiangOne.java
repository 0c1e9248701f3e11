package com.meldazo.ccdemo.modle;

/**
 * One area of a reading (卦象一级实体类). The same entity as the app's
 * {@link com.meldazo.mendian.gongju.modle.EntityGuaXiangOne}: a title and three content groups.
 */
public class EntityGuaXiangOne extends com.meldazo.mendian.gongju.modle.EntityGuaXiangOne {
}
