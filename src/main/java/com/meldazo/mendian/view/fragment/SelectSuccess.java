/*
 * Callback that returns a selected date string; TraceFragment keeps only the part before the first
 * space.
 */
package com.meldazo.mendian.view.fragment;

public interface SelectSuccess {
    void onsuccess(String date);
}
