// Stand-in for Android-PickerView 3.x (not served by any registry): a dialog with up to three
// linked wheels (android.widget.NumberPicker): the second level follows the first and the third the
// second. "确定" reports the three positions. The divider colour, text colour and text size of the
// real wheels are accepted but not drawn.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int option1, option2, option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public Builder setContentTextSize(int textSize) {
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setWrapSelectorWheel(false);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, items1, builder.option1);
        fill(1, level2(), builder.option2);
        fill(2, level3(), builder.option3);
        wheels[0].setOnValueChangedListener((p, o, n) -> {
            fill(1, level2(), 0);
            fill(2, level3(), 0);
        });
        wheels[1].setOnValueChangedListener((p, o, n) -> fill(2, level3(), 0));
        AlertDialog dialog = new AlertDialog.Builder(builder.context).setTitle(builder.title).setView(row)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The view handed to the listener here is the confirm button, unlike
            // Android-PickerView, which passes the view that was given to show, if any.
            builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            dialog.dismiss();
        }));
        dialog.show();
    }

    private List<?> level2() {
        return items2 == null || items2.isEmpty() ? null : items2.get(wheels[0].getValue());
    }

    private List<?> level3() {
        return items3 == null || items3.isEmpty() ? null : items3.get(wheels[0].getValue()).get(wheels[1].getValue());
    }

    private void fill(int level, List<?> items, int selected) {
        NumberPicker wheel = wheels[level];
        wheel.setDisplayedValues(null);
        int count = items == null ? 0 : items.size();
        wheel.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(count - 1, 0));
        if (count == 0) return;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(Math.max(selected, 0), count - 1));
    }
}
