/*
 * Holds one integer constant, name_array, with the value 0x7f0c0000.
 */
package com.commonsware.cwac.adapter.demo;

public final class R$array {
    public static int name_array=0x7f0c0000;
}
