/*
 * Declares one detail request by userid, oid, selfChannelType and custName.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface ReportDetailPresenter {

    void ReportDetail(String userid, String oid, String selfChannelType, String custName);
}
