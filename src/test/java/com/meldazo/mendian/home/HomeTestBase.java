/*
 * Shared phone numbers and lookups for the home tests: count reads a list's adapter size, and item
 * finds one server record by a field's value.
 */
package com.meldazo.mendian.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;

/** Base of the home area's tests. */
abstract class HomeTestBase extends AppTestBase {
    static final String MANAGER = "13800000001";
    static final String CLERK = "13800000002";

    static int count(View root, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
        // -1 tells a list without an adapter apart from an empty one, so waits on a count stay
        // false until the adapter is set.
        return a == null ? -1 : a.getItemCount();
    }

    static JsonObject item(String key, String field, String value) {
        return SERVER.data().find(key, field, value);
    }
}
