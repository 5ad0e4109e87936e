/*
 * Gives eight animation names integer constants that all start with 0x7f04, with low halves
 * running 0x0000 to 0x0007 in the order they are declared.
 */
package com.commonsware.cwac.adapter.demo;

public final class R$anim {
    public static int push_left_in=0x7f040000;
    public static int push_left_out=0x7f040001;
    public static int push_right_in=0x7f040002;
    public static int push_right_out=0x7f040003;
    public static int slide_in_from_bottom=0x7f040004;
    public static int slide_in_from_top=0x7f040005;
    public static int slide_out_to_bottom=0x7f040006;
    public static int slide_out_to_top=0x7f040007;
}
