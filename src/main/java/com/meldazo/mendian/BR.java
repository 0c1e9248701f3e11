/*
 * Integer ids for the names that the data binding layouts bind to. DataBinderMapperImpl's
 * InnerBrLookup maps each of these numbers back to its name, so the two must stay in step.
 */
package com.meldazo.mendian;

public class BR {
  /**
   * Zero is the id that InnerBrLookup maps to "_all".
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int buttonname = 13;

  public static final int custorname = 8;

  public static final int custorphone = 6;

  public static final int data = 3;

  public static final int imagebean = 4;

  public static final int orderbean = 11;

  public static final int ordername = 10;

  public static final int ordernum = 7;

  public static final int presenter = 2;

  public static final int recudesum = 12;

  public static final int remark = 9;

  public static final int user_name = 5;
}
