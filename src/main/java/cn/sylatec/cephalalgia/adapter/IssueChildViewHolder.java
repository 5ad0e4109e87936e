/*
 * Keeps the title and date views of an issue child row, stored on its tag.
 */
package cn.sylatec.cephalalgia.adapter;

import android.widget.TextView;

final class IssueChildViewHolder {
	TextView titleView;
	TextView dateView;
}
