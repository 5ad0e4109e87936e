package cn.sylatec.cephalalgia.adapter;

import android.widget.TextView;

import cn.sylatec.common.util.image.SmartImageView;

/**
 * Caches one journal cell's cover and title views.
 */
final class IssueGridViewHolder {
	SmartImageView coverView;
	TextView titleView;
}
