/*
 * Gives forty-two dimension names int constants that share the prefix 0x7f05. Their low halves
 * cover 0x00 through 0x29, each used once, although they are declared out of numeric order. The
 * fields are static and not final, so they are read at run time and cannot serve as switch case
 * labels.
 */
package com.commonsware.cwac.adapter.demo;

public final class R$dimen {
    public static int indicator_corner_radius=0x7f050001;
    public static int indicator_internal_padding=0x7f050002;
    /**
     * indicator_right_padding is declared third but holds the lowest value, 0x7f050000. The two
     * fields above it are 0x01 and 0x02.
     */
    public static int indicator_right_padding=0x7f050000;
    public static int sso_padding_left_right=0x7f050005;
    public static int sso_padding_top=0x7f050006;
    public static int sso_input_height=0x7f050007;
    public static int sso_textsize_tip=0x7f050008;
    public static int default_circle_indicator_radius=0x7f050009;
    public static int default_circle_indicator_stroke_width=0x7f05000a;
    public static int default_circle_indicator_extra_spacing=0x7f05000b;
    public static int default_line_indicator_line_width=0x7f05000c;
    public static int default_line_indicator_gap_width=0x7f05000d;
    public static int default_line_indicator_stroke_width=0x7f05000e;
    public static int default_title_indicator_clip_padding=0x7f05000f;
    public static int default_title_indicator_footer_line_height=0x7f050010;
    public static int default_title_indicator_footer_indicator_height=0x7f050011;
    public static int default_title_indicator_footer_indicator_underline_padding=0x7f050012;
    public static int default_title_indicator_footer_padding=0x7f050013;
    public static int default_title_indicator_text_size=0x7f050014;
    public static int default_title_indicator_title_padding=0x7f050015;
    public static int default_title_indicator_top_padding=0x7f050016;
    public static int abs__config_prefDialogWidth=0x7f050017;
    public static int abs__action_bar_default_height=0x7f050018;
    public static int abs__action_bar_icon_vertical_padding=0x7f050019;
    public static int abs__action_bar_title_text_size=0x7f05001a;
    public static int abs__action_bar_subtitle_text_size=0x7f05001b;
    public static int abs__action_bar_subtitle_top_margin=0x7f05001c;
    public static int abs__action_bar_subtitle_bottom_margin=0x7f05001d;
    public static int abs__action_button_min_width=0x7f05001e;
    /**
     * The padding pair is declared right then left, while their values run the other way: right is
     * 0x20 and left is 0x1f.
     */
    public static int abs__dropdownitem_text_padding_right=0x7f050020;
    public static int abs__dropdownitem_text_padding_left=0x7f05001f;
    public static int abs__dropdownitem_icon_width=0x7f050021;
    public static int abs__search_view_text_min_width=0x7f050022;
    public static int abs__search_view_preferred_width=0x7f050023;
    public static int abs__dialog_min_width_major=0x7f050024;
    public static int abs__dialog_min_width_minor=0x7f050025;
    /**
     * The two header_footer values, 0x03 and 0x04, fill the gap between the indicator block (0x00
     * to 0x02) and the sso block, which starts at 0x05.
     */
    public static int header_footer_left_right_padding=0x7f050003;
    public static int header_footer_top_bottom_padding=0x7f050004;
    public static int score_marginLeft=0x7f050026;
    public static int score_name_size=0x7f050027;
    public static int score_point_size=0x7f050028;
    /**
     * score_listtitle_size, at 0x29 (41), is the highest index, so the forty-two fields cover 0
     * through 41 completely.
     */
    public static int score_listtitle_size=0x7f050029;
}
