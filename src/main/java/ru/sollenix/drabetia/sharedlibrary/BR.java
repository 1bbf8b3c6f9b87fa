/*
 * Maps the names _all and viewModel to the integer ids 0 and 1.
 */
package ru.sollenix.drabetia.sharedlibrary;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
