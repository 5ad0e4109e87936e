/*
 * Handles a gift chosen in the points list. It stores the gift as selectedGift on
 * PersonalScoreActivity, then reloads personal data only when the network is up. Offline, it shows
 * a toast and keeps the selection.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.adapter.OnGiftSelectListener;
import cn.sylatec.cephalalgia.model.Gift;
import cn.sylatec.sso.util.AppUtils;

final class GiftSelectListener implements OnGiftSelectListener {
    private PersonalScoreActivity activity;

    GiftSelectListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGiftSelected(Gift gift) {
        activity.selectedGift = gift;
        if (AppUtils.isNetworkAvailable(activity.context)) {
            activity.loadPersonalData();
        } else {
            AppUtils.showToast(activity.context, "请检查网络");
        }
    }
}
