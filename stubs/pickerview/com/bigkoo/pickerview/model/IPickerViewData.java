// Stand-in for Android-PickerView 3.x (not served by any registry): an item that gives its own label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
