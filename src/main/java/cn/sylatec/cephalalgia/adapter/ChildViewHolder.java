/*
 * Keeps the three text views of an article child row, stored on the row's tag.
 */
package cn.sylatec.cephalalgia.adapter;

import android.widget.TextView;

final class ChildViewHolder {
	TextView titleView;
	TextView authorView;
	TextView pageView;
}
