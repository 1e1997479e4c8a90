/*
 * Holds the integer ID of one string resource, app_other_name, as a constant.
 */
package com.bytedance.android.libui;

public final class R$string {
  public static final int app_other_name = 0x7f10001e;

  private R$string() {}
}
