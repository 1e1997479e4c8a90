/*
 * Holds integer IDs for ten layout resources, one public static final int per name, sorted
 * alphabetically with rising values; the private constructor keeps the class from being
 * instantiated.
 */
package com.bytedance.android.libui;

public final class R$layout {
  public static final int activity_about_us_lib = 0x7f0c001c;

  public static final int activity_cancel_account_lib = 0x7f0c001e;

  public static final int activity_help_and_feedback_lib = 0x7f0c0021;

  public static final int activity_main_audit = 0x7f0c0022;

  public static final int activity_webview_lib = 0x7f0c0026;

  public static final int app_ops_dialog = 0x7f0c0028;

  public static final int dialog_permission_description = 0x7f0c0042;

  public static final int fragment_default = 0x7f0c0044;

  public static final int fragment_home_my = 0x7f0c0047;

  public static final int fragment_webview_lib = 0x7f0c004a;

  private R$layout() {}
}
