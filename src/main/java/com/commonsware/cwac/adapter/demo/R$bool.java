/*
 * Gives eleven boolean resource names int constants that share the prefix 0x7f0a, with low halves
 * 0x0000 to 0x000a each used once.
 */
package com.commonsware.cwac.adapter.demo;

public final class R$bool {
    public static int default_circle_indicator_centered=0x7f0a0000;
    public static int default_circle_indicator_snap=0x7f0a0001;
    public static int default_line_indicator_centered=0x7f0a0002;
    public static int default_title_indicator_selected_bold=0x7f0a0003;
    public static int default_underline_indicator_fades=0x7f0a0004;
    /**
     * This field is 0x05, but the next two declared fields are 0x07 and then 0x06, so their values
     * are swapped relative to their order here.
     */
    public static int abs__action_bar_embed_tabs=0x7f0a0005;
    public static int abs__action_bar_expanded_action_views_exclusive=0x7f0a0007;
    public static int abs__split_action_bar_is_narrow=0x7f0a0006;
    public static int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f0a0008;
    public static int abs__config_actionMenuItemAllCaps=0x7f0a0009;
    public static int abs__config_allowActionMenuItemTextWithIcon=0x7f0a000a;
}
