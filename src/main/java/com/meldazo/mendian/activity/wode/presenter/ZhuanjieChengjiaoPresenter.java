/*
 * Contract for a paged request taking user id, page number and project id.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface ZhuanjieChengjiaoPresenter {
    void ZhuanjieChengjiao(String uid, int cur_page, String project_id);
}
