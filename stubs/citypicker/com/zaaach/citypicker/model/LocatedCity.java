// Stand-in for CityPicker 2.x (not served by any registry): the city found by locating.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
