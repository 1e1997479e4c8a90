/*
 * Holds integer IDs for views, as public static final int fields named after each view, in a class
 * with a private constructor that blocks instances. Being compile-time constants, the values are
 * copied into any class compiled against them, so edits here take effect there only after
 * recompiling. Names are sorted alphabetically, with values rising in the same order.
 */
package com.bytedance.android.libui;

/**
 * View ID constants for the libui package. The bindings in com.bytedance.android.databinding
 * read com.bytedance.android.R.id rather than this class. The same names there, such as
 * my_title, title and view, are read from that class.
 */
public final class R$id {
  public static final int about_us_layout = 0x7f09000e;

  public static final int about_us_text = 0x7f09000f;

  /**
   * back_img also names a constant in R$mipmap with a different value; the two live in separate
   * classes and do not clash.
   */
  public static final int back_img = 0x7f09005d;

  public static final int cache_size = 0x7f090076;

  public static final int cancel = 0x7f090079;

  public static final int cancel_account = 0x7f09007a;

  public static final int cancel_your_account_layout = 0x7f09007c;

  public static final int cancel_your_account_text = 0x7f09007d;

  public static final int card_view = 0x7f09007e;

  public static final int clean = 0x7f090091;

  public static final int confirm_button = 0x7f090099;

  public static final int contact = 0x7f09009b;

  public static final int content_frame = 0x7f09009f;

  public static final int copyText = 0x7f0900a7;

  public static final int data_plan_month_sel_layout = 0x7f0900af;

  public static final int debug_layout = 0x7f0900b1;

  public static final int debug_text = 0x7f0900b2;

  public static final int description = 0x7f0900ba;

  public static final int edit_text_length = 0x7f0900db;

  public static final int feedback_content_edit = 0x7f0900e6;

  public static final int feedback_content_layout = 0x7f0900e7;

  public static final int help_and_feedback_layout = 0x7f09010b;

  public static final int help_and_feedback_text = 0x7f09010c;

  public static final int holder = 0x7f09010e;

  public static final int home_bg = 0x7f090111;

  public static final int introduce = 0x7f090121;

  public static final int my_title = 0x7f09040e;

  public static final int no_internet_layout = 0x7f090415;

  public static final int permissions_illustrate = 0x7f090438;

  public static final int privacy_policy_layout = 0x7f090440;

  public static final int privacy_policy_text = 0x7f090441;

  public static final int problem_description = 0x7f090443;

  public static final int problem_type = 0x7f090444;

  public static final int problem_type_layout = 0x7f090445;

  public static final int progress_bar = 0x7f090448;

  /**
   * radio1 through radio9 take nine consecutive values, 0x7f09044d to 0x7f090455, so their IDs
   * rise by one in name order.
   */
  public static final int radio1 = 0x7f09044d;

  public static final int radio2 = 0x7f09044e;

  public static final int radio3 = 0x7f09044f;

  public static final int radio4 = 0x7f090450;

  public static final int radio5 = 0x7f090451;

  public static final int radio6 = 0x7f090452;

  public static final int radio7 = 0x7f090453;

  public static final int radio8 = 0x7f090454;

  public static final int radio9 = 0x7f090455;

  /**
   * radio_layout sits two above radio9, not one; no name here uses the value between.
   */
  public static final int radio_layout = 0x7f090457;

  public static final int seth_wifi_house_img = 0x7f09048d;

  public static final int submit = 0x7f0904be;

  public static final int text = 0x7f0904d8;

  public static final int title = 0x7f0904ef;

  public static final int tvReload = 0x7f090506;

  public static final int user_service_agreement = 0x7f090511;

  public static final int user_service_agreement_layout = 0x7f090512;

  public static final int versioncode = 0x7f090517;

  public static final int view = 0x7f09051b;

  /**
   * webView and web_view are different names with adjacent values, so a view given one ID is not
   * found by findViewById with the other.
   */
  public static final int webView = 0x7f090526;

  public static final int web_view = 0x7f090527;

  /**
   * Private so the class is used only for its static constants.
   */
  private R$id() {}
}
