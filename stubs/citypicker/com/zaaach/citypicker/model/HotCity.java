// Stand-in for CityPicker 2.x (not served by any registry): a city offered in the hot list.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
