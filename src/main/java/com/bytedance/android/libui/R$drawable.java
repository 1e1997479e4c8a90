/*
 * Holds integer IDs for drawable resources, one public static final int per name, in a class that
 * cannot be instantiated. Because the fields are compile-time constants, javac copies their values
 * into every class that reads them, so a changed value reaches those classes only when they are
 * recompiled. Names run in alphabetical order and values rise with them, though not contiguously.
 */
package com.bytedance.android.libui;

public final class R$drawable {
  public static final int cancel_accpunt_button_shape = 0x7f0700c2;

  public static final int connect_dialog_layout_shape = 0x7f0700c3;

  public static final int help_and_feedback_shape_blue = 0x7f0700ce;

  public static final int help_and_feedback_shape_grey = 0x7f0700cf;

  /**
   * Values climb from 0x7f0700cf to 0x7f0701ce between these two names, so neighbouring names need
   * not have neighbouring IDs.
   */
  public static final int layer_list_progress_bar_drawable = 0x7f0701ce;

  public static final int progress_background = 0x7f0701ef;

  public static final int progress_background2 = 0x7f0701f0;

  public static final int progress_primary = 0x7f0701f1;

  public static final int selector_help_and_feedback = 0x7f0701f2;

  public static final int selector_home_text_color = 0x7f0701f3;

  public static final int selector_switch_selected = 0x7f0701f4;

  public static final int shape_27c446_24 = 0x7f0701f5;

  public static final int shape_3875f6_10 = 0x7f0701f6;

  public static final int shape_3875f6_24 = 0x7f0701f7;

  public static final int shape_4a92ff_10 = 0x7f0701f8;

  public static final int shape_656565_6 = 0x7f0701f9;

  public static final int shape_8b80f8_16 = 0x7f0701fa;

  public static final int shape_8b80f8_1622 = 0x7f0701fb;

  public static final int shape_bottom_16 = 0x7f0701fc;

  public static final int shape_contact_us_bg = 0x7f0701fd;

  public static final int shape_cursor = 0x7f0701fe;

  public static final int shape_f8f8f8_10 = 0x7f0701ff;

  public static final int shape_ff5c3d_14 = 0x7f070200;

  public static final int shape_ff5c3d_14_2 = 0x7f070201;

  public static final int shape_ffffff_10 = 0x7f070202;

  public static final int shape_ffffff_20 = 0x7f070203;

  public static final int shape_ffffff_24 = 0x7f070204;

  public static final int shape_ffffff_8 = 0x7f070205;

  public static final int shape_gradient_6a5aff = 0x7f070206;

  public static final int shape_item_withdraw_deposit_label = 0x7f070207;

  public static final int shape_login_out_bg = 0x7f070208;

  public static final int shape_mine_head_background = 0x7f070209;

  public static final int shape_popup_get_energy_button = 0x7f07020a;

  public static final int shape_user_and_privacy_agreement_consent = 0x7f07020b;

  public static final int shape_user_and_privacy_agreement_refused = 0x7f07020c;

  /**
   * The value jumps from 0x7f07020c to 0x7f07020e here; no name in this class takes the value
   * between.
   */
  public static final int shape_white_12 = 0x7f07020e;

  public static final int shape_white_progressbar_bg = 0x7f07020f;

  public static final int shape_yellow_progressbar_progress = 0x7f070210;

  public static final int splash_bg = 0x7f070211;

  public static final int white_radius_15 = 0x7f07021a;

  public static final int white_radius_20 = 0x7f07021b;

  public static final int white_radius_32_bg = 0x7f07021c;

  public static final int white_radius_bg = 0x7f07021d;

  /**
   * The private constructor keeps the class from being instantiated; it serves only as a namespace
   * for the constants above.
   */
  private R$drawable() {}
}
