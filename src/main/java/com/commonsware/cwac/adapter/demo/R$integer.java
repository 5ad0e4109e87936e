/*
 * Holds six named integer values as public static fields that other code reads by name; the fields
 * are not final, so code can reassign them.
 */
package com.commonsware.cwac.adapter.demo;

public final class R$integer {
	public static int default_circle_indicator_orientation = 0x7f0b0000;
	public static int default_title_indicator_footer_indicator_style = 0x7f0b0001;
	public static int default_title_indicator_line_position = 0x7f0b0002;
	public static int default_underline_indicator_fade_delay = 0x7f0b0003;
	public static int default_underline_indicator_fade_length = 0x7f0b0004;
	public static int abs__max_action_buttons = 0x7f0b0005;

	/**
	 * Instances carry no state of their own, because every field is static.
	 */
	public R$integer() {
	}
}
