/*
 * Contract for a request taking user id, project id and a start and end time.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface ZhuanInfoPresenter {
    void ZhuanInfo(String uid, String project_id, String starttime, String endtime);
}
