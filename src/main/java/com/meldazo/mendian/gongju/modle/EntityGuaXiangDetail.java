package com.meldazo.mendian.gongju.modle;

/**
 * The entry type of {@link EntityGuaXiangContent}; the compass screens read it as the
 * {@link com.meldazo.ccdemo.modle.EntityGuaXiangDetail} it extends.
 */
public class EntityGuaXiangDetail extends com.meldazo.ccdemo.modle.EntityGuaXiangDetail {
}
