/*
 * Contract for a paged request taking a flag, page number and project id.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface ReportTranscationPresenter {
    void ReportTranscation(boolean isOne, int cur_page, String project_id);
}
