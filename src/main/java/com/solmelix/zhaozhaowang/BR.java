/*
 * Holds binding variable ids; the only one declared is _all, 0.
 */
package com.solmelix.zhaozhaowang;

public class BR {
  public static final int _all = 0;
}
