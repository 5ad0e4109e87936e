/*
 * Maps each drawable name to a distinct int identifier held in a public static field, so other
 * code can name a drawable by its field instead of by a raw number. The class keeps no instance
 * state; its 293 fields get their values from their own initializers when the class is first
 * initialized, running top to bottom. Each value is exactly one more than the one before it, from
 * 0x7f020000 to 0x7f020124. No field is final, so none is a compile-time constant: readers fetch
 * the current value at run time, and any code with access can reassign a field, after which every
 * later read sees the new number.
 */
package com.commonsware.cwac.adapter.demo;

/**
 * Besides the constructor only static members are declared, so callers reach the fields through
 * the class name; the dollar sign is an ordinary identifier character in Java and has to be
 * written exactly as shown wherever the class is referenced.
 */
public final class R$drawable {
    /**
     * First and lowest value. Every other field equals this value plus its position in declaration
     * order, counting from zero, so abs__ab_bottom_transparent_dark_holo at position 3 holds
     * 0x7f020000 + 3 = 0x7f020003. The top byte 0x7f keeps the sign bit clear, so every value in
     * the class is a positive int; this one is 2130837504 in decimal.
     */
    public static int abs__ab_bottom_solid_dark_holo=0x7f020000;
    /**
     * Because these fields are not final, they are not constant expressions and cannot be used as
     * case labels in a switch statement, so comparisons against them have to use if/else chains.
     * Reading any of them also triggers initialization of this class if that has not yet happened,
     * which runs every initializer in textual order before the read completes.
     */
    public static int abs__ab_bottom_solid_inverse_holo=0x7f020001;
    public static int abs__ab_bottom_solid_light_holo=0x7f020002;
    public static int abs__ab_bottom_transparent_dark_holo=0x7f020003;
    public static int abs__ab_bottom_transparent_light_holo=0x7f020004;
    public static int abs__ab_share_pack_holo_dark=0x7f020005;
    public static int abs__ab_share_pack_holo_light=0x7f020006;
    /**
     * Dark and light variants sit next to each other, so their ids differ by one: this field is
     * 0x7f020007 and its light counterpart just below is 0x7f020008. Referring to each variant by
     * its own field name keeps callers independent of that adjacency.
     */
    public static int abs__ab_solid_dark_holo=0x7f020007;
    public static int abs__ab_solid_light_holo=0x7f020008;
    public static int abs__ab_solid_shadow_holo=0x7f020009;
    public static int abs__ab_stacked_solid_dark_holo=0x7f02000a;
    public static int abs__ab_stacked_solid_light_holo=0x7f02000b;
    public static int abs__ab_stacked_transparent_dark_holo=0x7f02000c;
    public static int abs__ab_stacked_transparent_light_holo=0x7f02000d;
    public static int abs__ab_transparent_dark_holo=0x7f02000e;
    public static int abs__ab_transparent_light_holo=0x7f02000f;
    public static int abs__activated_background_holo_dark=0x7f020010;
    public static int abs__activated_background_holo_light=0x7f020011;
    public static int abs__btn_cab_done_default_holo_dark=0x7f020012;
    public static int abs__btn_cab_done_default_holo_light=0x7f020013;
    public static int abs__btn_cab_done_focused_holo_dark=0x7f020014;
    public static int abs__btn_cab_done_focused_holo_light=0x7f020015;
    public static int abs__btn_cab_done_holo_dark=0x7f020016;
    public static int abs__btn_cab_done_holo_light=0x7f020017;
    public static int abs__btn_cab_done_pressed_holo_dark=0x7f020018;
    public static int abs__btn_cab_done_pressed_holo_light=0x7f020019;
    public static int abs__cab_background_bottom_holo_dark=0x7f02001a;
    public static int abs__cab_background_bottom_holo_light=0x7f02001b;
    public static int abs__cab_background_top_holo_dark=0x7f02001c;
    public static int abs__cab_background_top_holo_light=0x7f02001d;
    public static int abs__ic_ab_back_holo_dark=0x7f02001e;
    public static int abs__ic_ab_back_holo_light=0x7f02001f;
    public static int abs__ic_cab_done_holo_dark=0x7f020020;
    public static int abs__ic_cab_done_holo_light=0x7f020021;
    public static int abs__ic_clear=0x7f020022;
    public static int abs__ic_clear_disabled=0x7f020023;
    public static int abs__ic_clear_holo_light=0x7f020024;
    public static int abs__ic_clear_normal=0x7f020025;
    public static int abs__ic_clear_search_api_disabled_holo_light=0x7f020026;
    public static int abs__ic_clear_search_api_holo_light=0x7f020027;
    public static int abs__ic_commit_search_api_holo_dark=0x7f020028;
    public static int abs__ic_commit_search_api_holo_light=0x7f020029;
    public static int abs__ic_go=0x7f02002a;
    public static int abs__ic_go_search_api_holo_light=0x7f02002b;
    public static int abs__ic_menu_moreoverflow_holo_dark=0x7f02002c;
    public static int abs__ic_menu_moreoverflow_holo_light=0x7f02002d;
    public static int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f02002e;
    public static int abs__ic_menu_moreoverflow_normal_holo_light=0x7f02002f;
    public static int abs__ic_menu_share_holo_dark=0x7f020030;
    public static int abs__ic_menu_share_holo_light=0x7f020031;
    public static int abs__ic_search=0x7f020032;
    public static int abs__ic_search_api_holo_light=0x7f020033;
    public static int abs__ic_voice_search=0x7f020034;
    public static int abs__ic_voice_search_api_holo_light=0x7f020035;
    public static int abs__item_background_holo_dark=0x7f020036;
    public static int abs__item_background_holo_light=0x7f020037;
    public static int abs__list_activated_holo=0x7f020038;
    public static int abs__list_divider_holo_dark=0x7f020039;
    public static int abs__list_divider_holo_light=0x7f02003a;
    public static int abs__list_focused_holo=0x7f02003b;
    public static int abs__list_longpressed_holo=0x7f02003c;
    public static int abs__list_pressed_holo_dark=0x7f02003d;
    public static int abs__list_pressed_holo_light=0x7f02003e;
    public static int abs__list_selector_background_transition_holo_dark=0x7f02003f;
    public static int abs__list_selector_background_transition_holo_light=0x7f020040;
    public static int abs__list_selector_disabled_holo_dark=0x7f020041;
    public static int abs__list_selector_disabled_holo_light=0x7f020042;
    public static int abs__list_selector_holo_dark=0x7f020043;
    public static int abs__list_selector_holo_light=0x7f020044;
    public static int abs__menu_dropdown_panel_holo_dark=0x7f020045;
    public static int abs__menu_dropdown_panel_holo_light=0x7f020046;
    public static int abs__progress_bg_holo_dark=0x7f020047;
    public static int abs__progress_bg_holo_light=0x7f020048;
    public static int abs__progress_horizontal_holo_dark=0x7f020049;
    public static int abs__progress_horizontal_holo_light=0x7f02004a;
    public static int abs__progress_medium_holo=0x7f02004b;
    public static int abs__progress_primary_holo_dark=0x7f02004c;
    public static int abs__progress_primary_holo_light=0x7f02004d;
    public static int abs__progress_secondary_holo_dark=0x7f02004e;
    public static int abs__progress_secondary_holo_light=0x7f02004f;
    public static int abs__search_dropdown_dark=0x7f020050;
    public static int abs__search_dropdown_light=0x7f020051;
    public static int abs__spinner_48_inner_holo=0x7f020052;
    public static int abs__spinner_48_outer_holo=0x7f020053;
    public static int abs__spinner_ab_default_holo_dark=0x7f020054;
    public static int abs__spinner_ab_default_holo_light=0x7f020055;
    public static int abs__spinner_ab_disabled_holo_dark=0x7f020056;
    public static int abs__spinner_ab_disabled_holo_light=0x7f020057;
    public static int abs__spinner_ab_focused_holo_dark=0x7f020058;
    public static int abs__spinner_ab_focused_holo_light=0x7f020059;
    public static int abs__spinner_ab_holo_dark=0x7f02005a;
    public static int abs__spinner_ab_holo_light=0x7f02005b;
    public static int abs__spinner_ab_pressed_holo_dark=0x7f02005c;
    public static int abs__spinner_ab_pressed_holo_light=0x7f02005d;
    public static int abs__tab_indicator_ab_holo=0x7f02005e;
    public static int abs__tab_selected_focused_holo=0x7f02005f;
    public static int abs__tab_selected_holo=0x7f020060;
    public static int abs__tab_selected_pressed_holo=0x7f020061;
    public static int abs__tab_unselected_pressed_holo=0x7f020062;
    public static int abs__textfield_search_default_holo_dark=0x7f020063;
    public static int abs__textfield_search_default_holo_light=0x7f020064;
    public static int abs__textfield_search_right_default_holo_dark=0x7f020065;
    public static int abs__textfield_search_right_default_holo_light=0x7f020066;
    public static int abs__textfield_search_right_selected_holo_dark=0x7f020067;
    public static int abs__textfield_search_right_selected_holo_light=0x7f020068;
    public static int abs__textfield_search_selected_holo_dark=0x7f020069;
    public static int abs__textfield_search_selected_holo_light=0x7f02006a;
    public static int abs__textfield_searchview_holo_dark=0x7f02006b;
    public static int abs__textfield_searchview_holo_light=0x7f02006c;
    public static int abs__textfield_searchview_right_holo_dark=0x7f02006d;
    public static int abs__textfield_searchview_right_holo_light=0x7f02006e;
    public static int abs__toast_frame=0x7f02006f;
    /**
     * Names are ordered by character code, not by word, which is why action_bar_press_selector
     * (0x7f020070) comes before actionbar_selector (0x7f020071): the underscore, code 95, sorts
     * ahead of the letter b, code 98. No name contains an upper-case letter, so case never affects
     * the order.
     */
    public static int action_bar_press_selector=0x7f020070;
    public static int actionbar_selector=0x7f020071;
    /**
     * arrow sits at position 114 in the list, so its value is 0x7f020000 + 114 = 0x7f020072. Any
     * field added here must take a value no other field uses, because two names sharing one id
     * could no longer be told apart by code that compares ids.
     */
    public static int arrow=0x7f020072;
    public static int arrow_down=0x7f020073;
    public static int arrow_pressed=0x7f020074;
    public static int arrow_up=0x7f020075;
    public static int auth_follow_bg=0x7f020076;
    public static int auth_title_back=0x7f020077;
    public static int back_btn_selector=0x7f020078;
    public static int back_icon=0x7f020079;
    public static int backbutton=0x7f02007a;
    public static int backbutton_press=0x7f02007b;
    public static int btn_index_download_butt_normal=0x7f02007c;
    public static int btn_index_download_butt_pressed=0x7f02007d;
    public static int case_list_item_bg=0x7f02007e;
    public static int case_list_item_no_bg=0x7f02007f;
    public static int caseshare_arrow=0x7f020080;
    public static int caseshare_like=0x7f020081;
    public static int caseshare_numbg=0x7f020082;
    public static int circle_corner_button=0x7f020083;
    public static int circle_corner_button_nobg=0x7f020084;
    public static int circle_corner_button_pressed=0x7f020085;
    public static int circle_corner_button_pressed_nobg=0x7f020086;
    public static int circle_corner_button_selector=0x7f020087;
    public static int circle_corner_button_selector_nobg=0x7f020088;
    public static int circle_corner_button_textcolor_selector=0x7f020089;
    public static int cus_linearlayout_bg=0x7f02008a;
    public static int default_ptr_flip=0x7f02008b;
    public static int default_ptr_rotate=0x7f02008c;
    public static int download_button_press=0x7f02008d;
    public static int dropmenu_bg=0x7f02008e;
    public static int foot_bar_bg=0x7f02008f;
    public static int foot_btn_bg=0x7f020090;
    /**
     * The numbered guide fields run without gaps from 0x7f020091 to 0x7f020094; guide3_1 follows
     * guide3 because a name that is a prefix of a longer one sorts first.
     */
    public static int guide1=0x7f020091;
    public static int guide2=0x7f020092;
    public static int guide3=0x7f020093;
    public static int guide3_1=0x7f020094;
    public static int guide_button=0x7f020095;
    public static int guide_listicon=0x7f020096;
    public static int guide_listicon01=0x7f020097;
    public static int guide_listicon02=0x7f020098;
    public static int guide_listicon03=0x7f020099;
    public static int guide_navopenicon=0x7f02009a;
    public static int home_comment_icon=0x7f02009b;
    public static int home_dropmenu_bg=0x7f02009c;
    /**
     * These five numbered fields hold consecutive values, so home_main_icon03 minus
     * home_main_icon01 is 0x7f02009f - 0x7f02009d = 2, matching the difference in their suffixes;
     * the six home_more_icon fields below follow the same pattern from 0x7f0200a3 to 0x7f0200a8.
     */
    public static int home_main_icon01=0x7f02009d;
    public static int home_main_icon02=0x7f02009e;
    public static int home_main_icon03=0x7f02009f;
    public static int home_main_icon04=0x7f0200a0;
    public static int home_main_icon05=0x7f0200a1;
    public static int home_more=0x7f0200a2;
    public static int home_more_icon01=0x7f0200a3;
    public static int home_more_icon02=0x7f0200a4;
    public static int home_more_icon03=0x7f0200a5;
    public static int home_more_icon04=0x7f0200a6;
    public static int home_more_icon05=0x7f0200a7;
    public static int home_more_icon06=0x7f0200a8;
    public static int home_nav_icon=0x7f0200a9;
    public static int home_nav_pic=0x7f0200aa;
    public static int home_userimgbg=0x7f0200ab;
    public static int ic_launcher=0x7f0200ac;
    public static int icon=0x7f0200ad;
    public static int index_dropmenu_line=0x7f0200ae;
    public static int index_icon_press=0x7f0200af;
    public static int index_vertical_line=0x7f0200b0;
    public static int indicator_arrow=0x7f0200b1;
    public static int indicator_background=0x7f0200b2;
    public static int indicator_bg_bottom=0x7f0200b3;
    public static int indicator_bg_top=0x7f0200b4;
    public static int journal_list_bg=0x7f0200b5;
    public static int journal_name_bg=0x7f0200b6;
    public static int line=0x7f0200b7;
    public static int list_foot_more_selector=0x7f0200b8;
    public static int list_item_selector=0x7f0200b9;
    public static int list_line=0x7f0200ba;
    public static int loading=0x7f0200bb;
    public static int loginbox=0x7f0200bc;
    public static int loginbtn=0x7f0200bd;
    public static int magazine_bar=0x7f0200be;
    public static int magazine_cover_big=0x7f0200bf;
    public static int magazine_cover_small=0x7f0200c0;
    public static int magazine_list_navbg=0x7f0200c1;
    public static int magazine_readbtn=0x7f0200c2;
    public static int more_btn_bg=0x7f0200c3;
    public static int more_btn_press=0x7f0200c4;
    public static int myonal_logo=0x7f0200c5;
    public static int navbar=0x7f0200c6;
    public static int navbar_line=0x7f0200c7;
    public static int news_detail_comm=0x7f0200c8;
    public static int news_detail_navbg=0x7f0200c9;
    public static int news_detail_share=0x7f0200ca;
    public static int news_detail_shareicon01=0x7f0200cb;
    public static int news_detail_shareicon02=0x7f0200cc;
    public static int news_detail_shareicon03=0x7f0200cd;
    public static int news_detail_shareicon04=0x7f0200ce;
    /**
     * Despite its name this field holds a real, nonzero id, 0x7f0200cf. No field in this class is
     * zero, so a test for zero never matches any of them.
     */
    public static int none=0x7f0200cf;
    public static int recommend_download_button_selector=0x7f0200d0;
    public static int score_explain_bg=0x7f0200d1;
    /**
     * selecter_color and selector_color further down are separate fields with separate values,
     * 0x7f0200d2 and 0x7f0200d5, so reading or reassigning one has no effect on the other.
     */
    public static int selecter_color=0x7f0200d2;
    public static int selecter_none=0x7f0200d3;
    public static int selecter_press=0x7f0200d4;
    public static int selector_color=0x7f0200d5;
    public static int selector_support_bg=0x7f0200d6;
    public static int share_tb_back=0x7f0200d7;
    public static int share_vp_back=0x7f0200d8;
    public static int sidebar_titlt_back=0x7f0200d9;
    public static int signbox=0x7f0200da;
    public static int ssdk_auth_title_back=0x7f0200db;
    public static int ssdk_back_arr=0x7f0200dc;
    public static int ssdk_logo=0x7f0200dd;
    public static int ssdk_title_div=0x7f0200de;
    public static int sso_btn_selector=0x7f0200df;
    public static int sso_del_icon=0x7f0200e0;
    public static int sso_dxy_icon=0x7f0200e1;
    public static int sso_input_bg=0x7f0200e2;
    public static int sso_loading_bg=0x7f0200e3;
    public static int sso_login_btn=0x7f0200e4;
    public static int sso_login_btn_ban=0x7f0200e5;
    public static int sso_login_pw=0x7f0200e6;
    public static int sso_login_user=0x7f0200e7;
    /**
     * Shares its suffix with abs__progress_medium_holo, yet the two are independent fields with
     * different values, 0x7f0200e8 here against 0x7f02004b above; the same holds for the
     * spinner_48 pairs in both groups.
     */
    public static int sso_progress_medium_holo=0x7f0200e8;
    public static int sso_qq_icon=0x7f0200e9;
    public static int sso_sina_icon=0x7f0200ea;
    public static int sso_spinner_48_inner_holo=0x7f0200eb;
    public static int sso_spinner_48_outer_holo=0x7f0200ec;
    public static int tab_bg=0x7f0200ed;
    public static int tab_btn_bg_s=0x7f0200ee;
    public static int tabbar=0x7f0200ef;
    public static int title_back=0x7f0200f0;
    public static int title_bar_backbtn_bg=0x7f0200f1;
    public static int title_shadow=0x7f0200f2;
    public static int toast_bg=0x7f0200f3;
    public static int umeng_common_gradient_green=0x7f0200f4;
    public static int umeng_common_gradient_orange=0x7f0200f5;
    public static int umeng_common_gradient_red=0x7f0200f6;
    public static int umeng_update_btn_check_off_focused_holo_light=0x7f0200f7;
    public static int umeng_update_btn_check_off_holo_light=0x7f0200f8;
    public static int umeng_update_btn_check_off_pressed_holo_light=0x7f0200f9;
    public static int umeng_update_btn_check_on_focused_holo_light=0x7f0200fa;
    public static int umeng_update_btn_check_on_holo_light=0x7f0200fb;
    public static int umeng_update_btn_check_on_pressed_holo_light=0x7f0200fc;
    public static int umeng_update_button_cancel_bg_focused=0x7f0200fd;
    public static int umeng_update_button_cancel_bg_normal=0x7f0200fe;
    public static int umeng_update_button_cancel_bg_selector=0x7f0200ff;
    public static int umeng_update_button_cancel_bg_tap=0x7f020100;
    public static int umeng_update_button_check_selector=0x7f020101;
    public static int umeng_update_button_close_bg_selector=0x7f020102;
    public static int umeng_update_button_ok_bg_focused=0x7f020103;
    public static int umeng_update_button_ok_bg_normal=0x7f020104;
    public static int umeng_update_button_ok_bg_selector=0x7f020105;
    public static int umeng_update_button_ok_bg_tap=0x7f020106;
    public static int umeng_update_close_bg_normal=0x7f020107;
    public static int umeng_update_close_bg_tap=0x7f020108;
    public static int umeng_update_dialog_bg=0x7f020109;
    public static int umeng_update_title_bg=0x7f02010a;
    public static int umeng_update_wifi_disable=0x7f02010b;
    public static int user_arrow=0x7f02010c;
    public static int user_btn01=0x7f02010d;
    public static int user_btn02=0x7f02010e;
    public static int user_img=0x7f02010f;
    public static int user_img_mark=0x7f020110;
    public static int v_back=0x7f020111;
    public static int v_bg=0x7f020112;
    public static int v_fast=0x7f020113;
    public static int v_play=0x7f020114;
    public static int v_suspend=0x7f020115;
    public static int video_loadpic=0x7f020116;
    public static int videobigicon=0x7f020117;
    public static int viewpoint_btn=0x7f020118;
    /**
     * Fields sharing a prefix end up contiguous because of the ordering: the seven vpi__ entries
     * occupy 0x7f020119 through 0x7f02011f, the same way the abs__ entries fill 0x7f020000 through
     * 0x7f02006f.
     */
    public static int vpi__tab_indicator=0x7f020119;
    public static int vpi__tab_selected_focused_holo=0x7f02011a;
    public static int vpi__tab_selected_holo=0x7f02011b;
    public static int vpi__tab_selected_pressed_holo=0x7f02011c;
    public static int vpi__tab_unselected_focused_holo=0x7f02011d;
    public static int vpi__tab_unselected_holo=0x7f02011e;
    public static int vpi__tab_unselected_pressed_holo=0x7f02011f;
    /**
     * The four w-numbered fields occupy 0x7f020120 to 0x7f020123, one apart, so each one's offset
     * from w01 equals its suffix minus one.
     */
    public static int w01=0x7f020120;
    public static int w02=0x7f020121;
    public static int w03=0x7f020122;
    public static int w04=0x7f020123;
    /**
     * Last and highest value, 0x7f020124, which is 0x7f020000 + 292; with the first field at
     * offset 0, that gives 293 fields. In decimal it is 2130837796, still below Integer.MAX_VALUE,
     * so no value here overflows into a negative int.
     */
    public static int wordbook_dropmenu_bg=0x7f020124;
    /**
     * An instance can be created, but it has no fields of its own: all data lives in the static
     * fields above, which every caller shares for as long as the class stays loaded. The explicit
     * super() call only runs Object's constructor.
     */
    public R$drawable() {
        super();
    }
}
