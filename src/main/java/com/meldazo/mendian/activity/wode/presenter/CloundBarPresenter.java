package com.meldazo.mendian.activity.wode.presenter;

/**
 * Starts one page of the group list, with page number and size as strings.
 */
public interface CloundBarPresenter {

    void GroupList(String pageNum, String pageSize);
}
