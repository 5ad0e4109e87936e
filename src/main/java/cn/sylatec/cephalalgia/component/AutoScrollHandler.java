/*
 * Runs the pager's auto-scroll loop: each message 0 moves the pager one page, then posts the next
 * message 0 after interval, so the loop runs until the pager removes pending messages.
 */
package cn.sylatec.cephalalgia.component;

import android.os.Handler;
import android.os.Message;

final class AutoScrollHandler extends Handler {

    private AutoScrollViewPager pager;

    AutoScrollHandler(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        switch (paramMessage.what) {
        default:
            return;
        case 0:
            // forwardFactor scales only this automatic step, and backFactor is set again for every
            // other scroll.
            this.pager.scroller.setDurationFactor(this.pager.forwardFactor);
            this.pager.scrollToNext();
            this.pager.scroller.setDurationFactor(this.pager.backFactor);
            this.pager.scheduleScroll(this.pager.interval);
        }
    }
}
