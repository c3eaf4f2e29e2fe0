/*
 * Gives each name a fixed int in the Android resource-ID layout. All values share the upper half
 * 0x7f09, and the lower half counts up by one from 0x0000 to 0x0404 as the names advance in
 * character-code order. The class holds only public static final int fields, so there is no state,
 * no shared data and no required call order. Each field is a constant expression, so Java copies
 * its number into any class that reads it when that class is compiled; a changed value only
 * reaches code compiled again. A value records position in name order, not meaning, so nearby
 * numbers say nothing about how the named items relate.
 */
package com.zenvirix.woyaojiu;

/**
 * Final, so no subclass can add or hide fields. With no methods and no fields of its own per
 * instance, everything is read through the class name.
 */
public final class R$id {
	/**
	 * Entry 0x0000, the first in the table. Names are ordered by character code, and every
	 * uppercase letter (0x41–0x5A) sorts below any lowercase one (0x61–0x7A), so the all-caps
	 * group ALT through SYM takes 0x0000–0x0007.
	 */
	public static final int ALT=0x7f090000;
	public static final int CTRL=0x7f090001;
	public static final int FUNCTION=0x7f090002;
	/**
	 * Full sits between FUNCTION and Half because the comparison is case-sensitive. FUNCTION and
	 * Full share 'F', then 'U' (0x55) beats 'u' (0x75), so FUNCTION is 0x0002 and Full is 0x0003.
	 * 'F' before 'H' then puts Half at 0x0004.
	 */
	public static final int Full=0x7f090003;
	public static final int Half=0x7f090004;
	public static final int META=0x7f090005;
	public static final int SHIFT=0x7f090006;
	public static final int SYM=0x7f090007;
	/**
	 * Entry 8, the first lowercase name. From here the low 16 bits keep rising by one per field
	 * until year at 0x0404.
	 */
	public static final int about_text_bottom=0x7f090008;
	public static final int action_bar=0x7f090009;
	public static final int action_bar_activity_content=0x7f09000a;
	public static final int action_bar_container=0x7f09000b;
	public static final int action_bar_root=0x7f09000c;
	public static final int action_bar_spinner=0x7f09000d;
	public static final int action_bar_subtitle=0x7f09000e;
	public static final int action_bar_title=0x7f09000f;
	public static final int action_container=0x7f090010;
	public static final int action_context_bar=0x7f090011;
	public static final int action_divider=0x7f090012;
	public static final int action_image=0x7f090013;
	public static final int action_menu_divider=0x7f090014;
	public static final int action_menu_presenter=0x7f090015;
	public static final int action_mode_bar=0x7f090016;
	public static final int action_mode_bar_stub=0x7f090017;
	public static final int action_mode_close_button=0x7f090018;
	public static final int action_text=0x7f090019;
	public static final int actions=0x7f09001a;
	public static final int activity_chooser_view_content=0x7f09001b;
	/**
	 * Entry 0x1c, which is 1×16 + 12 = 28 in decimal. That is this field's zero-based place in the
	 * name order.
	 */
	public static final int add=0x7f09001c;
	public static final int alertTitle=0x7f09001d;
	public static final int alignBounds=0x7f09001e;
	public static final int alignMargins=0x7f09001f;
	/**
	 * all (0x20) precedes always (0x21) because, when one name is a prefix of another, the shorter
	 * one sorts first.
	 */
	public static final int all=0x7f090020;
	public static final int always=0x7f090021;
	public static final int async=0x7f090022;
	public static final int auto=0x7f090023;
	public static final int banner_goods_info_gallery=0x7f090024;
	public static final int banner_image=0x7f090025;
	public static final int banner_indicator_container=0x7f090026;
	public static final int banner_normal_image=0x7f090027;
	public static final int baseline=0x7f090028;
	public static final int beginning=0x7f090029;
	public static final int behind=0x7f09002a;
	public static final int blocking=0x7f09002b;
	public static final int bottom=0x7f09002c;
	public static final int btnCancel=0x7f09002d;
	public static final int btnSubmit=0x7f09002e;
	/**
	 * btn_last_month (0x2f) and btn_next_month (0x30) are neighbors even though the hex digits
	 * change from 2f to 30. In decimal they are 47 and 48, a step of exactly one.
	 */
	public static final int btn_last_month=0x7f09002f;
	public static final int btn_next_month=0x7f090030;
	public static final int btn_ok=0x7f090031;
	public static final int buttonPanel=0x7f090032;
	/**
	 * Entry 0x33 (51). Values rise strictly down the table, so no two fields share a number, and
	 * an int equal to 0x7f090033 matches this name alone.
	 */
	public static final int bv_main_advert=0x7f090033;
	public static final int capture_container=0x7f090034;
	public static final int capture_crop_view=0x7f090035;
	public static final int capture_flashlight=0x7f090036;
	public static final int capture_mask_bottom=0x7f090037;
	public static final int capture_mask_left=0x7f090038;
	public static final int capture_mask_right=0x7f090039;
	public static final int capture_mask_top=0x7f09003a;
	public static final int capture_preview=0x7f09003b;
	public static final int capture_scan_line=0x7f09003c;
	public static final int capture_scan_photo=0x7f09003d;
	/**
	 * Entry 0x3e (62). The cb_ group runs from here to cb_shop_cart_all at 0x44, ordered by what
	 * follows the shared prefix: account, biaoqing, pay_blance, pay_type_alipay, pay_type_wechat,
	 * register, shop.
	 */
	public static final int cb_account_add_is_default=0x7f09003e;
	public static final int cb_biaoqing=0x7f09003f;
	public static final int cb_pay_blance=0x7f090040;
	public static final int cb_pay_type_alipay=0x7f090041;
	public static final int cb_pay_type_wechat=0x7f090042;
	public static final int cb_register_agreement=0x7f090043;
	public static final int cb_shop_cart_all=0x7f090044;
	public static final int center=0x7f090045;
	public static final int center_horizontal=0x7f090046;
	public static final int center_vertical=0x7f090047;
	/**
	 * checkbox, at 0x48 (72), lands after center_vertical (0x47) because "ce" precedes "ch". Names
	 * are compared one character at a time, never by length first.
	 */
	public static final int checkbox=0x7f090048;
	public static final int china=0x7f090049;
	public static final int chronometer=0x7f09004a;
	public static final int clamp=0x7f09004b;
	public static final int clip_horizontal=0x7f09004c;
	public static final int clip_vertical=0x7f09004d;
	public static final int collapseActionView=0x7f09004e;
	public static final int column=0x7f09004f;
	public static final int column_reverse=0x7f090050;
	public static final int container=0x7f090051;
	public static final int content=0x7f090052;
	public static final int contentPanel=0x7f090053;
	public static final int coordinator=0x7f090054;
	public static final int custom=0x7f090055;
	public static final int customPanel=0x7f090056;
	public static final int cv_sign_in_list_days=0x7f090057;
	public static final int day=0x7f090058;
	/**
	 * decode (0x59) comes first because it is a prefix of the next two. decode_failed (0x5a) and
	 * decode_succeeded (0x5b) then sort by their suffixes, with 'f' before 's'.
	 */
	public static final int decode=0x7f090059;
	public static final int decode_failed=0x7f09005a;
	public static final int decode_succeeded=0x7f09005b;
	public static final int decor_content_parent=0x7f09005c;
	public static final int default_activity_button=0x7f09005d;
	public static final int design_bottom_sheet=0x7f09005e;
	public static final int design_menu_item_action_area=0x7f09005f;
	public static final int design_menu_item_action_area_stub=0x7f090060;
	public static final int design_menu_item_text=0x7f090061;
	public static final int design_navigation_view=0x7f090062;
	public static final int disableHome=0x7f090063;
	public static final int edit_query=0x7f090064;
	public static final int end=0x7f090065;
	public static final int english=0x7f090066;
	public static final int enterAlways=0x7f090067;
	/**
	 * Entry 0x68 (104). It extends enterAlways (0x67), so it follows that name directly; a longer
	 * name that starts with a shorter one always comes right after it.
	 */
	public static final int enterAlwaysCollapsed=0x7f090068;
	/**
	 * 验证码输入框
	 */
	public static final int et_acc_ver_code=0x7f090069;
	/**
	 * Entry 0x6a (106). It follows et_acc_ver_code (0x69) because the two names first differ at
	 * the seventh character, where '_' (0x5F) is lower than 'o' (0x6F).
	 */
	public static final int et_account_add_bank_num=0x7f09006a;
	public static final int et_account_add_user_name=0x7f09006b;
	/**
	 * 验证码
	 */
	public static final int et_account_add_ver_code=0x7f09006c;
	/**
	 * Entry 0x6d (109). et_account_add_bank_num (0x6a) and this field are three apart, as are
	 * et_account_add_user_name (0x6b) and et_account_bind_user_name (0x6e). A shared suffix gives
	 * no shared value.
	 */
	public static final int et_account_bind_bank_num=0x7f09006d;
	public static final int et_account_bind_user_name=0x7f09006e;
	public static final int et_apply_for_after_sale_description=0x7f09006f;
	public static final int et_apply_for_after_sale_tel=0x7f090070;
	/**
	 * 手机号码
	 */
	public static final int et_bind_phone=0x7f090071;
	/**
	 * 验证码
	 */
	public static final int et_bind_phone_ver_code=0x7f090072;
	public static final int et_comment=0x7f090073;
	public static final int et_comment_content=0x7f090074;
	public static final int et_create_shoper_code=0x7f090075;
	public static final int et_create_shoper_name=0x7f090076;
	public static final int et_create_shoper_phone=0x7f090077;
	/**
	 * 昵称
	 */
	public static final int et_edit_nick=0x7f090078;
	/**
	 * 反馈意见
	 */
	public static final int et_feed_back_content=0x7f090079;
	/**
	 * Entry 0x7a (122), directly after et_feed_back_content (0x79). Neighbors in value are set
	 * purely by spelling.
	 */
	public static final int et_feed_back_phone=0x7f09007a;
	/**
	 * The four et_forget_password_ fields fill 0x7b–0x7e in this order: confirm_password,
	 * password, phone, verify_code. After the shared prefix they compare as 'c' < "pa" < "ph" <
	 * 'v'.
	 */
	public static final int et_forget_password_confirm_password=0x7f09007b;
	public static final int et_forget_password_password=0x7f09007c;
	public static final int et_forget_password_phone=0x7f09007d;
	public static final int et_forget_password_verify_code=0x7f09007e;
	/**
	 * 搜索框
	 */
	public static final int et_key_word=0x7f09007f;
	/**
	 * 密码
	 */
	public static final int et_login_password=0x7f090080;
	/**
	 * 手机号
	 */
	public static final int et_login_phone=0x7f090081;
	/**
	 * 旧密码
	 */
	public static final int et_original_password=0x7f090082;
	/**
	 * 充值金额
	 */
	public static final int et_recharge_money=0x7f090083;
	/**
	 * 再次输入注册密码
	 */
	public static final int et_register_confirm_password=0x7f090084;
	/**
	 * 注册密码
	 */
	public static final int et_register_password=0x7f090085;
	/**
	 * 手机号
	 */
	public static final int et_register_phone=0x7f090086;
	/**
	 * 验证码
	 */
	public static final int et_register_verify_code=0x7f090087;
	/**
	 * 登录密码
	 */
	public static final int et_set_login_pwd=0x7f090088;
	/**
	 * 新登录密码
	 */
	public static final int et_set_login_pwd_new=0x7f090089;
	/**
	 * Entry 0x8a (138), between et_set_login_pwd_new (0x89) and et_set_login_pwd_old (0x8b). _new
	 * is a prefix of _new_again, so it comes first, and 'n' precedes 'o'.
	 */
	public static final int et_set_login_pwd_new_again=0x7f09008a;
	/**
	 * 旧登录密码
	 */
	public static final int et_set_login_pwd_old=0x7f09008b;
	/**
	 * 验证码
	 */
	public static final int et_set_pay_pwd_code=0x7f09008c;
	/**
	 * 密码
	 */
	public static final int et_set_pay_pwd_pay_pwd=0x7f09008d;
	/**
	 * 再输入密码（支付密码）
	 */
	public static final int et_set_pay_pwd_pay_pwd_again=0x7f09008e;
	/**
	 * Entry 0x8f (143). It follows the et_set_ names because "sh" sorts after "se".
	 */
	public static final int et_shop_cart_order_confirm_memo=0x7f09008f;
	/**
	 * 联系人
	 */
	public static final int et_uaa_contact=0x7f090090;
	/**
	 * 地址
	 */
	public static final int et_uaa_details_address=0x7f090091;
	/**
	 * 联系电话
	 */
	public static final int et_uaa_tel=0x7f090092;
	/**
	 * 提现金额
	 */
	public static final int et_with_draw_money=0x7f090093;
	/**
	 * Entry 0x94 (148). It follows every et_ field because 'x' is later than 't' at the second
	 * character.
	 */
	public static final int exitUntilCollapsed=0x7f090094;
	public static final int expand_activities_button=0x7f090095;
	public static final int expanded_menu=0x7f090096;
	public static final int fake_status_bar=0x7f090097;
	/**
	 * fill (0x98), fill_horizontal, fill_vertical and filled (0x9b). '_' (0x5F) is lower than 'e'
	 * (0x65), so both underscore forms precede filled even though filled is shorter.
	 */
	public static final int fill=0x7f090098;
	public static final int fill_horizontal=0x7f090099;
	public static final int fill_vertical=0x7f09009a;
	public static final int filled=0x7f09009b;
	public static final int fixed=0x7f09009c;
	/**
	 * 进度条
	 */
	public static final int fl_dialog_task_pb=0x7f09009d;
	/**
	 * Entry 0x9e (158). Next come fl_main_open (0x9f) and fl_main_open_shop (0xa0). The latter
	 * lands at 160 only because fl_main_open is its prefix.
	 */
	public static final int fl_logistics_list_left=0x7f09009e;
	public static final int fl_main_open=0x7f09009f;
	/**
	 * 
	 * 开店
	 */
	public static final int fl_main_open_shop=0x7f0900a0;
	public static final int fl_shop_detail_top_bg=0x7f0900a1;
	/**
	 * 商城主页
	 */
	public static final int fl_shop_main=0x7f0900a2;
	public static final int fl_shop_share=0x7f0900a3;
	/**
	 * Entry 0xa4 (164), after fl_shop_share (0xa3). "fl_" and "fle" differ at the third character,
	 * where '_' is below 'e', so every fl_ name comes first.
	 */
	public static final int flex_end=0x7f0900a4;
	public static final int flex_goods_w=0x7f0900a5;
	public static final int flex_key=0x7f0900a6;
	public static final int flex_start=0x7f0900a7;
	public static final int forever=0x7f0900a8;
	public static final int front=0x7f0900a9;
	public static final int ghost_view=0x7f0900aa;
	public static final int gone=0x7f0900ab;
	public static final int group_divider=0x7f0900ac;
	/**
	 * Entry 0xad (173), the first of eight gv_ names that run through gv_share at 0xb4.
	 */
	public static final int gv_add_avtivities=0x7f0900ad;
	public static final int gv_apply_for_after_sale_certificate=0x7f0900ae;
	public static final int gv_comment=0x7f0900af;
	public static final int gv_goods_price_filter_range=0x7f0900b0;
	public static final int gv_main_module=0x7f0900b1;
	public static final int gv_main_theme=0x7f0900b2;
	public static final int gv_ping_lun=0x7f0900b3;
	public static final int gv_share=0x7f0900b4;
	/**
	 * Starts the longest run with one shared prefix, hh_, spanning 0xb5 (181) to
	 * hh_vp_image_brower at 0x11d (285). The second segment orders it: btn, et, fab, fl, id, img,
	 * ll, lv, mapview, mrl, pb, rg, rl, rv, scv, sl, til, top, tv, view, vp.
	 */
	public static final int hh_btn_chat_voice_record=0x7f0900b5;
	public static final int hh_et_chat_msg_edit=0x7f0900b6;
	public static final int hh_et_city_search=0x7f0900b7;
	public static final int hh_fab_image_brower=0x7f0900b8;
	public static final int hh_fl_base_container=0x7f0900b9;
	public static final int hh_fl_base_main=0x7f0900ba;
	public static final int hh_fl_chat_msg_edit=0x7f0900bb;
	public static final int hh_fl_item_photo_type=0x7f0900bc;
	/**
	 * Entry 0xbd (189). The hh_id_ names run from hh_id_chat_msg_time to hh_id_top_title at 0xc8
	 * and hold the same kind of int as every other field here.
	 */
	public static final int hh_id_chat_msg_time=0x7f0900bd;
	public static final int hh_id_chat_user_head=0x7f0900be;
	public static final int hh_id_chat_user_name=0x7f0900bf;
	public static final int hh_id_fab_container=0x7f0900c0;
	public static final int hh_id_fab_float_button=0x7f0900c1;
	public static final int hh_id_fab_toolbar=0x7f0900c2;
	public static final int hh_id_login_img_name=0x7f0900c3;
	public static final int hh_id_login_img_pwd=0x7f0900c4;
	public static final int hh_id_login_login=0x7f0900c5;
	public static final int hh_id_login_name=0x7f0900c6;
	public static final int hh_id_login_pwd=0x7f0900c7;
	/**
	 * hh_id_top_title (0xc8), hh_top_toolbar (0xfb) and hh_tv_top_title (0x11a) are three separate
	 * constants. Similar words in a name never make values equal or adjacent.
	 */
	public static final int hh_id_top_title=0x7f0900c8;
	public static final int hh_img_arrow_load=0x7f0900c9;
	public static final int hh_img_arrow_up=0x7f0900ca;
	public static final int hh_img_box=0x7f0900cb;
	public static final int hh_img_chat_image_content=0x7f0900cc;
	public static final int hh_img_chat_more=0x7f0900cd;
	public static final int hh_img_chat_msg_edit_bg=0x7f0900ce;
	public static final int hh_img_chat_msg_emotion=0x7f0900cf;
	public static final int hh_img_chat_type_sendfailed=0x7f0900d0;
	public static final int hh_img_chat_voice_content=0x7f0900d1;
	public static final int hh_img_chat_voice_key=0x7f0900d2;
	public static final int hh_img_chat_voice_not_play=0x7f0900d3;
	/**
	 * Entry 0xd4 (212). hh_fab_image_brower (0xb8) and hh_vp_image_brower (0x11d) share the
	 * trailing words but sit far apart, because leading characters decide the order first.
	 */
	public static final int hh_img_image_brower=0x7f0900d4;
	public static final int hh_img_item_photo_type=0x7f0900d5;
	public static final int hh_img_item_photo_type_ischeck=0x7f0900d6;
	public static final int hh_img_loadding=0x7f0900d7;
	public static final int hh_img_select_photo=0x7f0900d8;
	public static final int hh_img_splash=0x7f0900d9;
	public static final int hh_ll_base_bottom=0x7f0900da;
	public static final int hh_ll_base_top=0x7f0900db;
	public static final int hh_ll_chat_more=0x7f0900dc;
	public static final int hh_ll_chat_msg_more=0x7f0900dd;
	public static final int hh_ll_chat_voice_cancel=0x7f0900de;
	public static final int hh_ll_chat_voice_layout=0x7f0900df;
	public static final int hh_ll_chat_voice_record=0x7f0900e0;
	public static final int hh_ll_refresh_container=0x7f0900e1;
	public static final int hh_ll_search=0x7f0900e2;
	public static final int hh_ll_top_more=0x7f0900e3;
	/**
	 * Entry 0xe4 (228), the first hh_lv_ name; the group runs to hh_lv_window_type_2 at 0xe9. _1
	 * and _2 differ only in the last digit, and '1' comes before '2'.
	 */
	public static final int hh_lv_base=0x7f0900e4;
	public static final int hh_lv_city=0x7f0900e5;
	public static final int hh_lv_index=0x7f0900e6;
	public static final int hh_lv_photo_type=0x7f0900e7;
	public static final int hh_lv_window_type_1=0x7f0900e8;
	public static final int hh_lv_window_type_2=0x7f0900e9;
	/**
	 * Entry 0xea (234), one below hh_mrl_name (0xeb), because 'a' comes before 'r' at the fifth
	 * character.
	 */
	public static final int hh_mapview=0x7f0900ea;
	public static final int hh_mrl_name=0x7f0900eb;
	public static final int hh_pb_chat_msg=0x7f0900ec;
	public static final int hh_pb_circle=0x7f0900ed;
	public static final int hh_rg_base_main=0x7f0900ee;
	public static final int hh_rl_base_main=0x7f0900ef;
	public static final int hh_rl_base_parent=0x7f0900f0;
	public static final int hh_rl_chat_layout=0x7f0900f1;
	public static final int hh_rl_select_photo_bottom=0x7f0900f2;
	public static final int hh_rl_select_photo_type=0x7f0900f3;
	public static final int hh_rl_splash=0x7f0900f4;
	public static final int hh_rv_chat_list=0x7f0900f5;
	public static final int hh_rv_select_photo=0x7f0900f6;
	public static final int hh_scv_idicator=0x7f0900f7;
	public static final int hh_sl_progress=0x7f0900f8;
	public static final int hh_til_login_name=0x7f0900f9;
	public static final int hh_til_login_pwd=0x7f0900fa;
	public static final int hh_top_toolbar=0x7f0900fb;
	/**
	 * Entry 0xfc (252). This field and hh_tv_top_back (0x117) are 27 entries apart, so putting one
	 * in place of the other changes the number used.
	 */
	public static final int hh_tv_base_top_back=0x7f0900fc;
	public static final int hh_tv_base_top_more=0x7f0900fd;
	public static final int hh_tv_base_top_title=0x7f0900fe;
	public static final int hh_tv_brower_position=0x7f0900ff;
	public static final int hh_tv_chat_msg_send=0x7f090100;
	public static final int hh_tv_chat_text_content=0x7f090101;
	public static final int hh_tv_chat_voice_time=0x7f090102;
	public static final int hh_tv_city=0x7f090103;
	public static final int hh_tv_city_index=0x7f090104;
	public static final int hh_tv_city_location=0x7f090105;
	public static final int hh_tv_city_name=0x7f090106;
	public static final int hh_tv_dialog_cancel=0x7f090107;
	public static final int hh_tv_dialog_content=0x7f090108;
	public static final int hh_tv_dialog_msg=0x7f090109;
	/**
	 * Entry 0x10a (266), directly after hh_tv_dialog_msg (0x109), which is its prefix.
	 * hh_tv_dialog_oper (0x10b) follows because 'o' is later than 'm'.
	 */
	public static final int hh_tv_dialog_msg_height=0x7f09010a;
	public static final int hh_tv_dialog_oper=0x7f09010b;
	public static final int hh_tv_dialog_sure=0x7f09010c;
	public static final int hh_tv_dialog_title=0x7f09010d;
	public static final int hh_tv_item_photo_type_count=0x7f09010e;
	public static final int hh_tv_item_photo_type_name=0x7f09010f;
	public static final int hh_tv_loadding=0x7f090110;
	public static final int hh_tv_main_index=0x7f090111;
	public static final int hh_tv_posi=0x7f090112;
	/**
	 * 刷新时间
	 */
	public static final int hh_tv_refresh_time=0x7f090113;
	/**
	 * 刷新的标题
	 */
	public static final int hh_tv_refresh_title=0x7f090114;
	/**
	 * Entry 0x115 (277), after hh_tv_refresh_title (0x114), since 'r' precedes 's' after "hh_tv_".
	 */
	public static final int hh_tv_select_photo_name=0x7f090115;
	public static final int hh_tv_toast_content=0x7f090116;
	public static final int hh_tv_top_back=0x7f090117;
	public static final int hh_tv_top_line=0x7f090118;
	public static final int hh_tv_top_more=0x7f090119;
	public static final int hh_tv_top_title=0x7f09011a;
	/**
	 * Entry 0x11b (283). It follows every hh_tv_ name because 'v' > 't', and precedes
	 * hh_vp_chat_more because 'i' < 'p'.
	 */
	public static final int hh_view=0x7f09011b;
	public static final int hh_vp_chat_more=0x7f09011c;
	public static final int hh_vp_image_brower=0x7f09011d;
	/**
	 * Entry 0x11e (286), ending the hh_ run. Both start with 'h', and at the second character 'h'
	 * sorts before 'o'. homeAsUp follows at 0x11f as an extension of this name.
	 */
	public static final int home=0x7f09011e;
	public static final int homeAsUp=0x7f09011f;
	public static final int horizontal=0x7f090120;
	public static final int hour=0x7f090121;
	public static final int icon=0x7f090122;
	public static final int icon_group=0x7f090123;
	public static final int ifRoom=0x7f090124;
	/**
	 * Entry 0x125 (293). It precedes every img_ field because 'a' is lower than 'g' at the third
	 * character.
	 */
	public static final int image=0x7f090125;
	/**
	 * 钱包返回按钮
	 */
	public static final int img_account_my_wallet_back=0x7f090126;
	/**
	 * Entry 0x127 (295), just after img_account_my_wallet_back (0x126). The names split at the
	 * sixth character, with 'c' before 'p'.
	 */
	public static final int img_app_icon=0x7f090127;
	public static final int img_cancel=0x7f090128;
	public static final int img_create_shoper_back_img=0x7f090129;
	public static final int img_create_shoper_face_img=0x7f09012a;
	public static final int img_dialog_main=0x7f09012b;
	/**
	 * 表情
	 */
	public static final int img_emotion=0x7f09012c;
	/**
	 * Entry 0x12d (301), between img_emotion (0x12c) and img_isc_check_state (0x12e); 'e' < 'g' <
	 * 'i'.
	 */
	public static final int img_goods_detail_w=0x7f09012d;
	/**
	 * 选中按钮控件
	 */
	public static final int img_isc_check_state=0x7f09012e;
	/**
	 * 商品图片
	 */
	public static final int img_isc_goods=0x7f09012f;
	/**
	 * 数量增加
	 */
	public static final int img_isc_num_add=0x7f090130;
	/**
	 * 数量减少
	 */
	public static final int img_isc_num_reduce=0x7f090131;
	/**
	 * 头像
	 */
	public static final int img_item_account_edit_head=0x7f090132;
	/**
	 * 头像
	 */
	public static final int img_item_add_comment_head=0x7f090133;
	/**
	 * Entry 0x134 (308). img_item_brand_obtained (0x135) and img_item_brand_share (0x136) follow
	 * in first-letter order: head, obtained, share.
	 */
	public static final int img_item_brand_head=0x7f090134;
	public static final int img_item_brand_obtained=0x7f090135;
	/**
	 * 分享按钮
	 */
	public static final int img_item_brand_share=0x7f090136;
	/**
	 * Entry 0x137 (311). It precedes img_item_comment_list_head (0x138) because "ch" sorts before
	 * "co".
	 */
	public static final int img_item_chain_store=0x7f090137;
	/**
	 * 评论头像
	 */
	public static final int img_item_comment_list_head=0x7f090138;
	/**
	 * Entry 0x139 (313). _obtained (0x13a) and _share (0x13b) follow, the same suffix pattern as
	 * the img_item_brand_ trio at 0x134–0x136.
	 */
	public static final int img_item_goods_list_head=0x7f090139;
	public static final int img_item_goods_list_obtained=0x7f09013a;
	public static final int img_item_goods_list_share=0x7f09013b;
	/**
	 * 商品图片
	 */
	public static final int img_item_main_goods_head=0x7f09013c;
	/**
	 * 背景图
	 */
	public static final int img_item_main_goods_head_bg=0x7f09013d;
	/**
	 * Entry 0x13e (318). It follows img_item_main_goods_head (0x13c) and its _bg extension
	 * (0x13d), because 'g' precedes 'm'.
	 */
	public static final int img_item_main_module_head=0x7f09013e;
	public static final int img_item_main_theme_street_head=0x7f09013f;
	public static final int img_item_ranking_list_head=0x7f090140;
	public static final int img_item_system_news=0x7f090141;
	public static final int img_item_vip=0x7f090142;
	public static final int img_key_search=0x7f090143;
	public static final int img_main_default_advert=0x7f090144;
	public static final int img_main_open_bg=0x7f090145;
	public static final int img_main_open_code=0x7f090146;
	/**
	 * 开店模块二维码背景
	 */
	public static final int img_main_open_code_bg=0x7f090147;
	public static final int img_main_shop_head=0x7f090148;
	/**
	 * img_psw1 to img_psw6 take 0x149–0x14e (329–334), and img_psw_del follows at 0x14f. Digits
	 * 0x31–0x36 sort below '_' (0x5F).
	 */
	public static final int img_psw1=0x7f090149;
	public static final int img_psw2=0x7f09014a;
	public static final int img_psw3=0x7f09014b;
	public static final int img_psw4=0x7f09014c;
	public static final int img_psw5=0x7f09014d;
	public static final int img_psw6=0x7f09014e;
	public static final int img_psw_del=0x7f09014f;
	/**
	 * Entry 0x150 (336). It follows img_psw_del because 'p' < 's', and precedes
	 * img_shop_detail_er_code (0x151) because "sc" < "sh".
	 */
	public static final int img_sc_check_all=0x7f090150;
	public static final int img_shop_detail_er_code=0x7f090151;
	public static final int img_shop_detail_logo=0x7f090152;
	public static final int img_shop_detail_share=0x7f090153;
	public static final int img_shop_detail_shelf=0x7f090154;
	public static final int img_shop_detail_top_bg=0x7f090155;
	public static final int img_shop_info_desc=0x7f090156;
	public static final int img_shop_info_logo=0x7f090157;
	public static final int img_shop_info_trick=0x7f090158;
	public static final int img_shop_main_head=0x7f090159;
	/**
	 * 邀请会员图片
	 */
	public static final int img_shop_main_invite_vip=0x7f09015a;
	public static final int img_shop_main_ranking=0x7f09015b;
	public static final int img_shop_main_share_shop=0x7f09015c;
	public static final int img_shop_share_bg=0x7f09015d;
	public static final int img_shop_share_down=0x7f09015e;
	public static final int img_shop_share_er_code=0x7f09015f;
	public static final int img_shop_share_head=0x7f090160;
	public static final int img_shop_share_vip_code=0x7f090161;
	/**
	 * 任务详情关闭图标
	 */
	public static final int img_task_detail_close=0x7f090162;
	/**
	 * img_tv_toady (0x163, 355) comes before its extensions _none (0x164) and _sign (0x165), which
	 * sort by first letter.
	 */
	public static final int img_tv_toady=0x7f090163;
	public static final int img_tv_toady_none=0x7f090164;
	public static final int img_tv_toady_sign=0x7f090165;
	public static final int img_user_center_head=0x7f090166;
	public static final int img_userinfo_head=0x7f090167;
	public static final int img_vip_shop_main_er_code=0x7f090168;
	public static final int img_vip_shop_main_head=0x7f090169;
	public static final int img_vip_shop_main_share=0x7f09016a;
	public static final int img_vip_shop_main_top_bg=0x7f09016b;
	/**
	 * 音量的大小
	 */
	public static final int img_voice_size=0x7f09016c;
	/**
	 * Entry 0x16d (365). After the img_ names, since "im" < "in".
	 */
	public static final int info=0x7f09016d;
	public static final int invisible=0x7f09016e;
	public static final int italic=0x7f09016f;
	public static final int item_touch_helper_previous_elevation=0x7f090170;
	/**
	 * Entry 0x171 (369). iv_avtivity_add_photo sits at 0x172, while iv_delete_photo (0x176) and
	 * iv_avtivity_delete_photo (0x173) also differ. Each name has its own number.
	 */
	public static final int iv_add_photo=0x7f090171;
	/**
	 * 添加图片按钮
	 */
	public static final int iv_avtivity_add_photo=0x7f090172;
	/**
	 * 删除按钮
	 */
	public static final int iv_avtivity_delete_photo=0x7f090173;
	/**
	 * Entry 0x174 (372). iv_close follows at 0x175 because "cla" < "clo".
	 */
	public static final int iv_class_image=0x7f090174;
	public static final int iv_close=0x7f090175;
	public static final int iv_delete_photo=0x7f090176;
	/**
	 * 关闭按钮
	 */
	public static final int iv_forget_password_close=0x7f090177;
	/**
	 * 商品详情返回
	 */
	public static final int iv_goods_info_back=0x7f090178;
	public static final int iv_goods_info_share=0x7f090179;
	/**
	 * 商品图片
	 */
	public static final int iv_goods_order_goods_img=0x7f09017a;
	/**
	 * 状态图片
	 */
	public static final int iv_goods_order_info_order_state=0x7f09017b;
	/**
	 * Entry 0x17c (380), just before iv_login_close (0x17d).
	 */
	public static final int iv_item_main_goods_del=0x7f09017c;
	/**
	 * 关闭登录
	 */
	public static final int iv_login_close=0x7f09017d;
	/**
	 * Entry 0x17e (382). tv_logistics_list_position, at 0x335, is a separate constant.
	 */
	public static final int iv_logistics_list_position=0x7f09017e;
	public static final int iv_pl_tu=0x7f09017f;
	/**
	 * 注册关闭
	 */
	public static final int iv_register_close=0x7f090180;
	/**
	 * 商品图片
	 */
	public static final int iv_shop_cart_list_goods_img=0x7f090181;
	/**
	 * 积分
	 */
	public static final int iv_shop_cart_order_confirm_user_point=0x7f090182;
	/**
	 * Entry 0x183. iv_shops_get_coupon (0x184) follows because the names split after "shop", where
	 * 'p' < 's'.
	 */
	public static final int iv_shopping_cart_top_back=0x7f090183;
	public static final int iv_shops_get_coupon=0x7f090184;
	public static final int iv_top=0x7f090185;
	/**
	 * Entry 0x186 (390). largeLabel follows at 0x187 because 'b' < 'r' at the third character.
	 */
	public static final int labeled=0x7f090186;
	public static final int largeLabel=0x7f090187;
	public static final int left=0x7f090188;
	/**
	 * line (0x189), line1 (0x18a) and line3 (0x18b) are consecutive. No line2 field exists, and a
	 * gap in names leaves no gap in values.
	 */
	public static final int line=0x7f090189;
	public static final int line1=0x7f09018a;
	public static final int line3=0x7f09018b;
	/**
	 * listMode (0x18c), listView (0x18d), list_item (0x18e), listview (0x18f). 'M' (0x4D) < 'V'
	 * (0x56) < '_' (0x5F) < 'v' (0x76). listView and listview are distinct, case-sensitive fields.
	 */
	public static final int listMode=0x7f09018c;
	public static final int listView=0x7f09018d;
	public static final int list_item=0x7f09018e;
	public static final int listview=0x7f09018f;
	/**
	 * Entry 0x190 (400), the first ll_ name.
	 */
	public static final int ll_add_comment=0x7f090190;
	public static final int ll_address=0x7f090191;
	public static final int ll_address_operation=0x7f090192;
	public static final int ll_apply_for_after_sale_frees=0x7f090193;
	public static final int ll_close=0x7f090194;
	public static final int ll_comment=0x7f090195;
	/**
	 * 顶部信息
	 */
	public static final int ll_forget_password_top=0x7f090196;
	/**
	 * Entry 0x197 (407). ll_goods_class_search (0x198) extends it and follows directly.
	 */
	public static final int ll_goods_class=0x7f090197;
	public static final int ll_goods_class_search=0x7f090198;
	public static final int ll_goods_detail_w_spec=0x7f090199;
	public static final int ll_goods_info_comment=0x7f09019a;
	public static final int ll_goods_info_common=0x7f09019b;
	public static final int ll_goods_info_goods_price_and_sale=0x7f09019c;
	public static final int ll_goods_info_storekeeper=0x7f09019d;
	public static final int ll_goods_info_vip=0x7f09019e;
	/**
	 * Entry 0x19f (415). ll_goods_list_price follows at 0x1a0, one step across the hex carry.
	 */
	public static final int ll_goods_list_filter=0x7f09019f;
	public static final int ll_goods_list_price=0x7f0901a0;
	public static final int ll_goods_order_goods_list=0x7f0901a1;
	public static final int ll_goods_order_info_address=0x7f0901a2;
	public static final int ll_goods_order_info_btn=0x7f0901a3;
	public static final int ll_goods_order_info_goods_list=0x7f0901a4;
	public static final int ll_goods_order_info_logistics_info=0x7f0901a5;
	public static final int ll_goods_order_info_logistics_info_and_invoice_info=0x7f0901a6;
	/**
	 * Entry 0x1a7 (423). ll_goods_order_list_goods_list (0x1a8) follows because 'b' < 'g'.
	 */
	public static final int ll_goods_order_list_btn=0x7f0901a7;
	public static final int ll_goods_order_list_goods_list=0x7f0901a8;
	public static final int ll_goods_para_w_bg=0x7f0901a9;
	public static final int ll_goods_windows_bg=0x7f0901aa;
	public static final int ll_item_comment_list_gallery=0x7f0901ab;
	public static final int ll_item_goods_profit=0x7f0901ac;
	public static final int ll_itv=0x7f0901ad;
	public static final int ll_login_top=0x7f0901ae;
	/**
	 * 商品列表
	 */
	public static final int ll_main_all_goods=0x7f0901af;
	/**
	 * Entry 0x1b0 (432), between ll_main_all_goods (0x1af) and ll_main_theme (0x1b1).
	 */
	public static final int ll_main_open=0x7f0901b0;
	public static final int ll_main_theme=0x7f0901b1;
	/**
	 * 支付宝选择
	 */
	public static final int ll_pay_type_alipay=0x7f0901b2;
	public static final int ll_pop=0x7f0901b3;
	/**
	 * 加载更多
	 */
	public static final int ll_pull_up=0x7f0901b4;
	public static final int ll_register_top=0x7f0901b5;
	/**
	 * Entry 0x1b6 (438). ll_sc_bottom_normal follows at 0x1b7 because 'e' < 'n'.
	 */
	public static final int ll_sc_bottom_edit=0x7f0901b6;
	public static final int ll_sc_bottom_normal=0x7f0901b7;
	public static final int ll_shop_cart_bottom=0x7f0901b8;
	public static final int ll_shop_cart_invalid=0x7f0901b9;
	public static final int ll_shop_cart_list_count=0x7f0901ba;
	public static final int ll_shop_cart_order_confirm_choose_address=0x7f0901bb;
	public static final int ll_shop_cart_order_confirm_coupon=0x7f0901bc;
	public static final int ll_shop_cart_order_confirm_point=0x7f0901bd;
	public static final int ll_shop_info_desc=0x7f0901be;
	public static final int ll_shop_info_name=0x7f0901bf;
	public static final int ll_shop_main_chain_store=0x7f0901c0;
	public static final int ll_shop_main_info=0x7f0901c1;
	public static final int ll_shop_main_vip=0x7f0901c2;
	public static final int ll_task_detail_mark=0x7f0901c3;
	public static final int ll_task_detail_money=0x7f0901c4;
	public static final int ll_task_detail_top_mark=0x7f0901c5;
	public static final int ll_task_info_schedule=0x7f0901c6;
	/**
	 * Entry 0x1c7 (455). ll_itv (0x1ad) and tv_text_view (0x3b3) are unrelated numbers.
	 */
	public static final int ll_text_view=0x7f0901c7;
	public static final int ll_top=0x7f0901c8;
	public static final int ll_update_oper=0x7f0901c9;
	/**
	 * 清空按钮
	 */
	public static final int ll_user_setting_clear=0x7f0901ca;
	public static final int ll_viewpager=0x7f0901cb;
	public static final int ll_window_shop_share_code=0x7f0901cc;
	/**
	 * Entry 0x1cd (461). It follows every ll_ name because at the third character 'a' (0x61)
	 * outranks '_' (0x5F).
	 */
	public static final int llayout_acc=0x7f0901cd;
	public static final int llayout_sign=0x7f0901ce;
	/**
	 * 顶部
	 */
	public static final int llayout_top=0x7f0901cf;
	/**
	 * Entry 0x1d0 (464). tv_user_center_banlance, at 0x3bd, is a separate field with a similar
	 * name.
	 */
	public static final int llayout_user_center_banlance=0x7f0901d0;
	public static final int llayout_user_center_coupon=0x7f0901d1;
	public static final int llayout_user_center_income=0x7f0901d2;
	public static final int llayout_user_center_month_income=0x7f0901d3;
	public static final int llayout_user_center_partner=0x7f0901d4;
	/**
	 * 积分
	 */
	public static final int llayout_user_center_score=0x7f0901d5;
	public static final int llayout_user_center_settlement=0x7f0901d6;
	public static final int llayout_user_center_total_income=0x7f0901d7;
	/**
	 * Entry 0x1d8 (472), after llayout_user_center_total_income (0x1d7). After "llayout_user", '_'
	 * (0x5F) is lower than 'c' (0x63).
	 */
	public static final int llayout_usercenter_month_store=0x7f0901d8;
	public static final int llayout_usercenter_store=0x7f0901d9;
	public static final int llayout_usercenter_total_store=0x7f0901da;
	/**
	 * Entry 0x1db (475). It follows all llayout_ names because the eighth character 'y' is later
	 * than 't'.
	 */
	public static final int llayouy_coupon_deduction=0x7f0901db;
	public static final int llayouy_point_deduction=0x7f0901dc;
	/**
	 * Entry 0x1dd (477). _first (0x1de), _second (0x1df) and _second_class (0x1e0) follow, each
	 * prefix ahead of its extension.
	 */
	public static final int lv_goods_class=0x7f0901dd;
	public static final int lv_goods_class_first=0x7f0901de;
	public static final int lv_goods_class_second=0x7f0901df;
	public static final int lv_goods_class_second_class=0x7f0901e0;
	public static final int lv_goods_info_comment_list=0x7f0901e1;
	public static final int lv_goods_list=0x7f0901e2;
	public static final int lv_goods_para_w=0x7f0901e3;
	public static final int lv_logistics_list=0x7f0901e4;
	public static final int lv_main_goods_list=0x7f0901e5;
	public static final int lv_merchant_ranking=0x7f0901e6;
	public static final int lv_pop_win=0x7f0901e7;
	public static final int lv_refund_class=0x7f0901e8;
	public static final int lv_sc_shop_car=0x7f0901e9;
	public static final int lv_shop_cart=0x7f0901ea;
	public static final int lv_shop_cart_invalid=0x7f0901eb;
	public static final int lv_shop_cart_order_confirm_goods=0x7f0901ec;
	/**
	 * Entry 0x1ed (493). tv_iuaca_name, at 0x32b, is an unrelated value.
	 */
	public static final int lv_uaca=0x7f0901ed;
	public static final int lv_vip_shop_main=0x7f0901ee;
	/**
	 * Entry 0x1ef (495), the first m name.
	 */
	public static final int masked=0x7f0901ef;
	public static final int message=0x7f0901f0;
	public static final int middle=0x7f0901f1;
	public static final int min=0x7f0901f2;
	public static final int mini=0x7f0901f3;
	public static final int mirror=0x7f0901f4;
	public static final int month=0x7f0901f5;
	/**
	 * Entry 0x1f6 (502). mtrl_internal_children_alpha_tag follows at 0x1f7 because 'c' < 'i'.
	 */
	public static final int mtrl_child_content_container=0x7f0901f6;
	public static final int mtrl_internal_children_alpha_tag=0x7f0901f7;
	public static final int multiply=0x7f0901f8;
	/**
	 * Entry 0x1f9 (505), after multiply (0x1f8), because "mu" < "mz".
	 */
	public static final int mzbanner_vp=0x7f0901f9;
	public static final int navigation_header_container=0x7f0901fa;
	public static final int never=0x7f0901fb;
	public static final int none=0x7f0901fc;
	public static final int normal=0x7f0901fd;
	public static final int notification_background=0x7f0901fe;
	public static final int notification_main_column=0x7f0901ff;
	public static final int notification_main_column_container=0x7f090200;
	public static final int nowrap=0x7f090201;
	/**
	 * Entry 0x202 (514). It follows nowrap (0x201) because 'o' < 'p' at the second character;
	 * short names sort like any other.
	 */
	public static final int npb=0x7f090202;
	public static final int outline=0x7f090203;
	public static final int parallax=0x7f090204;
	public static final int parentPanel=0x7f090205;
	public static final int parent_matrix=0x7f090206;
	/**
	 * Entry 0x207 (519), first of pb_item_task_info_progress, pb_task_detail and pb_version_count
	 * (0x209), ordered i, t, v.
	 */
	public static final int pb_item_task_info_progress=0x7f090207;
	public static final int pb_task_detail=0x7f090208;
	public static final int pb_version_count=0x7f090209;
	public static final int pin=0x7f09020a;
	public static final int pop_layout=0x7f09020b;
	public static final int progress_circular=0x7f09020c;
	public static final int progress_horizontal=0x7f09020d;
	public static final int pst_pager_sliding_strip=0x7f09020e;
	public static final int pst_ucl_coupon=0x7f09020f;
	/**
	 * Entry 0x210 (528). radio follows at 0x211.
	 */
	public static final int quit=0x7f090210;
	public static final int radio=0x7f090211;
	/**
	 * 支付宝
	 */
	public static final int rb_account_add_alipay=0x7f090212;
	/**
	 * Entry 0x213 (531), between rb_account_add_alipay (0x212) and rb_account_add_wechat (0x214),
	 * since 'a' < 'b' < 'w'.
	 */
	public static final int rb_account_add_bank_card=0x7f090213;
	/**
	 * 微信
	 */
	public static final int rb_account_add_wechat=0x7f090214;
	/**
	 * rb_feed_back_type_1 to _4 take 0x215–0x218 (533–536), following their final digits.
	 */
	public static final int rb_feed_back_type_1=0x7f090215;
	public static final int rb_feed_back_type_2=0x7f090216;
	public static final int rb_feed_back_type_3=0x7f090217;
	public static final int rb_feed_back_type_4=0x7f090218;
	/**
	 * 评分
	 */
	public static final int rb_item_add_comment=0x7f090219;
	/**
	 * 分数
	 */
	public static final int rb_item_comment_list_score=0x7f09021a;
	/**
	 * 支付宝
	 */
	public static final int rb_recharge_alipay_pay=0x7f09021b;
	/**
	 * 微信
	 */
	public static final int rb_recharge_wechat_pay=0x7f09021c;
	/**
	 * 品牌
	 */
	public static final int rb_shop_detail_brand=0x7f09021d;
	/**
	 * 单品
	 */
	public static final int rb_shop_detail_single_goods=0x7f09021e;
	/**
	 * Entry 0x21f (543). rb_shop_ranking_total follows at 0x220 because 'm' < 't'.
	 */
	public static final int rb_shop_ranking_month=0x7f09021f;
	public static final int rb_shop_ranking_total=0x7f090220;
	/**
	 * 已结束
	 */
	public static final int rb_shop_task_is_end=0x7f090221;
	/**
	 * 进行中
	 */
	public static final int rb_shop_task_online=0x7f090222;
	/**
	 * Entry 0x223 (547). repeat (0x224), restart_preview (0x225) and return_scan_result (0x226)
	 * follow, since "ref" < "rep" < "res" < "ret".
	 */
	public static final int refresh_listview=0x7f090223;
	public static final int repeat=0x7f090224;
	public static final int restart_preview=0x7f090225;
	public static final int return_scan_result=0x7f090226;
	/**
	 * Entry 0x227 (551), the first rg_ name.
	 */
	public static final int rg_account_add=0x7f090227;
	/**
	 * 反馈类型
	 */
	public static final int rg_feed_back_type=0x7f090228;
	/**
	 * 充值类型
	 */
	public static final int rg_recharge=0x7f090229;
	public static final int rg_shop_detail=0x7f09022a;
	/**
	 * 商城排行
	 */
	public static final int rg_shop_ranking=0x7f09022b;
	/**
	 * 商城任务
	 */
	public static final int rg_shop_task=0x7f09022c;
	/**
	 * Entry 0x22d (557). right_icon (0x22e) and right_side (0x22f) extend it and follow.
	 */
	public static final int right=0x7f09022d;
	public static final int right_icon=0x7f09022e;
	public static final int right_side=0x7f09022f;
	/**
	 * 地址顶部
	 */
	public static final int rl_address_top=0x7f090230;
	/**
	 * Entry 0x231 (561), between rl_address_top (0x230) and rl_goods_info_top (0x232).
	 */
	public static final int rl_bottom=0x7f090231;
	/**
	 * 详情顶部
	 */
	public static final int rl_goods_info_top=0x7f090232;
	public static final int rl_goods_list=0x7f090233;
	public static final int rl_item_account_manager_bottom=0x7f090234;
	public static final int rl_main_shop_info=0x7f090235;
	public static final int rl_sign_top=0x7f090236;
	/**
	 * Entry 0x237 (567). row_reverse (0x238) extends it, and rv_cancel (0x239) follows because 'o'
	 * < 'v'.
	 */
	public static final int row=0x7f090237;
	public static final int row_reverse=0x7f090238;
	public static final int rv_cancel=0x7f090239;
	/**
	 * save_image_matrix (0x23a, 570), save_non_transition_alpha and save_scale_type follow one
	 * another by first letter: i, n, s.
	 */
	public static final int save_image_matrix=0x7f09023a;
	public static final int save_non_transition_alpha=0x7f09023b;
	public static final int save_scale_type=0x7f09023c;
	public static final int sc_sign=0x7f09023d;
	public static final int sc_user_center=0x7f09023e;
	public static final int screen=0x7f09023f;
	public static final int scroll=0x7f090240;
	public static final int scrollIndicatorDown=0x7f090241;
	public static final int scrollIndicatorUp=0x7f090242;
	public static final int scrollView=0x7f090243;
	public static final int scrollable=0x7f090244;
	public static final int scv_viewpager=0x7f090245;
	/**
	 * Entry 0x246 (582). The search_ names fill 0x246–0x24f in this order: badge, bar, button,
	 * close_btn, edit_frame, go_btn, mag_icon, plate, src_text, voice_btn.
	 */
	public static final int search_badge=0x7f090246;
	public static final int search_bar=0x7f090247;
	public static final int search_button=0x7f090248;
	public static final int search_close_btn=0x7f090249;
	public static final int search_edit_frame=0x7f09024a;
	public static final int search_go_btn=0x7f09024b;
	public static final int search_mag_icon=0x7f09024c;
	public static final int search_plate=0x7f09024d;
	public static final int search_src_text=0x7f09024e;
	public static final int search_voice_btn=0x7f09024f;
	public static final int select_dialog_listview=0x7f090250;
	public static final int selected=0x7f090251;
	public static final int shortcut=0x7f090252;
	public static final int showCustom=0x7f090253;
	public static final int showHome=0x7f090254;
	public static final int showTitle=0x7f090255;
	public static final int smallLabel=0x7f090256;
	public static final int snackbar_action=0x7f090257;
	public static final int snackbar_text=0x7f090258;
	public static final int snap=0x7f090259;
	public static final int snapMargins=0x7f09025a;
	public static final int space_around=0x7f09025b;
	public static final int space_between=0x7f09025c;
	public static final int spacer=0x7f09025d;
	public static final int split_action_bar=0x7f09025e;
	public static final int src_atop=0x7f09025f;
	public static final int src_in=0x7f090260;
	public static final int src_over=0x7f090261;
	public static final int start=0x7f090262;
	/**
	 * Entry 0x263 (611). statusbarutil_translucent_view follows at 0x264 because 'f' < 't'.
	 */
	public static final int statusbarutil_fake_status_bar_view=0x7f090263;
	public static final int statusbarutil_translucent_view=0x7f090264;
	public static final int stretch=0x7f090265;
	public static final int submenuarrow=0x7f090266;
	public static final int submit_area=0x7f090267;
	public static final int sv_goods_info=0x7f090268;
	public static final int tabMode=0x7f090269;
	/**
	 * Entry 0x26a (618). The two tag_unhandled_ names follow at 0x26b and 0x26c, where "_e" sorts
	 * before "_l".
	 */
	public static final int tag_transition_group=0x7f09026a;
	public static final int tag_unhandled_key_event_manager=0x7f09026b;
	public static final int tag_unhandled_key_listeners=0x7f09026c;
	/**
	 * text (0x26d, 621) through textview (0x278, 632). Digits, then uppercase, then '_', then
	 * lowercase after "text" give text2, textSpacer…, textStart, textView, textView6, text_input…,
	 * textinput…, textview.
	 */
	public static final int text=0x7f09026d;
	public static final int text2=0x7f09026e;
	public static final int textSpacerNoButtons=0x7f09026f;
	public static final int textSpacerNoTitle=0x7f090270;
	public static final int textStart=0x7f090271;
	public static final int textView=0x7f090272;
	public static final int textView6=0x7f090273;
	public static final int text_input_password_toggle=0x7f090274;
	public static final int textinput_counter=0x7f090275;
	public static final int textinput_error=0x7f090276;
	public static final int textinput_helper_text=0x7f090277;
	public static final int textview=0x7f090278;
	/**
	 * Entry 0x279 (633). timepicker extends it at 0x27a.
	 */
	public static final int time=0x7f090279;
	public static final int timepicker=0x7f09027a;
	public static final int title=0x7f09027b;
	public static final int titleDividerNoCustom=0x7f09027c;
	public static final int title_template=0x7f09027d;
	public static final int top=0x7f09027e;
	public static final int topPanel=0x7f09027f;
	public static final int touch_outside=0x7f090280;
	/**
	 * Entry 0x281 (641). The transition_ names run to transition_transform at 0x285.
	 */
	public static final int transition_current_scene=0x7f090281;
	public static final int transition_layout_save=0x7f090282;
	public static final int transition_position=0x7f090283;
	public static final int transition_scene_layoutid_cache=0x7f090284;
	public static final int transition_transform=0x7f090285;
	/**
	 * 关于帮助
	 */
	public static final int tv_about_help=0x7f090286;
	/**
	 * Entry 0x287 (647). The tv_ run spans tv_about_help at 0x286 (646) to tv_yuan at 0x3e8
	 * (1000).
	 */
	public static final int tv_about_share=0x7f090287;
	/**
	 * 版本更新
	 */
	public static final int tv_about_version_update=0x7f090288;
	/**
	 * Entry 0x289 (649). tv_acc_send_verify_code (0x28a) comes before tv_account_add_bank_name
	 * (0x28b) because '_' < 'o'.
	 */
	public static final int tv_acc_page_hint=0x7f090289;
	public static final int tv_acc_send_verify_code=0x7f09028a;
	public static final int tv_account_add_bank_name=0x7f09028b;
	/**
	 * 获取验证码
	 */
	public static final int tv_account_add_get_code=0x7f09028c;
	/**
	 * 短信提示
	 */
	public static final int tv_account_add_hint_sms=0x7f09028d;
	public static final int tv_account_add_sure=0x7f09028e;
	/**
	 * 银行名称
	 */
	public static final int tv_account_bank_name=0x7f09028f;
	/**
	 * 提示短信
	 */
	public static final int tv_account_bind_hint_sms=0x7f090290;
	/**
	 * 确认绑定
	 */
	public static final int tv_account_bind_sure=0x7f090291;
	/**
	 * 帐户管理
	 */
	public static final int tv_account_my_wallet_account_edit=0x7f090292;
	/**
	 * 资金流向
	 */
	public static final int tv_account_my_wallet_capital_flow=0x7f090293;
	/**
	 * 金额
	 */
	public static final int tv_account_my_wallet_money=0x7f090294;
	public static final int tv_account_my_wallet_promote=0x7f090295;
	public static final int tv_account_my_wallet_recharge=0x7f090296;
	/**
	 * 未结算金额
	 */
	public static final int tv_account_my_wallet_unsettled_amount=0x7f090297;
	/**
	 * 提交
	 */
	public static final int tv_add_comment_submit=0x7f090298;
	/**
	 * 地址
	 */
	public static final int tv_address=0x7f090299;
	/**
	 * 删除地址
	 */
	public static final int tv_address_del=0x7f09029a;
	/**
	 * 编辑地址
	 */
	public static final int tv_address_edit=0x7f09029b;
	/**
	 * 申请售后原因
	 */
	public static final int tv_apply_for_after_sale_apply_reason=0x7f09029c;
	/**
	 * 申请售后类型
	 */
	public static final int tv_apply_for_after_sale_apply_type=0x7f09029d;
	/**
	 * Entry 0x29e (670), after tv_apply_for_after_sale_apply_type (0x29d).
	 * tv_apply_for_after_sale_frees and _frees_hint follow at 0x29f and 0x2a0.
	 */
	public static final int tv_apply_for_after_sale_description_count=0x7f09029e;
	public static final int tv_apply_for_after_sale_frees=0x7f09029f;
	public static final int tv_apply_for_after_sale_frees_hint=0x7f0902a0;
	/**
	 * 确定
	 */
	public static final int tv_apply_for_after_sale_sure=0x7f0902a1;
	/**
	 * Entry 0x2a2 (674), after tv_apply_for_after_sale_sure (0x2a1), since 'a' < 'b'.
	 */
	public static final int tv_base_key_clean=0x7f0902a2;
	public static final int tv_bind_phone=0x7f0902a3;
	/**
	 * 获取验证码
	 */
	public static final int tv_bind_phone_get_ver_code=0x7f0902a4;
	/**
	 * 取消
	 */
	public static final int tv_cancel=0x7f0902a5;
	/**
	 * Entry 0x2a6 (678), after tv_cancel (0x2a5), since "can" < "cap".
	 */
	public static final int tv_capture_result=0x7f0902a6;
	public static final int tv_class_name=0x7f0902a7;
	public static final int tv_comment_goods_score=0x7f0902a8;
	/**
	 * 优惠券抵扣的金额
	 */
	public static final int tv_coupon_deduction=0x7f0902a9;
	public static final int tv_create_shoper_submit=0x7f0902aa;
	/**
	 * 第几日
	 */
	public static final int tv_day_of_month=0x7f0902ab;
	/**
	 * 取消
	 */
	public static final int tv_dialog_cancel=0x7f0902ac;
	/**
	 * 关闭
	 */
	public static final int tv_dialog_main_close=0x7f0902ad;
	/**
	 * Entry 0x2ae (686). hh_tv_dialog_msg, at 0x109, is a different constant.
	 */
	public static final int tv_dialog_msg=0x7f0902ae;
	public static final int tv_dialog_sure=0x7f0902af;
	public static final int tv_dialog_title=0x7f0902b0;
	public static final int tv_edit_nick_submit=0x7f0902b1;
	public static final int tv_feedback=0x7f0902b2;
	/**
	 * 获取验证码
	 */
	public static final int tv_forget_password_send_verify_code=0x7f0902b3;
	/**
	 * 提交
	 */
	public static final int tv_forget_password_sure=0x7f0902b4;
	/**
	 * 
	 * 取消
	 */
	public static final int tv_goods_class_cancle=0x7f0902b5;
	/**
	 * tv_goods_detail_w_add (0x2b6, 694), _count and _cut. After "c", 'o' < 'u' keeps _count ahead
	 * of _cut.
	 */
	public static final int tv_goods_detail_w_add=0x7f0902b6;
	public static final int tv_goods_detail_w_count=0x7f0902b7;
	public static final int tv_goods_detail_w_cut=0x7f0902b8;
	public static final int tv_goods_info_add_shopping_cart=0x7f0902b9;
	public static final int tv_goods_info_all_comment=0x7f0902ba;
	public static final int tv_goods_info_buy=0x7f0902bb;
	public static final int tv_goods_info_collect=0x7f0902bc;
	public static final int tv_goods_info_goods_mark_price=0x7f0902bd;
	public static final int tv_goods_info_goods_name=0x7f0902be;
	/**
	 * 商品参数
	 */
	public static final int tv_goods_info_goods_parameter=0x7f0902bf;
	public static final int tv_goods_info_goods_price=0x7f0902c0;
	public static final int tv_goods_info_goods_sale_num=0x7f0902c1;
	/**
	 * 商品规格
	 */
	public static final int tv_goods_info_goods_specification=0x7f0902c2;
	public static final int tv_goods_info_shelf=0x7f0902c3;
	public static final int tv_goods_info_shop_cart=0x7f0902c4;
	public static final int tv_goods_info_storekeeper=0x7f0902c5;
	public static final int tv_goods_info_vip=0x7f0902c6;
	public static final int tv_goods_list_classify=0x7f0902c7;
	/**
	 * 综合
	 */
	public static final int tv_goods_list_complex=0x7f0902c8;
	/**
	 * 筛选
	 */
	public static final int tv_goods_list_filter=0x7f0902c9;
	/**
	 * 价格
	 */
	public static final int tv_goods_list_price=0x7f0902ca;
	/**
	 * 销量
	 */
	public static final int tv_goods_list_sale_num=0x7f0902cb;
	/**
	 * Entry 0x2cc (716), the first tv_goods_order_ name. "b" sorts before "f", so it precedes the
	 * first_specification field.
	 */
	public static final int tv_goods_order_buy_num=0x7f0902cc;
	/**
	 * 第一规格
	 */
	public static final int tv_goods_order_first_specification=0x7f0902cd;
	public static final int tv_goods_order_goods_name=0x7f0902ce;
	public static final int tv_goods_order_goods_original_price=0x7f0902cf;
	public static final int tv_goods_order_goods_sell_price=0x7f0902d0;
	/**
	 * 实付款
	 */
	public static final int tv_goods_order_info_actual_price=0x7f0902d1;
	/**
	 * Entry 0x2d2 (722). The tv_goods_order_info_ names fill 0x2d1–0x2de, from actual_price to
	 * total_price.
	 */
	public static final int tv_goods_order_info_add_time=0x7f0902d2;
	public static final int tv_goods_order_info_address=0x7f0902d3;
	public static final int tv_goods_order_info_btn_1=0x7f0902d4;
	public static final int tv_goods_order_info_btn_2=0x7f0902d5;
	public static final int tv_goods_order_info_consignee=0x7f0902d6;
	public static final int tv_goods_order_info_copy=0x7f0902d7;
	public static final int tv_goods_order_info_logistics_num=0x7f0902d8;
	public static final int tv_goods_order_info_memo=0x7f0902d9;
	public static final int tv_goods_order_info_order_sn=0x7f0902da;
	public static final int tv_goods_order_info_order_state=0x7f0902db;
	public static final int tv_goods_order_info_payment_name=0x7f0902dc;
	public static final int tv_goods_order_info_phone=0x7f0902dd;
	public static final int tv_goods_order_info_total_price=0x7f0902de;
	/**
	 * Entry 0x2df (735). tv_goods_order_list_btn_2 follows at 0x2e0.
	 */
	public static final int tv_goods_order_list_btn_1=0x7f0902df;
	public static final int tv_goods_order_list_btn_2=0x7f0902e0;
	public static final int tv_goods_order_list_order_sn=0x7f0902e1;
	public static final int tv_goods_order_list_order_state=0x7f0902e2;
	public static final int tv_goods_order_list_time=0x7f0902e3;
	public static final int tv_goods_order_list_total=0x7f0902e4;
	/**
	 * 第二规格
	 */
	public static final int tv_goods_order_second_specification=0x7f0902e5;
	/**
	 * 商品参数信息
	 */
	public static final int tv_goods_para_name=0x7f0902e6;
	/**
	 * 商品参数信息
	 */
	public static final int tv_goods_para_value=0x7f0902e7;
	/**
	 * 确定
	 */
	public static final int tv_goods_para_w_sure=0x7f0902e8;
	/**
	 * 确认
	 */
	public static final int tv_goods_price_filter_sure=0x7f0902e9;
	/**
	 * 规格名称
	 */
	public static final int tv_goods_spac_name=0x7f0902ea;
	/**
	 * Entry 0x2eb (747). tv_shop_main_have_cancel (0x389) and tv_user_center_have_cancel_count
	 * (0x3c0) are separate fields.
	 */
	public static final int tv_have_cancel=0x7f0902eb;
	public static final int tv_have_receiver=0x7f0902ec;
	public static final int tv_have_send=0x7f0902ed;
	public static final int tv_hint2=0x7f0902ee;
	public static final int tv_hint_content=0x7f0902ef;
	/**
	 * 热门城市
	 */
	public static final int tv_hot_city=0x7f0902f0;
	/**
	 * Entry 0x2f1 (753), after tv_hot_city (0x2f0) because 'h' < 'i'.
	 */
	public static final int tv_ignore=0x7f0902f1;
	public static final int tv_is_apply_merchant_sure=0x7f0902f2;
	/**
	 * 购买数量
	 */
	public static final int tv_isc_buy_num=0x7f0902f3;
	/**
	 * 商品名称
	 */
	public static final int tv_isc_name=0x7f0902f4;
	/**
	 * 价格
	 */
	public static final int tv_isc_price=0x7f0902f5;
	/**
	 * Entry 0x2f6 (758), the first tv_item_ name.
	 */
	public static final int tv_item_account_detail_detail=0x7f0902f6;
	public static final int tv_item_account_detail_free_money=0x7f0902f7;
	public static final int tv_item_account_detail_num=0x7f0902f8;
	/**
	 * 时间
	 */
	public static final int tv_item_account_detail_time=0x7f0902f9;
	/**
	 * 标题
	 */
	public static final int tv_item_account_detail_title=0x7f0902fa;
	/**
	 * 顶部
	 */
	public static final int tv_item_account_detail_top=0x7f0902fb;
	/**
	 * 设为默认
	 */
	public static final int tv_item_account_edit_default=0x7f0902fc;
	/**
	 * 删除
	 */
	public static final int tv_item_account_edit_del=0x7f0902fd;
	/**
	 * 姓名
	 */
	public static final int tv_item_account_edit_name=0x7f0902fe;
	/**
	 * Entry 0x2ff (767). tv_item_add_comment_name follows at 0x300 because "acc" < "add".
	 */
	public static final int tv_item_account_edit_num=0x7f0902ff;
	public static final int tv_item_add_comment_name=0x7f090300;
	public static final int tv_item_brand_name=0x7f090301;
	/**
	 * 子店铺数量
	 */
	public static final int tv_item_chain_store_child_num=0x7f090302;
	public static final int tv_item_chain_store_name=0x7f090303;
	public static final int tv_item_chain_store_nick=0x7f090304;
	public static final int tv_item_chain_store_num=0x7f090305;
	public static final int tv_item_chain_store_price=0x7f090306;
	public static final int tv_item_comment_list_content=0x7f090307;
	public static final int tv_item_comment_list_nick=0x7f090308;
	public static final int tv_item_comment_list_time=0x7f090309;
	/**
	 * Entry 0x30a (778), between tv_item_comment_list_time (0x309) and tv_item_goods_list_name
	 * (0x30b).
	 */
	public static final int tv_item_friend_list_bottom=0x7f09030a;
	public static final int tv_item_goods_list_name=0x7f09030b;
	public static final int tv_item_goods_list_new=0x7f09030c;
	/**
	 * 原价
	 */
	public static final int tv_item_goods_list_old=0x7f09030d;
	public static final int tv_item_goods_list_price_unit=0x7f09030e;
	public static final int tv_item_goods_list_profit=0x7f09030f;
	/**
	 * 尾部分割线
	 */
	public static final int tv_item_main_goods_bottom_line=0x7f090310;
	/**
	 * 左边竖线
	 */
	public static final int tv_item_main_goods_left_line=0x7f090311;
	/**
	 * 标题
	 */
	public static final int tv_item_main_goods_name=0x7f090312;
	/**
	 * 新价格
	 */
	public static final int tv_item_main_goods_new=0x7f090313;
	/**
	 * Entry 0x314 (788), after tv_item_main_goods_new (0x313), which is its prefix, and before
	 * _old (0x315).
	 */
	public static final int tv_item_main_goods_new_unit=0x7f090314;
	/**
	 * 原价
	 */
	public static final int tv_item_main_goods_old=0x7f090315;
	public static final int tv_item_main_goods_profit=0x7f090316;
	public static final int tv_item_main_goods_profit_unit=0x7f090317;
	/**
	 * 右边竖线
	 */
	public static final int tv_item_main_goods_right_line=0x7f090318;
	public static final int tv_item_main_goods_shelf=0x7f090319;
	/**
	 * 模块名称
	 */
	public static final int tv_item_main_module_name=0x7f09031a;
	public static final int tv_item_main_theme_street_name=0x7f09031b;
	/**
	 * Entry 0x31c (796). The tv_item_ranking_list_ names follow in first-letter order:
	 * merchant_num, name, nick, num, price.
	 */
	public static final int tv_item_ranking_list_merchant_num=0x7f09031c;
	public static final int tv_item_ranking_list_name=0x7f09031d;
	public static final int tv_item_ranking_list_nick=0x7f09031e;
	public static final int tv_item_ranking_list_num=0x7f09031f;
	/**
	 * 价格
	 */
	public static final int tv_item_ranking_list_price=0x7f090320;
	public static final int tv_item_shop_task_name=0x7f090321;
	public static final int tv_item_shop_task_price=0x7f090322;
	public static final int tv_item_shop_task_time=0x7f090323;
	public static final int tv_item_system_news_content=0x7f090324;
	public static final int tv_item_system_news_is_read=0x7f090325;
	public static final int tv_item_system_news_time=0x7f090326;
	public static final int tv_item_system_news_title=0x7f090327;
	public static final int tv_item_task_info_hint=0x7f090328;
	/**
	 * 会员名称
	 */
	public static final int tv_item_vip_name=0x7f090329;
	public static final int tv_item_vip_time=0x7f09032a;
	/**
	 * Entry 0x32b (811). tv_iuam_default follows at 0x32c because 'c' < 'm'.
	 */
	public static final int tv_iuaca_name=0x7f09032b;
	public static final int tv_iuam_default=0x7f09032c;
	/**
	 * 忘记密码
	 */
	public static final int tv_login_forget_password=0x7f09032d;
	/**
	 * 前往注册
	 */
	public static final int tv_login_go_register=0x7f09032e;
	/**
	 * 是否记住密码
	 */
	public static final int tv_login_is_remember_password=0x7f09032f;
	/**
	 * 登录按钮
	 */
	public static final int tv_login_login=0x7f090330;
	/**
	 * Entry 0x331 (817). It follows tv_login_login because 'l' < 'o', and precedes
	 * tv_logistics_list_company (0x332) because "login" < "logis".
	 */
	public static final int tv_login_off=0x7f090331;
	/**
	 * 物流公司
	 */
	public static final int tv_logistics_list_company=0x7f090332;
	/**
	 * 复制
	 */
	public static final int tv_logistics_list_copy=0x7f090333;
	/**
	 * Entry 0x334 (820), between tv_logistics_list_copy (0x333) and tv_logistics_list_position
	 * (0x335).
	 */
	public static final int tv_logistics_list_num=0x7f090334;
	/**
	 * 所在位置
	 */
	public static final int tv_logistics_list_position=0x7f090335;
	public static final int tv_logistics_list_time=0x7f090336;
	/**
	 * 横线
	 */
	public static final int tv_main_open_bottom_line=0x7f090337;
	public static final int tv_main_open_shop=0x7f090338;
	/**
	 * 返回
	 */
	public static final int tv_main_shop_back=0x7f090339;
	public static final int tv_main_shop_name=0x7f09033a;
	/**
	 * 支付宝
	 */
	public static final int tv_pay_alipay=0x7f09033b;
	/**
	 * Entry 0x33c (828), after tv_pay_alipay (0x33b), since 'a' < 'p'.
	 */
	public static final int tv_pay_pay_amount=0x7f09033c;
	/**
	 * 确定
	 */
	public static final int tv_pay_sure=0x7f09033d;
	/**
	 * 积分抵扣的金额
	 */
	public static final int tv_point_deduction=0x7f09033e;
	/**
	 * Entry 0x33f (831). lv_pop_win (0x1e7) and view_pop_win (0x3f2) are different numbers.
	 */
	public static final int tv_pop_win=0x7f09033f;
	/**
	 * 手续费
	 */
	public static final int tv_poundage=0x7f090340;
	/**
	 * 进度
	 */
	public static final int tv_progress=0x7f090341;
	/**
	 * 数字
	 */
	public static final int tv_psw_0=0x7f090342;
	/**
	 * 数字
	 */
	public static final int tv_psw_1=0x7f090343;
	/**
	 * 数字
	 */
	public static final int tv_psw_2=0x7f090344;
	/**
	 * 数字
	 */
	public static final int tv_psw_3=0x7f090345;
	/**
	 * 数字
	 */
	public static final int tv_psw_4=0x7f090346;
	/**
	 * 数字
	 */
	public static final int tv_psw_5=0x7f090347;
	/**
	 * 数字
	 */
	public static final int tv_psw_6=0x7f090348;
	/**
	 * 数字
	 */
	public static final int tv_psw_7=0x7f090349;
	/**
	 * 数字
	 */
	public static final int tv_psw_8=0x7f09034a;
	/**
	 * 数字
	 */
	public static final int tv_psw_9=0x7f09034b;
	/**
	 * Entry 0x34c (844), after tv_psw_9 (0x34b), because '9' (0x39) sorts below 'f'.
	 */
	public static final int tv_psw_find=0x7f09034c;
	/**
	 * 取消
	 */
	public static final int tv_putin_cancel=0x7f09034d;
	/**
	 * Entry 0x34e (846), after tv_putin_cancel (0x34d).
	 */
	public static final int tv_recharge_sure=0x7f09034e;
	public static final int tv_register_agreement=0x7f09034f;
	public static final int tv_register_register=0x7f090350;
	/**
	 * 发送验证码
	 */
	public static final int tv_register_send_verify_code=0x7f090351;
	/**
	 * 登录按钮
	 */
	public static final int tv_register_to_login=0x7f090352;
	/**
	 * tv_sc_collect (0x353, 851), _delete, _go_settle and _num_and_money (0x356) follow by first
	 * letter: c, d, g, n.
	 */
	public static final int tv_sc_collect=0x7f090353;
	public static final int tv_sc_delete=0x7f090354;
	public static final int tv_sc_go_settle=0x7f090355;
	public static final int tv_sc_num_and_money=0x7f090356;
	public static final int tv_search_cancel=0x7f090357;
	/**
	 * 发送
	 */
	public static final int tv_send=0x7f090358;
	/**
	 * Entry 0x359 (857), between tv_send (0x358) and tv_set_pay_pwd_get_code (0x35a).
	 */
	public static final int tv_set_login_pwd_submit=0x7f090359;
	public static final int tv_set_pay_pwd_get_code=0x7f09035a;
	public static final int tv_set_pay_pwd_submit=0x7f09035b;
	/**
	 * 关于我们
	 */
	public static final int tv_setting_about_we=0x7f09035c;
	/**
	 * 清空
	 */
	public static final int tv_setting_clear=0x7f09035d;
	/**
	 * Entry 0x35e (862). It precedes tv_setting_pwd (0x35f) because "pa" < "pw".
	 */
	public static final int tv_setting_pay_pwd=0x7f09035e;
	/**
	 * 修改密码
	 */
	public static final int tv_setting_pwd=0x7f09035f;
	/**
	 * 取消
	 */
	public static final int tv_share_cancel=0x7f090360;
	/**
	 * Entry 0x361 (865), after tv_share_cancel (0x360).
	 */
	public static final int tv_share_type=0x7f090361;
	/**
	 * 清空失效购物车
	 */
	public static final int tv_shop_cart_invalid_clear=0x7f090362;
	/**
	 * 失效购物车数量
	 */
	public static final int tv_shop_cart_invalid_count=0x7f090363;
	/**
	 * 数量增加
	 */
	public static final int tv_shop_cart_list_add=0x7f090364;
	/**
	 * Entry 0x365 (869), between tv_shop_cart_list_add (0x364) and tv_shop_cart_list_cut (0x366).
	 */
	public static final int tv_shop_cart_list_count=0x7f090365;
	/**
	 * 数量减少
	 */
	public static final int tv_shop_cart_list_cut=0x7f090366;
	/**
	 * 商品标题
	 */
	public static final int tv_shop_cart_list_goods_name=0x7f090367;
	/**
	 * Entry 0x368 (872), after tv_shop_cart_list_goods_name (0x367), since 'n' < 'p'.
	 */
	public static final int tv_shop_cart_list_goods_price=0x7f090368;
	/**
	 * 失效购物车
	 */
	public static final int tv_shop_cart_list_invalid=0x7f090369;
	/**
	 * 选择按钮
	 */
	public static final int tv_shop_cart_list_select=0x7f09036a;
	/**
	 * Entry 0x36b (875). The tv_shop_cart_order_confirm_ names run to _total at 0x375.
	 */
	public static final int tv_shop_cart_order_confirm_actual=0x7f09036b;
	public static final int tv_shop_cart_order_confirm_address=0x7f09036c;
	/**
	 * 选择地址
	 */
	public static final int tv_shop_cart_order_confirm_choose_address=0x7f09036d;
	/**
	 * 收货人
	 */
	public static final int tv_shop_cart_order_confirm_consignee=0x7f09036e;
	public static final int tv_shop_cart_order_confirm_count=0x7f09036f;
	/**
	 * 优惠券
	 */
	public static final int tv_shop_cart_order_confirm_coupon=0x7f090370;
	/**
	 * 有多少张优惠券
	 */
	public static final int tv_shop_cart_order_confirm_have_coupon=0x7f090371;
	/**
	 * 收货人手机
	 */
	public static final int tv_shop_cart_order_confirm_phone=0x7f090372;
	/**
	 * Entry 0x373 (883). _sure (0x374) and _total (0x375) follow by first letter.
	 */
	public static final int tv_shop_cart_order_confirm_point_amount=0x7f090373;
	public static final int tv_shop_cart_order_confirm_sure=0x7f090374;
	public static final int tv_shop_cart_order_confirm_total=0x7f090375;
	/**
	 * 返回按钮
	 */
	public static final int tv_shop_detail_back=0x7f090376;
	public static final int tv_shop_detail_name=0x7f090377;
	/**
	 * 店铺名称
	 */
	public static final int tv_shop_detail_shop_name=0x7f090378;
	/**
	 * Entry 0x379 (889). The tv_shop_detail_w_ names run to tv_shop_detail_w_sure_huy at 0x380
	 * (896).
	 */
	public static final int tv_shop_detail_w_buy_count=0x7f090379;
	public static final int tv_shop_detail_w_car=0x7f09037a;
	public static final int tv_shop_detail_w_choose=0x7f09037b;
	public static final int tv_shop_detail_w_member_price=0x7f09037c;
	public static final int tv_shop_detail_w_price=0x7f09037d;
	public static final int tv_shop_detail_w_profit_amount=0x7f09037e;
	public static final int tv_shop_detail_w_stock=0x7f09037f;
	public static final int tv_shop_detail_w_sure_huy=0x7f090380;
	/**
	 * Entry 0x381 (897), the first tv_shop_info_ name.
	 */
	public static final int tv_shop_info_logo_more=0x7f090381;
	/**
	 * 店铺简介
	 */
	public static final int tv_shop_info_shop_desc=0x7f090382;
	/**
	 * 店铺名称
	 */
	public static final int tv_shop_info_shop_name=0x7f090383;
	public static final int tv_shop_info_trick_more=0x7f090384;
	/**
	 * 全部订单
	 */
	public static final int tv_shop_main_all_order=0x7f090385;
	/**
	 * Entry 0x386 (902), after tv_shop_main_all_order (0x385).
	 */
	public static final int tv_shop_main_brank_num=0x7f090386;
	public static final int tv_shop_main_chain_store_count=0x7f090387;
	public static final int tv_shop_main_goods_num=0x7f090388;
	/**
	 * 已取消
	 */
	public static final int tv_shop_main_have_cancel=0x7f090389;
	/**
	 * 已收货
	 */
	public static final int tv_shop_main_have_receiver=0x7f09038a;
	/**
	 * 已发货
	 */
	public static final int tv_shop_main_have_send=0x7f09038b;
	/**
	 * 月订单数量
	 */
	public static final int tv_shop_main_month_order_count=0x7f09038c;
	/**
	 * 月销售额
	 */
	public static final int tv_shop_main_month_sales=0x7f09038d;
	/**
	 * 查看更多
	 */
	public static final int tv_shop_main_more_info=0x7f09038e;
	/**
	 * Entry 0x38f (911). tv_shop_main_shop_name (0x390), tv_main_shop_name (0x33a) and
	 * tv_shop_detail_shop_name (0x378) are all distinct.
	 */
	public static final int tv_shop_main_name=0x7f09038f;
	public static final int tv_shop_main_shop_name=0x7f090390;
	public static final int tv_shop_main_task=0x7f090391;
	public static final int tv_shop_main_vip_count=0x7f090392;
	public static final int tv_shop_main_wait_pay=0x7f090393;
	public static final int tv_shop_main_wait_send=0x7f090394;
	/**
	 * Entry 0x395 (917). img_shop_share_down, at 0x15e, is unrelated.
	 */
	public static final int tv_shop_share_down=0x7f090395;
	/**
	 * 分享人名称
	 */
	public static final int tv_shop_share_name=0x7f090396;
	/**
	 * Entry 0x397 (919). It follows tv_shop_share_name because, after "shop", '_' < 'p'.
	 */
	public static final int tv_shopping_cart_top_cancel=0x7f090397;
	public static final int tv_shopping_cart_top_delete=0x7f090398;
	public static final int tv_shopping_cart_top_manager=0x7f090399;
	public static final int tv_shops_cart_price=0x7f09039a;
	public static final int tv_shops_cart_settle=0x7f09039b;
	/**
	 * 显示
	 */
	public static final int tv_show=0x7f09039c;
	/**
	 * Entry 0x39d (925), the first tv_sign_ name.
	 */
	public static final int tv_sign_in_list_add=0x7f09039d;
	public static final int tv_sign_introduce=0x7f09039e;
	public static final int tv_sign_top_back=0x7f09039f;
	public static final int tv_sign_total_score=0x7f0903a0;
	/**
	 * Entry 0x3a1 (929). The tv_siucl_ names run to _use_limit at 0x3a5.
	 */
	public static final int tv_siucl_amount=0x7f0903a1;
	/**
	 * 优惠券名称
	 */
	public static final int tv_siucl_coupon_name=0x7f0903a2;
	/**
	 * 时间
	 */
	public static final int tv_siucl_date=0x7f0903a3;
	public static final int tv_siucl_state=0x7f0903a4;
	/**
	 * 优惠券使用条件
	 */
	public static final int tv_siucl_use_limit=0x7f0903a5;
	/**
	 * Entry 0x3a6 (934), after the tv_siucl_ names because 'i' < 'u'.
	 */
	public static final int tv_submit_info=0x7f0903a6;
	/**
	 * 差价
	 */
	public static final int tv_task_detail_difference=0x7f0903a7;
	/**
	 * 查看更多
	 */
	public static final int tv_task_detail_more=0x7f0903a8;
	/**
	 * 可得利润
	 */
	public static final int tv_task_detail_profit=0x7f0903a9;
	/**
	 * 标题
	 */
	public static final int tv_task_detail_title=0x7f0903aa;
	/**
	 * 任务详情
	 */
	public static final int tv_task_info_content=0x7f0903ab;
	/**
	 * Entry 0x3ac (940), after tv_task_info_content (0x3ab).
	 */
	public static final int tv_task_info_desc=0x7f0903ac;
	/**
	 * 最大赏金
	 */
	public static final int tv_task_info_max_reward=0x7f0903ad;
	public static final int tv_task_info_now_sales=0x7f0903ae;
	public static final int tv_task_info_time=0x7f0903af;
	/**
	 * 任务标题
	 */
	public static final int tv_task_info_title=0x7f0903b0;
	/**
	 * tv_test (0x3b1, 945), tv_text (0x3b2), tv_text_view (0x3b3) and tv_title (0x3b4): 's' < 'x'
	 * and "te" < "ti".
	 */
	public static final int tv_test=0x7f0903b1;
	public static final int tv_text=0x7f0903b2;
	public static final int tv_text_view=0x7f0903b3;
	public static final int tv_title=0x7f0903b4;
	/**
	 * 所在地区
	 */
	public static final int tv_uaa_area=0x7f0903b5;
	/**
	 * 设为默认
	 */
	public static final int tv_uaa_default=0x7f0903b6;
	/**
	 * 保存
	 */
	public static final int tv_uaa_save=0x7f0903b7;
	/**
	 * Entry 0x3b8 (952). The tv_update_ names follow at 0x3b9–0x3bc.
	 */
	public static final int tv_update_cancel=0x7f0903b8;
	public static final int tv_update_content=0x7f0903b9;
	/**
	 * 更新说明
	 */
	public static final int tv_update_info=0x7f0903ba;
	/**
	 * [确定]按钮
	 */
	public static final int tv_update_sure=0x7f0903bb;
	/**
	 * 升级标题
	 */
	public static final int tv_update_title=0x7f0903bc;
	/**
	 * Entry 0x3bd (957). tv_update_ sorts before it because 'p' < 's'.
	 */
	public static final int tv_user_center_banlance=0x7f0903bd;
	public static final int tv_user_center_consumer_hotline=0x7f0903be;
	/**
	 * 优惠券数量
	 */
	public static final int tv_user_center_coupon_num=0x7f0903bf;
	/**
	 * Entry 0x3c0 (960). _have_receiver_count (0x3c1) and _have_send_count (0x3c2) follow.
	 */
	public static final int tv_user_center_have_cancel_count=0x7f0903c0;
	public static final int tv_user_center_have_receiver_count=0x7f0903c1;
	public static final int tv_user_center_have_send_count=0x7f0903c2;
	public static final int tv_user_center_help=0x7f0903c3;
	/**
	 * 本月收入
	 */
	public static final int tv_user_center_income_month=0x7f0903c4;
	/**
	 * 今日收入
	 */
	public static final int tv_user_center_income_today=0x7f0903c5;
	/**
	 * 总收入
	 */
	public static final int tv_user_center_income_total=0x7f0903c6;
	public static final int tv_user_center_is_read=0x7f0903c7;
	/**
	 * 我的地址
	 */
	public static final int tv_user_center_my_adress=0x7f0903c8;
	/**
	 * 我的收藏
	 */
	public static final int tv_user_center_my_collection=0x7f0903c9;
	/**
	 * Entry 0x3ca (970). tv_user_center_no_pay_count and _no_send_count follow at 0x3cb and 0x3cc.
	 */
	public static final int tv_user_center_nick=0x7f0903ca;
	public static final int tv_user_center_no_pay_count=0x7f0903cb;
	public static final int tv_user_center_no_send_count=0x7f0903cc;
	public static final int tv_user_center_phone=0x7f0903cd;
	/**
	 * 积分
	 */
	public static final int tv_user_center_score_num=0x7f0903ce;
	/**
	 * 设置
	 */
	public static final int tv_user_center_setting=0x7f0903cf;
	/**
	 * Entry 0x3d0 (976). _store_month_total (0x3d1) and _store_today_add (0x3d2) follow, with
	 * "month" before "today".
	 */
	public static final int tv_user_center_store_month_add=0x7f0903d0;
	public static final int tv_user_center_store_month_total=0x7f0903d1;
	public static final int tv_user_center_store_today_add=0x7f0903d2;
	/**
	 * 未结算金额
	 */
	public static final int tv_user_center_unsettled_amount=0x7f0903d3;
	/**
	 * Entry 0x3d4 (980). tv_user_my_post (0x3d5) follows because 'c' < 'm'.
	 */
	public static final int tv_user_center_user_type=0x7f0903d4;
	public static final int tv_user_my_post=0x7f0903d5;
	public static final int tv_user_name=0x7f0903d6;
	public static final int tv_user_phone=0x7f0903d7;
	public static final int tv_user_sign_in=0x7f0903d8;
	public static final int tv_userinfo_nick=0x7f0903d9;
	public static final int tv_userinfo_phone=0x7f0903da;
	public static final int tv_userinfo_purcha_no=0x7f0903db;
	/**
	 * 验证码
	 */
	public static final int tv_ver_code=0x7f0903dc;
	/**
	 * 当前版本号
	 */
	public static final int tv_version_num=0x7f0903dd;
	public static final int tv_vip_shop_main_shop_desc=0x7f0903de;
	/**
	 * 店铺名称
	 */
	public static final int tv_vip_shop_main_shop_name=0x7f0903df;
	/**
	 * 待付款
	 */
	public static final int tv_wait_pay=0x7f0903e0;
	/**
	 * 待发货
	 */
	public static final int tv_wait_send=0x7f0903e1;
	/**
	 * Entry 0x3e2 (994). _account_type (0x3e3) follows because 'n' < 't'.
	 */
	public static final int tv_with_draw_account_num=0x7f0903e2;
	public static final int tv_with_draw_account_type=0x7f0903e3;
	/**
	 * 选择账户
	 */
	public static final int tv_with_draw_chose_account=0x7f0903e4;
	/**
	 * 最大提现金额
	 */
	public static final int tv_with_draw_max_money=0x7f0903e5;
	/**
	 * 密码
	 */
	public static final int tv_with_draw_pwd=0x7f0903e6;
	/**
	 * 申请提现
	 */
	public static final int tv_with_draw_sure=0x7f0903e7;
	/**
	 * 元
	 */
	public static final int tv_yuan=0x7f0903e8;
	/**
	 * Entry 0x3e9 (1001), the first name after the tv_ run.
	 */
	public static final int uniform=0x7f0903e9;
	public static final int unlabeled=0x7f0903ea;
	public static final int up=0x7f0903eb;
	public static final int useLogo=0x7f0903ec;
	/**
	 * Entry 0x3ed (1005). v_text_view_line follows at 0x3ee, and vertical comes after both because
	 * '_' < 'e'.
	 */
	public static final int v_text_view_bottom_line=0x7f0903ed;
	public static final int v_text_view_line=0x7f0903ee;
	public static final int vertical=0x7f0903ef;
	public static final int view_comment_blank=0x7f0903f0;
	public static final int view_offset_helper=0x7f0903f1;
	public static final int view_pop_win=0x7f0903f2;
	public static final int view_user_center_line=0x7f0903f3;
	/**
	 * Entry 0x3f4 (1012). ll_viewpager (0x1cb), scv_viewpager (0x245) and vp_viewpager (0x3fb) are
	 * separate numbers.
	 */
	public static final int viewpager=0x7f0903f4;
	public static final int visible=0x7f0903f5;
	public static final int vp_account_add=0x7f0903f6;
	/**
	 * 商城详情
	 */
	public static final int vp_shop_detail=0x7f0903f7;
	/**
	 * 商城排行
	 */
	public static final int vp_shop_ranking=0x7f0903f8;
	/**
	 * 商城任务
	 */
	public static final int vp_shop_task=0x7f0903f9;
	/**
	 * Entry 0x3fa (1018). pst_ucl_coupon, at 0x20f, does not share its value.
	 */
	public static final int vp_ucl_coupon=0x7f0903fa;
	public static final int vp_viewpager=0x7f0903fb;
	/**
	 * Entry 0x3fc (1020). wrap (0x3fd), wrap_content and wrap_reverse follow.
	 */
	public static final int withText=0x7f0903fc;
	public static final int wrap=0x7f0903fd;
	public static final int wrap_content=0x7f0903fe;
	public static final int wrap_reverse=0x7f0903ff;
	/**
	 * Entry 0x400 (1024). The hex carry from 0x3ff to 0x400 is still a single step.
	 */
	public static final int wv_goods_info_detail=0x7f090400;
	public static final int wv_helper=0x7f090401;
	public static final int wv_is_apply_merchant=0x7f090402;
	/**
	 * 开店
	 */
	public static final int wv_main_open_shop=0x7f090403;
	/**
	 * Entry 0x404 (1028), the last value; 'y' sorts after every other first letter used here.
	 */
	public static final int year=0x7f090404;
}
