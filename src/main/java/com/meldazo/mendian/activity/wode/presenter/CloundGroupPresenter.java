/*
 * Declares one paged group-list request, with page number and size as strings.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface CloundGroupPresenter {

    void GroupList(String pageNum, String pageSize);
}
