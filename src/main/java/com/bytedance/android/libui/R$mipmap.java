/*
 * Holds integer IDs for fourteen mipmap resources as compile-time int constants in alphabetical
 * order, in a class that cannot be instantiated.
 */
package com.bytedance.android.libui;

public final class R$mipmap {
  public static final int arrow_down = 0x7f0d0005;

  public static final int arrow_up = 0x7f0d0006;

  /**
   * back_img here has a different value from R$id.back_img, so the two are not interchangeable.
   */
  public static final int back_img = 0x7f0d0011;

  public static final int chevron_right = 0x7f0d0015;

  public static final int connect_not_turned_img = 0x7f0d0016;

  public static final int contact_us_bg = 0x7f0d0017;

  public static final int contact_us_close = 0x7f0d0018;

  public static final int contact_us_ic = 0x7f0d0019;

  public static final int contact_us_text = 0x7f0d001a;

  public static final int ic_back = 0x7f0d0022;

  public static final int ic_launcher = 0x7f0d0023;

  public static final int my_right_arrow = 0x7f0d0038;

  public static final int popup_user_and_privacy_agreement_bg = 0x7f0d003f;

  public static final int unknown_type_ic = 0x7f0d0046;

  private R$mipmap() {}
}
