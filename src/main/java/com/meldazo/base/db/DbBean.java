/*
 * Empty common base class that the table beans here extend.
 */
package com.meldazo.base.db;

public class DbBean {
    public DbBean() {

        super();
    }

}
