package com.meldazo.mendian.activity.wode.presenter;

public interface CloundPowderPresenter {

    /**
     * Loads one page of the powder list.
     */
    void PowderList(String pageNum, String pageSize);
}
