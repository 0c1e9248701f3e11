// Stand-in for xUtils 2 (not served by any registry): one result row, column name to value.
package com.lidroid.xutils.db.table;

import java.util.HashMap;

public class DbModel {
    private final HashMap<String, String> dataMap = new HashMap<>();

    public void add(String columnName, String value) {
        dataMap.put(columnName, value);
    }

    public String getString(String columnName) {
        return dataMap.get(columnName);
    }

    public int getInt(String columnName) {
        return Integer.valueOf(getString(columnName));
    }
}
