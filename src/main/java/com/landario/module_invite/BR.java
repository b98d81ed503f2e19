package com.landario.module_invite;

/**
 * Ids of the invite module's layout variables (as the data-binding compiler numbers them, in
 * alphabetical order from 1; 0 is "_all").
 */
public class BR {
  public static final int _all = 0;
  public static final int clickListener = 1;
  public static final int entity = 2;
  public static final int item = 3;
  public static final int onBackClick = 4;
  public static final int refreshListener = 5;
  public static final int viewModel = 6;
}
