package com.meldazo.mendian.activity.wode.presenter;

/**
 * Starts one page of the bargain list, with page number and size as strings.
 */
public interface CloundBarPresenter {

    void BargainList(String pageNum, String pageSize);
}
