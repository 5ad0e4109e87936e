/*
 * Keeps the icon and title views of an issue group row, stored on its tag.
 */
package cn.sylatec.cephalalgia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class IssueGroupViewHolder {
	ImageView iconView;
	TextView titleView;
}
