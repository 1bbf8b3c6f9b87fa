/*
 * Data-binding variable ids: 0 for _all and 1 for viewModel.
 */
package ru.sollenix.vocalrange.phoenix;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
