/*
 * Holds integer constants that identify string resources, one per field, so code can refer to a
 * string by a fixed int instead of by its text. Each value follows the Android resource id layout:
 * one package byte, one type byte and a two-byte entry index. Every value here shares the prefix
 * 0x7f10, so all of them sit in the same package and type and differ only in the entry. The class
 * holds no state beyond these constants, and no method reads or changes them.
 */
package com.zenvirix.huahansoftqrcodeutils;

/**
 * The class is final and its constructor is private, so it works only as a namespace of static ids
 * and can be neither subclassed nor instantiated.
 */
public final class R$string {

  /**
   * Fields are listed in ascending id order. For example, 0x7f100001 has entry index 1, and the
   * next field, 0x7f100002, has index 2.
   */
  public static final int abc_action_bar_home_description = 0x7f100001;
  public static final int abc_action_bar_up_description = 0x7f100002;
  public static final int abc_action_menu_overflow_description = 0x7f100003;
  public static final int abc_action_mode_done = 0x7f100004;
  public static final int abc_activity_chooser_view_see_all = 0x7f100005;
  public static final int abc_activitychooserview_choose_application = 0x7f100006;
  public static final int abc_capital_off = 0x7f100007;
  public static final int abc_capital_on = 0x7f100008;
  /**
   * The font-family ids continue the same sequence without a break, from 0x7f100009 to 0x7f100014,
   * which is twelve entries.
   */
  public static final int abc_font_family_body_1_material = 0x7f100009;
  public static final int abc_font_family_body_2_material = 0x7f10000a;
  public static final int abc_font_family_button_material = 0x7f10000b;
  public static final int abc_font_family_caption_material = 0x7f10000c;
  public static final int abc_font_family_display_1_material = 0x7f10000d;
  public static final int abc_font_family_display_2_material = 0x7f10000e;
  public static final int abc_font_family_display_3_material = 0x7f10000f;
  public static final int abc_font_family_display_4_material = 0x7f100010;
  public static final int abc_font_family_headline_material = 0x7f100011;
  public static final int abc_font_family_menu_material = 0x7f100012;
  public static final int abc_font_family_subhead_material = 0x7f100013;
  public static final int abc_font_family_title_material = 0x7f100014;
  /**
   * No two fields in this class share a value. Because each is a compile-time int constant, they
   * can serve as distinct case labels in a switch.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f100015;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f100016;
  public static final int abc_menu_delete_shortcut_label = 0x7f100017;
  public static final int abc_menu_enter_shortcut_label = 0x7f100018;
  public static final int abc_menu_function_shortcut_label = 0x7f100019;
  public static final int abc_menu_meta_shortcut_label = 0x7f10001a;
  public static final int abc_menu_shift_shortcut_label = 0x7f10001b;
  public static final int abc_menu_space_shortcut_label = 0x7f10001c;
  public static final int abc_menu_sym_shortcut_label = 0x7f10001d;
  public static final int abc_prepend_shortcut_label = 0x7f10001e;
  public static final int abc_search_hint = 0x7f10001f;
  public static final int abc_searchview_description_clear = 0x7f100020;
  public static final int abc_searchview_description_query = 0x7f100021;
  public static final int abc_searchview_description_search = 0x7f100022;
  public static final int abc_searchview_description_submit = 0x7f100023;
  public static final int abc_searchview_description_voice = 0x7f100024;
  public static final int abc_shareactionprovider_share_with = 0x7f100025;
  public static final int abc_shareactionprovider_share_with_application = 0x7f100026;
  public static final int abc_toolbar_collapse_description = 0x7f100027;
  /**
   * The entry index jumps here from 0x27 to 0x48, so the values are not contiguous. Code must not
   * derive one id from another by adding an offset, or loop over a range on the assumption that
   * every index in between names a field here.
   */
  public static final int app_name = 0x7f100048;
  public static final int appbar_scrolling_view_behavior = 0x7f100049;
  public static final int barcode_result = 0x7f100059;
  public static final int bottom_sheet_behavior = 0x7f100060;
  public static final int character_counter_content_description = 0x7f10006b;
  public static final int character_counter_pattern = 0x7f10006c;
  public static final int fab_transformation_scrim_behavior = 0x7f1000a7;
  public static final int fab_transformation_sheet_behavior = 0x7f1000a8;
  public static final int hello_world = 0x7f1000e6;
  /**
   * The hh_ group is sorted by name, and its ids climb by exactly one per field. The 61 fields run
   * from 0x7f1000e8 to 0x7f100124, and 0x124 minus 0xe8 plus one gives 61.
   */
  public static final int hh_alipay_uninstalled = 0x7f1000e8;
  public static final int hh_cancel = 0x7f1000e9;
  public static final int hh_chat_msg_not_support = 0x7f1000ea;
  public static final int hh_chat_msg_send = 0x7f1000eb;
  /**
   * Because the ordering is alphabetical, related names such as the short and full time-of-day
   * labels interleave rather than appearing side by side in pairs.
   */
  public static final int hh_chat_time_afternoon = 0x7f1000ec;
  public static final int hh_chat_time_full_afternoon = 0x7f1000ed;
  public static final int hh_chat_time_full_morning = 0x7f1000ee;
  public static final int hh_chat_time_full_night = 0x7f1000ef;
  public static final int hh_chat_time_morning = 0x7f1000f0;
  public static final int hh_chat_time_night = 0x7f1000f1;
  public static final int hh_chat_time_yesterday = 0x7f1000f2;
  /**
   * The voice-recording entries also follow name order, so cancel_record precedes move_cancel even
   * though the index says nothing about when each is shown.
   */
  public static final int hh_chat_voice_cancel_record = 0x7f1000f3;
  public static final int hh_chat_voice_move_cancel = 0x7f1000f4;
  public static final int hh_chat_voice_press_say = 0x7f1000f5;
  public static final int hh_chat_voice_realse_send = 0x7f1000f6;
  public static final int hh_chat_voice_time_less = 0x7f1000f7;
  public static final int hh_chat_voice_up_cancel = 0x7f1000f8;
  public static final int hh_input_city_search = 0x7f1000f9;
  public static final int hh_last_refresh = 0x7f1000fa;
  public static final int hh_load_failed = 0x7f1000fb;
  public static final int hh_loading = 0x7f1000fc;
  public static final int hh_location_again = 0x7f1000fd;
  public static final int hh_location_city_open_no = 0x7f1000fe;
  public static final int hh_location_city_open_no_hint = 0x7f1000ff;
  public static final int hh_location_failed = 0x7f100100;
  public static final int hh_location_ing = 0x7f100101;
  public static final int hh_location_success = 0x7f100102;
  public static final int hh_login = 0x7f100103;
  public static final int hh_login_failed = 0x7f100104;
  public static final int hh_login_name_hint = 0x7f100105;
  public static final int hh_login_pwd_hint = 0x7f100106;
  public static final int hh_login_success = 0x7f100107;
  public static final int hh_net_error = 0x7f100108;
  public static final int hh_no_data = 0x7f100109;
  public static final int hh_no_jurisdiction_to_record = 0x7f10010a;
  public static final int hh_picture = 0x7f10010b;
  public static final int hh_picture_count = 0x7f10010c;
  public static final int hh_pull_refresh = 0x7f10010d;
  public static final int hh_qq_uninstalled = 0x7f10010e;
  public static final int hh_realse_refresh = 0x7f10010f;
  public static final int hh_refresh_ing = 0x7f100110;
  public static final int hh_search_city_now = 0x7f100111;
  public static final int hh_select_photo = 0x7f100112;
  public static final int hh_select_photo_info = 0x7f100113;
  public static final int hh_select_photo_max = 0x7f100114;
  public static final int hh_send_request_failed = 0x7f100115;
  public static final int hh_send_request_ing = 0x7f100116;
  public static final int hh_share_cancel = 0x7f100117;
  public static final int hh_share_failed = 0x7f100118;
  public static final int hh_share_success = 0x7f100119;
  public static final int hh_sure = 0x7f10011a;
  public static final int hh_tip = 0x7f10011b;
  public static final int hh_version_load_info = 0x7f10011c;
  public static final int hh_wechat_uninstalled = 0x7f10011d;
  /**
   * The seven week ids are consecutive, from 0x7f10011e through 0x7f100124, so offset arithmetic
   * happens to line up inside this run. It stops at the end of the run, because the very next
   * field at 0x125 is not a week entry.
   */
  public static final int hh_week_1 = 0x7f10011e;
  public static final int hh_week_2 = 0x7f10011f;
  public static final int hh_week_3 = 0x7f100120;
  public static final int hh_week_4 = 0x7f100121;
  public static final int hh_week_5 = 0x7f100122;
  public static final int hh_week_6 = 0x7f100123;
  public static final int hh_week_7 = 0x7f100124;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100125;
  /**
   * Another gap appears here: the index goes from 0x125 to 0x187, and then from 0x187 to 0x1b6 on
   * the next field.
   */
  public static final int mtrl_chip_close_icon_content_description = 0x7f100187;
  public static final int password_toggle_content_description = 0x7f1001b6;
  /**
   * The four path_ entries occupy 0x1b7 to 0x1ba, directly after the password toggle entry at
   * 0x1b6.
   */
  public static final int path_password_eye = 0x7f1001b7;
  public static final int path_password_eye_mask_strike_through = 0x7f1001b8;
  public static final int path_password_eye_mask_visible = 0x7f1001b9;
  public static final int path_password_strike_through = 0x7f1001ba;
  /**
   * The scan entries 0x20e, 0x20f and 0x210 are consecutive. Indexes 0x211 to 0x213 have no field
   * here, and the sequence resumes at 0x214.
   */
  public static final int scan = 0x7f10020e;
  public static final int scan_camera_open_failed = 0x7f10020f;
  public static final int scan_tips = 0x7f100210;
  public static final int search_menu_title = 0x7f100214;
  /**
   * The share ids are not fully consecutive: 0x21f is followed by 0x222, and the remaining share
   * entries then run one by one up to 0x227.
   */
  public static final int share_cancel = 0x7f10021f;
  public static final int share_qq = 0x7f100222;
  public static final int share_qzone = 0x7f100223;
  public static final int share_sina = 0x7f100224;
  public static final int share_to = 0x7f100225;
  public static final int share_wx = 0x7f100226;
  public static final int share_wx_timeline = 0x7f100227;
  /**
   * This is the highest id in the class, with entry index 0x246, and it is reached after a further
   * gap from 0x227.
   */
  public static final int status_bar_notification_info_overflow = 0x7f100246;

  /**
   * Because the constructor is private, no instance can be created. Every member is static and is
   * reached through the class name alone.
   */
  private R$string() {
  }
}
