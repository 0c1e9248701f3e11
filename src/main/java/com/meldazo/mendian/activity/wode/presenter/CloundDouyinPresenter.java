/*
 * Declares one paged list request, taking page number and page size as strings.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface CloundDouyinPresenter {

    void DouyinList(String pageNum, String pageSize);
}
