/*
 * Gives each binding variable name a fixed int id; the bindings that hold vm compare against 13 in
 * setVariable, and _all is 0.
 */
package com.dravevel.resource.resource.investigation;

public class BR {
  public static final int _all = 0;

  public static final int cancel = 1;

  public static final int cancelSubmit = 2;

  public static final int content = 3;

  public static final int item = 4;

  public static final int label = 5;

  public static final int name = 6;

  public static final int notice = 7;

  public static final int sure = 8;

  public static final int sureSubmit = 9;

  public static final int time = 10;

  public static final int url = 11;

  public static final int view = 12;

  public static final int vm = 13;
}
