package com.handmark.pulltorefresh.library.a;

import java.util.List;

/**
 * One page of articles: the total count on the server and the items of this page.
 */
public final class i {

    private int total;
    private List items;

    public final void a(int total) {
        this.total = total;
    }

    public final void a(List items) {
        this.items = items;
    }

    public final int a() {
        return total;
    }

    public final List b() {
        return items;
    }
}
