package com.handmark.pulltorefresh.library;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift pages loaded so far: success flag, total gift count, the user's points and the gifts.
 */
public final class a_2 {

    private boolean success;
    private int count;
    private int point;
    private List gifts = new ArrayList();

    public final void a(boolean success) {
        this.success = success;
    }

    public final void a(int count) {
        this.count = count;
    }

    public final void b(int point) {
        this.point = point;
    }

    public final void a(List gifts) {
        this.gifts = gifts;
    }

    /** Adds a further page to the gifts. */
    public final void b(List page) {
        gifts.addAll(page);
    }

    public final List a() {
        return gifts;
    }

    public final int b() {
        return count;
    }

    public final boolean c() {
        return success;
    }

    public final int d() {
        return point;
    }

    /** True once every gift of the count is loaded. */
    public final boolean e() {
        return gifts.size() >= count;
    }
}
