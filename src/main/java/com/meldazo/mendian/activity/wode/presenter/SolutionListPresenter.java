/*
 * Contract for requesting the solution list by user id.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface SolutionListPresenter {
    void SolutionList(String uid);
}
