/*
 * Contract for requesting one page of the list by page number.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface ReportNoTranscationPresenter {
    void ReportNoTranscation(int cur_page);
}
