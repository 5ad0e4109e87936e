package cn.sylatec.cephalalgia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift pages loaded so far: success flag, total gift count, the user's points and the gifts.
 */
public final class GiftPage {

    private boolean success;
    private int count;
    private int point;
    private List gifts = new ArrayList();

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setPoint(int point) {
        this.point = point;
    }

    public final void setGifts(List gifts) {
        this.gifts = gifts;
    }

    /** Adds a further page to the gifts. */
    public final void addGifts(List page) {
        gifts.addAll(page);
    }

    public final List getGifts() {
        return gifts;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final int getPoint() {
        return point;
    }

    /** True once every gift of the count is loaded. */
    public final boolean isAllLoaded() {
        return gifts.size() >= count;
    }
}
