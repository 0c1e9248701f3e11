// Stand-in for CityPicker 2.x (not served by any registry): a dialog listing the located city
// (first row) and the hot cities. With no located city the first row reads "正在定位…" and the
// listener's onLocate() is asked for it; locateComplete() fills it in. Picking a city calls onPick,
// dismissing the dialog calls onCancel.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * One PickerDialog, found again by its tag, holds the rows in a plain list. Only state 132 updates
 * the first row, and a tap on the row still waiting for a location does nothing. After a pick the
 * dialog drops its picker, so neither a later locateComplete nor a cancel reaches the listener.
 */
public class CityPicker {
    private static final String TAG = "CityPicker";
    private final FragmentManager fragmentManager;
    private boolean enableAnimation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.picker = this;
        dialog.show(fragmentManager, TAG);
    }

    /** Shows the located city in the open picker (state 132 = located). */
    public void locateComplete(LocatedCity location, int state) {
        PickerDialog dialog = (PickerDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.picker != null && state == 132) dialog.located(location);
    }

    public static class PickerDialog extends DialogFragment {
        CityPicker picker;
        private final List<City> cities = new ArrayList<>();
        private ArrayAdapter<String> adapter;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (picker == null) return super.onCreateDialog(savedInstanceState);
            adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
            cities.add(picker.locatedCity);
            cities.addAll(picker.hotCities);
            refresh();
            Dialog dialog = new AlertDialog.Builder(requireContext()).setAdapter(adapter, (d, which) -> {
                City city = cities.get(which);
                if (city == null) return;
                picker.onPickListener.onPick(which, city);
                picker = null;
            }).create();
            if (picker.enableAnimation && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(picker.animationStyle);
            if (picker.locatedCity == null) picker.onPickListener.onLocate();
            return dialog;
        }

        void located(LocatedCity city) {
            cities.set(0, city);
            refresh();
        }

        private void refresh() {
            adapter.clear();
            for (City city : cities) adapter.add(city == null ? "正在定位…" : city.getName());
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null) picker.onPickListener.onCancel();
        }
    }
}
