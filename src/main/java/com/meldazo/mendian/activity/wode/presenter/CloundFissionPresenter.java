/*
 * Declares one paged fission-list request, with page number and size as strings.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface CloundFissionPresenter {

    void FissionList(String pageNum, String pageSize);
}
