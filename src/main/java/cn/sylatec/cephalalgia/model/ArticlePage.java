package cn.sylatec.cephalalgia.model;

import java.util.List;

/**
 * One page of articles: the total count on the server and the items of this page.
 */
public final class ArticlePage {

    private int total;
    private List items;

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    public final int getTotal() {
        return total;
    }

    public final List getItems() {
        return items;
    }
}
