/*
 * Holds a nullable TableLayout reference that callers set and read.
 */
package com.meldazo.mendian.view.fragment.ui

import android.widget.TableLayout

class TableLayoutHolder {
    var tablayout: TableLayout? = null
}
