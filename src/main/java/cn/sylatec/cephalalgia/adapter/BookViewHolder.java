/*
 * Keeps the five row views that BookListAdapter fills, stored on each row's tag.
 */
package cn.sylatec.cephalalgia.adapter;

import android.widget.TextView;

import cn.sylatec.common.util.image.SmartImageView;

final class BookViewHolder {
	SmartImageView coverView;
	TextView titleView;
	TextView summaryView;
	TextView dateView;
	TextView countView;
}
