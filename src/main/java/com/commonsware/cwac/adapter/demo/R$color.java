/*
 * Gives sixty colour names int constants that share the prefix 0x7f08. The low halves cover 0x00
 * through 0x3b, each exactly once, so every name maps to its own value. As in the other constant
 * classes, the fields are static but not final: readers fetch them at run time, and a reassignment
 * anywhere is seen by every later reader.
 */
package com.commonsware.cwac.adapter.demo;

/**
 * Final and holding only static fields, so an instance carries nothing useful.
 */
public final class R$color {
    /**
     * The first field declared is not the lowest one. bt_bg_dark is 0x2f, while the smallest
     * value, 0x7f080000, belongs to sso_bg, declared eight lines below.
     */
    public static int bt_bg_dark=0x7f08002f;
    public static int bt_bg_light=0x7f080030;
    public static int support_bt_bg_dark=0x7f080031;
    public static int support_bt_bg_light=0x7f080032;
    public static int sso_textcolor_tip_light=0x7f080004;
    public static int sso_textcolor_red=0x7f080003;
    public static int sso_textcolor_dark=0x7f080002;
    public static int sso_textcolor_light=0x7f080001;
    public static int sso_bg=0x7f080000;
    public static int indicator_title_selected=0x7f080005;
    public static int default_title_indicator_text_color=0x7f080016;
    public static int default_title_indicator_selected_color=0x7f080015;
    public static int default_title_indicator_footer_color=0x7f080014;
    public static int default_line_indicator_unselected_color=0x7f080013;
    public static int default_underline_indicator_selected_color=0x7f080017;
    public static int default_line_indicator_selected_color=0x7f080012;
    public static int default_circle_indicator_stroke_color=0x7f080011;
    public static int default_circle_indicator_page_color=0x7f080010;
    public static int default_circle_indicator_fill_color=0x7f08000f;
    public static int abs__primary_text_disable_only_holo_dark=0x7f080035;
    public static int abs__primary_text_holo_light=0x7f080038;
    public static int abs__primary_text_holo_dark=0x7f080037;
    public static int abs__primary_text_disable_only_holo_light=0x7f080036;
    public static int abs__bright_foreground_disabled_holo_dark=0x7f08001c;
    public static int abs__bright_foreground_disabled_holo_light=0x7f08001d;
    public static int vpi__bright_foreground_holo_light=0x7f08000a;
    public static int abs__bright_foreground_holo_light=0x7f08001b;
    public static int vpi__bright_foreground_holo_dark=0x7f080009;
    public static int abs__bright_foreground_holo_dark=0x7f08001a;
    public static int vpi__bright_foreground_disabled_holo_light=0x7f08000c;
    public static int vpi__bright_foreground_disabled_holo_dark=0x7f08000b;
    public static int vpi__bright_foreground_inverse_holo_light=0x7f08000e;
    public static int vpi__bright_foreground_inverse_holo_dark=0x7f08000d;
    public static int vpi__background_holo_light=0x7f080008;
    public static int abs__background_holo_light=0x7f080019;
    public static int vpi__background_holo_dark=0x7f080007;
    public static int abs__background_holo_dark=0x7f080018;
    public static int half_tranfact=0x7f08002e;
    /**
     * white (0x1e) and black (0x1f) are consecutive values, placed between the vpi/abs background
     * block, which ends at 0x1d, and the main_tab entries at 0x20 and 0x21.
     */
    public static int white=0x7f08001e;
    public static int black=0x7f08001f;
    public static int main_tab_text_select=0x7f080021;
    public static int main_tab_text=0x7f080020;
    public static int actionbar_list_item_text=0x7f080022;
    public static int list_item_title=0x7f080023;
    public static int list_item_desc=0x7f080024;
    public static int list_line=0x7f080025;
    public static int bg=0x7f08002a;
    public static int magzine_current_desc=0x7f080026;
    public static int comment_content=0x7f080027;
    public static int comment_list_item_date=0x7f080028;
    public static int comment_list_item_name=0x7f080029;
    public static int score_point=0x7f08002b;
    public static int score_name=0x7f08002c;
    public static int score_bg=0x7f08002d;
    public static int bg_light=0x7f080033;
    public static int actionbar_back_selected=0x7f080034;
    public static int indicator_title_unselected=0x7f080006;
    public static int title_underline_indicator_selector=0x7f080039;
    public static int vpi__dark_theme=0x7f08003a;
    /**
     * vpi__light_theme holds the largest value, 0x7f08003b. Its low half, 0x3b, is 59, so the
     * sixty fields occupy indices 0 through 59 with no gap.
     */
    public static int vpi__light_theme=0x7f08003b;
}
