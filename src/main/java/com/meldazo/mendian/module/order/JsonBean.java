/*
 * Models one province of the bundled province file for the picker library. The picker shows the
 * province name, and the nested city list, each city with its area names, supplies the lower
 * picker columns.
 */
package com.meldazo.mendian.module.order;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json: {"name": …, "city": [{"name": …, "area": [ … ]}]}.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    /**
     * The getter's name differs from the field it returns, city, so a rename of the field must
     * keep the parsed key in step.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /** The picker shows the province name. */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        /**
         * The areas are plain strings with no ids, so a choice is identified only by its text.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
