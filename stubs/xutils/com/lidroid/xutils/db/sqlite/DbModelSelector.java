// Stand-in for xUtils 2 (not served by any registry): a query for some columns, with conditions
// joined by AND; the values are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class DbModelSelector {
    public final Class<?> entityType;
    private final String[] columns;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    DbModelSelector(Class<?> entityType, String[] columns) {
        this.entityType = entityType;
        this.columns = columns;
    }

    public DbModelSelector where(String columnName, String op, Object value) {
        where.append(where.length() == 0 ? " WHERE " : " AND ").append('"').append(columnName).append("\" ").append(op).append(" ?");
        args.add(String.valueOf(value));
        return this;
    }

    /** The SQL for the given table name; its parameters are {@link #args()}. */
    public String toSql(String table) {
        return "SELECT " + String.join(",", columns) + " FROM \"" + table + "\"" + where;
    }

    public String[] args() {
        return args.toArray(new String[0]);
    }
}
