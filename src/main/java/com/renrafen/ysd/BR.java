package com.renrafen.ysd;

/**
 * Binding variable ids, as the data-binding compiler would generate them. The ids match the
 * names in DataBinderMapperImpl's BR lookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int view = 1;

  public static final int viewModel = 2;
}
