package com.meldazo.mendian.activity.wode.presenter;

public interface CloundPowderPresenter {

    /**
     * Loads one page of the powder list. The method keeps the GroupList name.
     */
    void GroupList(String pageNum, String pageSize);
}
