/*
 * Maps drawable resource names to fixed int IDs, so other code can refer to a drawable by a named
 * constant instead of a bare number. The class has no behaviour and no state: it is final, its
 * only constructor is private, and every member is a public static final int. Every value shares
 * the upper half 0x7f08, and the values rise down the class from 0x7f080006 to 0x7f080269, though
 * not in steps of one. Because each field is a constant expression, Java copies its value into any
 * class that reads it when that class is compiled, so a reader compiled earlier keeps the old
 * number until it is rebuilt.
 */
package com.zenvirix.huahansoftqrcodeutils;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated
 * from outside, so each constant is reached only as R$drawable.name; nothing here checks that an
 * ID still points at an existing drawable.
 */
public final class R$drawable {
        /**
         * In Android's resource ID layout, 0x7f is the package byte, 0x08 is the type byte and the
         * low 16 bits are the entry, which here is 0x0006. A value with a different upper half
         * would fall outside the type its neighbours share.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        public static final int abc_action_bar_item_background_material = 0x7f080007;
        public static final int abc_btn_borderless_material = 0x7f080008;
        public static final int abc_btn_check_material = 0x7f080009;
        /**
         * The suffixes 000 and 015 are only text in the name. The two IDs, 0x7f08000a and
         * 0x7f08000b, differ by exactly one, so a suffix says nothing about the gap between
         * values.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
        public static final int abc_btn_colored_material = 0x7f08000c;
        public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
        public static final int abc_btn_radio_material = 0x7f08000e;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
        /**
         * The suffixes 00001 and 00012 differ by eleven, yet the IDs 0x7f080011 and 0x7f080012 are
         * adjacent, which shows again that suffix numbers and values are unrelated.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
        public static final int abc_cab_background_internal_bg = 0x7f080013;
        public static final int abc_cab_background_top_material = 0x7f080014;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
        public static final int abc_control_background_material = 0x7f080016;
        public static final int abc_dialog_material_background = 0x7f080017;
        public static final int abc_edit_text_material = 0x7f080018;
        public static final int abc_ic_ab_back_material = 0x7f080019;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
        public static final int abc_ic_clear_material = 0x7f08001b;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
        public static final int abc_ic_go_search_api_material = 0x7f08001d;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f080020;
        public static final int abc_ic_menu_overflow_material = 0x7f080021;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
        public static final int abc_ic_search_api_material = 0x7f080025;
        /**
         * The full and half star in three sizes take six consecutive IDs, 0x7f080026 to
         * 0x7f08002b, with the full ones first. The size in a name is not encoded in its value, so
         * code that picks a star by size has to pick the constant by name.
         */
        public static final int abc_ic_star_black_16dp = 0x7f080026;
        public static final int abc_ic_star_black_36dp = 0x7f080027;
        public static final int abc_ic_star_black_48dp = 0x7f080028;
        public static final int abc_ic_star_half_black_16dp = 0x7f080029;
        public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
        public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
        public static final int abc_ic_voice_search_api_material = 0x7f08002c;
        /**
         * From here to abc_list_selector_holo_light, each _dark and _light pair sits on adjacent
         * IDs with dark first, for example 0x7f08002d and 0x7f08002e. Code that switches themes
         * should name both constants rather than add or subtract one, because the unpaired focused
         * and longpressed entries at 0x7f080031 and 0x7f080032 break any fixed stride.
         */
        public static final int abc_item_background_holo_dark = 0x7f08002d;
        public static final int abc_item_background_holo_light = 0x7f08002e;
        public static final int abc_list_divider_material = 0x7f08002f;
        public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
        public static final int abc_list_focused_holo = 0x7f080031;
        public static final int abc_list_longpressed_holo = 0x7f080032;
        public static final int abc_list_pressed_holo_dark = 0x7f080033;
        public static final int abc_list_pressed_holo_light = 0x7f080034;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
        public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
        public static final int abc_list_selector_holo_dark = 0x7f080039;
        public static final int abc_list_selector_holo_light = 0x7f08003a;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
        public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
        public static final int abc_ratingbar_indicator_material = 0x7f08003d;
        public static final int abc_ratingbar_material = 0x7f08003e;
        public static final int abc_ratingbar_small_material = 0x7f08003f;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
        public static final int abc_seekbar_thumb_material = 0x7f080045;
        public static final int abc_seekbar_tick_mark_material = 0x7f080046;
        public static final int abc_seekbar_track_material = 0x7f080047;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
        public static final int abc_spinner_textfield_background_material = 0x7f080049;
        public static final int abc_switch_thumb_material = 0x7f08004a;
        public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
        public static final int abc_tab_indicator_material = 0x7f08004c;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
        public static final int abc_text_cursor_material = 0x7f08004e;
        /**
         * The left, middle and right handles take six consecutive IDs, 0x7f08004f to 0x7f080054,
         * with the dark one of each pair first; the light variant of a side is its dark ID plus
         * one in these values.
         */
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
        public static final int abc_textfield_search_material = 0x7f080059;
        public static final int abc_vector_test = 0x7f08005a;
        /**
         * The value jumps here from 0x7f08005a to 0x7f080071, a step of 23, so the IDs in this
         * class do not form a dense index and a position cannot be found by subtracting the first
         * ID.
         */
        public static final int avd_hide_password = 0x7f080071;
        /**
         * The hide and show variants are adjacent at 0x7f080071 and 0x7f080072; the ID after this
         * one, 0x7f0800ac, is 58 higher.
         */
        public static final int avd_show_password = 0x7f080072;
        public static final int del_btn_nor = 0x7f0800ac;
        public static final int design_bottom_navigation_item_background = 0x7f0800ad;
        public static final int design_fab_background = 0x7f0800ae;
        public static final int design_ic_visibility = 0x7f0800af;
        public static final int design_ic_visibility_off = 0x7f0800b0;
        public static final int design_password_eye = 0x7f0800b1;
        public static final int design_snackbar_background = 0x7f0800b2;
        /**
         * f000 to f099 are 100 constants at 0x7f0800b6 to 0x7f080119 with no gap, so within this
         * run each value is 0x7f0800b6 plus the number in the name: f010 is 0x7f0800b6 + 10 =
         * 0x7f0800c0. This is only true of the values written here, so code should still read the
         * named field.
         */
        public static final int f000 = 0x7f0800b6;
        public static final int f001 = 0x7f0800b7;
        public static final int f002 = 0x7f0800b8;
        public static final int f003 = 0x7f0800b9;
        public static final int f004 = 0x7f0800ba;
        public static final int f005 = 0x7f0800bb;
        public static final int f006 = 0x7f0800bc;
        public static final int f007 = 0x7f0800bd;
        public static final int f008 = 0x7f0800be;
        public static final int f009 = 0x7f0800bf;
        public static final int f010 = 0x7f0800c0;
        public static final int f011 = 0x7f0800c1;
        public static final int f012 = 0x7f0800c2;
        public static final int f013 = 0x7f0800c3;
        public static final int f014 = 0x7f0800c4;
        public static final int f015 = 0x7f0800c5;
        public static final int f016 = 0x7f0800c6;
        public static final int f017 = 0x7f0800c7;
        public static final int f018 = 0x7f0800c8;
        public static final int f019 = 0x7f0800c9;
        public static final int f020 = 0x7f0800ca;
        public static final int f021 = 0x7f0800cb;
        public static final int f022 = 0x7f0800cc;
        public static final int f023 = 0x7f0800cd;
        public static final int f024 = 0x7f0800ce;
        public static final int f025 = 0x7f0800cf;
        public static final int f026 = 0x7f0800d0;
        public static final int f027 = 0x7f0800d1;
        public static final int f028 = 0x7f0800d2;
        public static final int f029 = 0x7f0800d3;
        public static final int f030 = 0x7f0800d4;
        public static final int f031 = 0x7f0800d5;
        public static final int f032 = 0x7f0800d6;
        public static final int f033 = 0x7f0800d7;
        public static final int f034 = 0x7f0800d8;
        public static final int f035 = 0x7f0800d9;
        public static final int f036 = 0x7f0800da;
        public static final int f037 = 0x7f0800db;
        public static final int f038 = 0x7f0800dc;
        public static final int f039 = 0x7f0800dd;
        public static final int f040 = 0x7f0800de;
        public static final int f041 = 0x7f0800df;
        public static final int f042 = 0x7f0800e0;
        public static final int f043 = 0x7f0800e1;
        public static final int f044 = 0x7f0800e2;
        public static final int f045 = 0x7f0800e3;
        public static final int f046 = 0x7f0800e4;
        public static final int f047 = 0x7f0800e5;
        public static final int f048 = 0x7f0800e6;
        /**
         * Halfway check on the run: 0x7f0800b6 + 49 = 0x7f0800e7, which matches this field.
         */
        public static final int f049 = 0x7f0800e7;
        public static final int f050 = 0x7f0800e8;
        public static final int f051 = 0x7f0800e9;
        public static final int f052 = 0x7f0800ea;
        public static final int f053 = 0x7f0800eb;
        public static final int f054 = 0x7f0800ec;
        public static final int f055 = 0x7f0800ed;
        public static final int f056 = 0x7f0800ee;
        public static final int f057 = 0x7f0800ef;
        public static final int f058 = 0x7f0800f0;
        public static final int f059 = 0x7f0800f1;
        public static final int f060 = 0x7f0800f2;
        public static final int f061 = 0x7f0800f3;
        public static final int f062 = 0x7f0800f4;
        public static final int f063 = 0x7f0800f5;
        public static final int f064 = 0x7f0800f6;
        public static final int f065 = 0x7f0800f7;
        public static final int f066 = 0x7f0800f8;
        public static final int f067 = 0x7f0800f9;
        public static final int f068 = 0x7f0800fa;
        public static final int f069 = 0x7f0800fb;
        public static final int f070 = 0x7f0800fc;
        public static final int f071 = 0x7f0800fd;
        public static final int f072 = 0x7f0800fe;
        public static final int f073 = 0x7f0800ff;
        public static final int f074 = 0x7f080100;
        public static final int f075 = 0x7f080101;
        public static final int f076 = 0x7f080102;
        public static final int f077 = 0x7f080103;
        public static final int f078 = 0x7f080104;
        public static final int f079 = 0x7f080105;
        public static final int f080 = 0x7f080106;
        public static final int f081 = 0x7f080107;
        public static final int f082 = 0x7f080108;
        public static final int f083 = 0x7f080109;
        public static final int f084 = 0x7f08010a;
        public static final int f085 = 0x7f08010b;
        public static final int f086 = 0x7f08010c;
        public static final int f087 = 0x7f08010d;
        public static final int f088 = 0x7f08010e;
        public static final int f089 = 0x7f08010f;
        public static final int f090 = 0x7f080110;
        public static final int f091 = 0x7f080111;
        public static final int f092 = 0x7f080112;
        public static final int f093 = 0x7f080113;
        public static final int f094 = 0x7f080114;
        public static final int f095 = 0x7f080115;
        public static final int f096 = 0x7f080116;
        public static final int f097 = 0x7f080117;
        public static final int f098 = 0x7f080118;
        /**
         * The run ends at 0x7f080119, and the next value in the class, 0x7f08012c, is 19 higher.
         * Base plus 100 gives 0x7f08011a, which no field here holds, so any index mapping must
         * stay within 0 to 99.
         */
        public static final int f099 = 0x7f080119;
        /**
         * The hh_ entries run without a gap from 0x7f08012c to hh_share_wx_timeline at 0x7f080198,
         * 109 values in all, in the order listed.
         */
        public static final int hh_activity_anim_default_background = 0x7f08012c;
        public static final int hh_chat_emotion_normal = 0x7f08012d;
        public static final int hh_chat_emotion_select = 0x7f08012e;
        public static final int hh_chat_key_normal = 0x7f08012f;
        public static final int hh_chat_key_select = 0x7f080130;
        public static final int hh_chat_left_bg = 0x7f080131;
        public static final int hh_chat_left_image_shape = 0x7f080132;
        public static final int hh_chat_left_normal = 0x7f080133;
        public static final int hh_chat_left_select = 0x7f080134;
        public static final int hh_chat_more_normal = 0x7f080135;
        public static final int hh_chat_more_select = 0x7f080136;
        /**
         * The plain and _focused edit backgrounds are adjacent, 0x7f080137 and 0x7f080138, as are
         * the send _normal and _select pair that follows.
         */
        public static final int hh_chat_msg_edit_bg = 0x7f080137;
        public static final int hh_chat_msg_edit_bg_focused = 0x7f080138;
        public static final int hh_chat_msg_send_bg_normal = 0x7f080139;
        public static final int hh_chat_msg_send_bg_select = 0x7f08013a;
        public static final int hh_chat_msg_send_failed = 0x7f08013b;
        public static final int hh_chat_msg_time_bg = 0x7f08013c;
        public static final int hh_chat_progreess_drawable = 0x7f08013d;
        public static final int hh_chat_progressbar = 0x7f08013e;
        /**
         * right_bg, right_image_shape, right_normal and right_select follow the left group in the
         * same order, and each is exactly 14 (0x0e) above its left twin, for example 0x7f080131
         * and 0x7f08013f. That offset is a property of these values, not a rule, so map left to
         * right by name.
         */
        public static final int hh_chat_right_bg = 0x7f08013f;
        public static final int hh_chat_right_image_shape = 0x7f080140;
        public static final int hh_chat_right_normal = 0x7f080141;
        public static final int hh_chat_right_select = 0x7f080142;
        public static final int hh_chat_voice_cancel = 0x7f080143;
        public static final int hh_chat_voice_cancel_bg = 0x7f080144;
        public static final int hh_chat_voice_idicator = 0x7f080145;
        public static final int hh_chat_voice_left = 0x7f080146;
        /**
         * hh_chat_voice_left and its _1, _2 and _3 take four consecutive IDs, 0x7f080146 to
         * 0x7f080149, so the suffixed ID equals hh_chat_voice_left plus k for k from 1 to 3.
         * hh_chat_voice_right repeats the same shape at 0x7f08014c to 0x7f08014f.
         */
        public static final int hh_chat_voice_left_1 = 0x7f080147;
        public static final int hh_chat_voice_left_2 = 0x7f080148;
        public static final int hh_chat_voice_left_3 = 0x7f080149;
        public static final int hh_chat_voice_normal = 0x7f08014a;
        public static final int hh_chat_voice_not_play = 0x7f08014b;
        public static final int hh_chat_voice_right = 0x7f08014c;
        public static final int hh_chat_voice_right_1 = 0x7f08014d;
        public static final int hh_chat_voice_right_2 = 0x7f08014e;
        public static final int hh_chat_voice_right_3 = 0x7f08014f;
        public static final int hh_chat_voice_select = 0x7f080150;
        /**
         * The five size entries run from 0x7f080151 to 0x7f080155, so any code that picks one by
         * level must keep the level between 1 and 5: hh_chat_voice_size_1 + 5 is 0x7f080156, which
         * is hh_default_image and not another size.
         */
        public static final int hh_chat_voice_size_1 = 0x7f080151;
        public static final int hh_chat_voice_size_2 = 0x7f080152;
        public static final int hh_chat_voice_size_3 = 0x7f080153;
        public static final int hh_chat_voice_size_4 = 0x7f080154;
        public static final int hh_chat_voice_size_5 = 0x7f080155;
        public static final int hh_default_image = 0x7f080156;
        public static final int hh_default_line_bg = 0x7f080157;
        public static final int hh_fab_toolbar_empty_drawable = 0x7f080158;
        public static final int hh_icon_progress_bar = 0x7f080159;
        public static final int hh_line = 0x7f08015a;
        /**
         * These three are adjacent at 0x7f08015b to 0x7f08015d and are followed directly by _error
         * and _no_data at 0x7f08015e and 0x7f08015f; they are referenced only by these exact
         * spellings.
         */
        public static final int hh_loadding_anim = 0x7f08015b;
        public static final int hh_loadding_anim1 = 0x7f08015c;
        public static final int hh_loadding_anim2 = 0x7f08015d;
        public static final int hh_loadding_error = 0x7f08015e;
        public static final int hh_loadding_no_data = 0x7f08015f;
        /**
         * The three login states sit in name order, complete, error and idle, at 0x7f080160 to
         * 0x7f080162. Their values carry no state order, so comparing these IDs with less-than
         * says nothing about which state comes first.
         */
        public static final int hh_login_complete = 0x7f080160;
        public static final int hh_login_error = 0x7f080161;
        public static final int hh_login_idle = 0x7f080162;
        public static final int hh_login_ing_background = 0x7f080163;
        public static final int hh_login_user_name = 0x7f080164;
        public static final int hh_login_user_pwd = 0x7f080165;
        public static final int hh_progress_bar = 0x7f080166;
        /**
         * The down and up arrows are adjacent at 0x7f080167 and 0x7f080168, and either one is
         * chosen by name alone.
         */
        public static final int hh_refresh_arrow_down = 0x7f080167;
        public static final int hh_refresh_arrow_up = 0x7f080168;
        public static final int hh_refresh_bg_loadbar = 0x7f080169;
        public static final int hh_search_city = 0x7f08016a;
        public static final int hh_select_photo = 0x7f08016b;
        public static final int hh_select_photo_arrow = 0x7f08016c;
        public static final int hh_select_photo_bg = 0x7f08016d;
        public static final int hh_select_photo_camera = 0x7f08016e;
        public static final int hh_select_photo_checked = 0x7f08016f;
        public static final int hh_select_photo_default = 0x7f080170;
        public static final int hh_select_photo_se = 0x7f080171;
        public static final int hh_select_photo_type_default = 0x7f080172;
        public static final int hh_selector_city_name = 0x7f080173;
        /**
         * The three dialog click entries take 0x7f080174 to 0x7f080176 in the order plain, left,
         * right; the matching shape entries further down keep that order as well.
         */
        public static final int hh_selector_dialog_click = 0x7f080174;
        public static final int hh_selector_dialog_left_click = 0x7f080175;
        public static final int hh_selector_dialog_right_click = 0x7f080176;
        public static final int hh_selector_img_chat_key = 0x7f080177;
        public static final int hh_selector_img_chat_voice = 0x7f080178;
        public static final int hh_selector_tv_city = 0x7f080179;
        public static final int hh_selector_window_share = 0x7f08017a;
        public static final int hh_shape_chat_voice_record_bg = 0x7f08017b;
        public static final int hh_shape_chat_voice_send_normal = 0x7f08017c;
        public static final int hh_shape_chat_voice_send_press = 0x7f08017d;
        public static final int hh_shape_custom_dialog_bg = 0x7f08017e;
        public static final int hh_shape_custom_toast_bg = 0x7f08017f;
        public static final int hh_shape_dialog = 0x7f080180;
        public static final int hh_shape_dialog_click = 0x7f080181;
        public static final int hh_shape_dialog_frame = 0x7f080182;
        /**
         * Each side shape is directly followed by its _click form: left at 0x7f080183 and
         * 0x7f080184, right at 0x7f080185 and 0x7f080186.
         */
        public static final int hh_shape_dialog_left = 0x7f080183;
        public static final int hh_shape_dialog_left_click = 0x7f080184;
        public static final int hh_shape_dialog_right = 0x7f080185;
        public static final int hh_shape_dialog_right_click = 0x7f080186;
        public static final int hh_shape_edit_border_bg = 0x7f080187;
        public static final int hh_shape_window_share_click = 0x7f080188;
        public static final int hh_shape_window_share_normal = 0x7f080189;
        /**
         * Five icons each sit right before their _click form across ten IDs, 0x7f08018a to
         * 0x7f080193, so in these values the click ID is always the icon ID plus one, for example
         * 0x7f08018e and 0x7f08018f.
         */
        public static final int hh_share_icon_qq = 0x7f08018a;
        public static final int hh_share_icon_qq_click = 0x7f08018b;
        public static final int hh_share_icon_qzone = 0x7f08018c;
        public static final int hh_share_icon_qzone_click = 0x7f08018d;
        public static final int hh_share_icon_weixin = 0x7f08018e;
        public static final int hh_share_icon_weixin_click = 0x7f08018f;
        public static final int hh_share_icon_wxfriend = 0x7f080190;
        public static final int hh_share_icon_wxfriend_click = 0x7f080191;
        public static final int hh_share_icon_xinlang = 0x7f080192;
        public static final int hh_share_icon_xinlang_click = 0x7f080193;
        /**
         * These five hh_share_ constants, 0x7f080194 to 0x7f080198, are separate from the
         * hh_share_icon_ entries above, and a value from one group never equals one from the
         * other.
         */
        public static final int hh_share_qq = 0x7f080194;
        public static final int hh_share_qzone = 0x7f080195;
        public static final int hh_share_sina = 0x7f080196;
        public static final int hh_share_wx = 0x7f080197;
        public static final int hh_share_wx_timeline = 0x7f080198;
        /**
         * zenvirix_loading_01 through _12 occupy twelve consecutive entries, 0x7f080199 to
         * 0x7f0801a4. The two-digit suffix keeps name order equal to frame order, so _10 sorts
         * after _09 rather than after _01. Adding a thirteenth frame with the same pattern would
         * push zenvirix_loading_error and every later ID up by one.
         */
        public static final int zenvirix_loading_01 = 0x7f080199;
        public static final int zenvirix_loading_02 = 0x7f08019a;
        public static final int zenvirix_loading_03 = 0x7f08019b;
        public static final int zenvirix_loading_04 = 0x7f08019c;
        public static final int zenvirix_loading_05 = 0x7f08019d;
        public static final int zenvirix_loading_06 = 0x7f08019e;
        public static final int zenvirix_loading_07 = 0x7f08019f;
        public static final int zenvirix_loading_08 = 0x7f0801a0;
        public static final int zenvirix_loading_09 = 0x7f0801a1;
        public static final int zenvirix_loading_10 = 0x7f0801a2;
        public static final int zenvirix_loading_11 = 0x7f0801a3;
        public static final int zenvirix_loading_12 = 0x7f0801a4;
        /**
         * Adding 12 to zenvirix_loading_01 gives 0x7f080199 + 12 = 0x7f0801a5, which is this field
         * and not a frame, so frame offsets from the first frame must stop at 11.
         */
        public static final int zenvirix_loading_error = 0x7f0801a5;
        public static final int zenvirix_loading_progress_bar = 0x7f0801a6;
        /**
         * ic_launcher comes after the zenvirix_ entries even though its name sorts before them,
         * because the fields here follow rising value, 0x7f0801a6 then 0x7f0801a7, and not name
         * order.
         */
        public static final int ic_launcher = 0x7f0801a7;
        public static final int ic_mtrl_chip_checked_black = 0x7f0801a8;
        public static final int ic_mtrl_chip_checked_circle = 0x7f0801a9;
        public static final int ic_mtrl_chip_close_circle = 0x7f0801aa;
        /**
         * The value jumps from 0x7f0801aa to 0x7f0801cd here, a step of 35, before the two mtrl_
         * entries at 0x7f0801cd and 0x7f0801ce.
         */
        public static final int mtrl_snackbar_background = 0x7f0801cd;
        public static final int mtrl_tabs_default_indicator = 0x7f0801ce;
        public static final int navigation_empty_icon = 0x7f0801d1;
        /**
         * The notification_ entries take eleven consecutive IDs from 0x7f0801d3 to 0x7f0801dd, and
         * notify_panel_notification_icon_bg follows directly at 0x7f0801de.
         */
        public static final int notification_action_background = 0x7f0801d3;
        public static final int notification_bg = 0x7f0801d4;
        public static final int notification_bg_low = 0x7f0801d5;
        public static final int notification_bg_low_normal = 0x7f0801d6;
        public static final int notification_bg_low_pressed = 0x7f0801d7;
        public static final int notification_bg_normal = 0x7f0801d8;
        public static final int notification_bg_normal_pressed = 0x7f0801d9;
        public static final int notification_icon_background = 0x7f0801da;
        public static final int notification_template_icon_bg = 0x7f0801db;
        public static final int notification_template_icon_low_bg = 0x7f0801dc;
        public static final int notification_tile_bg = 0x7f0801dd;
        public static final int notify_panel_notification_icon_bg = 0x7f0801de;
        public static final int qr_code_bg = 0x7f0801e3;
        /**
         * The default, press and selector entries are adjacent at 0x7f0801e6 to 0x7f0801e8, so the
         * selector is the highest of the three.
         */
        public static final int retry_btn_default = 0x7f0801e6;
        public static final int retry_btn_press = 0x7f0801e7;
        public static final int retry_btn_selector = 0x7f0801e8;
        /**
         * scan_flashlight and scan_photo each take three IDs in the order base, _normal, _pressed:
         * 0x7f0801ef to 0x7f0801f1 and 0x7f0801f4 to 0x7f0801f6. scan_line and scan_mask sit
         * between them at 0x7f0801f2 and 0x7f0801f3.
         */
        public static final int scan_flashlight = 0x7f0801ef;
        public static final int scan_flashlight_normal = 0x7f0801f0;
        public static final int scan_flashlight_pressed = 0x7f0801f1;
        public static final int scan_line = 0x7f0801f2;
        public static final int scan_mask = 0x7f0801f3;
        public static final int scan_photo = 0x7f0801f4;
        public static final int scan_photo_normal = 0x7f0801f5;
        public static final int scan_photo_pressed = 0x7f0801f6;
        /**
         * The dark and light tooltip frames are adjacent at 0x7f080255 and 0x7f080256, which is 95
         * above the last scan entry.
         */
        public static final int tooltip_frame_dark = 0x7f080255;
        public static final int tooltip_frame_light = 0x7f080256;
        /**
         * These two hold the highest values in the class, 0x7f080268 and 0x7f080269, so 0x7f080269
         * is the upper bound for any range check over the IDs written here.
         */
        public static final int weibosdk_common_shadow_top = 0x7f080268;
        public static final int weibosdk_empty_failed = 0x7f080269;

        /**
         * Private and empty, so no instance can be made from outside; every member is static, so
         * no instance is ever needed.
         */
        private R$drawable() {
        }
    }
