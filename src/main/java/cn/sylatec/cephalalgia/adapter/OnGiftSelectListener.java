package cn.sylatec.cephalalgia.adapter;

import cn.sylatec.cephalalgia.model.Gift;

/**
 * Told when the trade button of a gift row is pressed.
 */
public interface OnGiftSelectListener {

	void onGiftSelected(Gift gift);
}
