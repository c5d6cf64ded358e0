package com.dravevel.provider;

/**
 * Ids of the variables the provider layouts declare; the values match the app BR, which merges
 * the names of every module.
 */
public class BR {
  /**
   * Keep each value equal to its key in DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int cancel = 1;

  public static final int cancelSubmit = 2;

  public static final int label = 5;

  public static final int notice = 7;

  public static final int sure = 8;

  public static final int sureSubmit = 9;

  public static final int url = 11;
}
