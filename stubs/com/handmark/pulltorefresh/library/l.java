// Stand-in for the PullToRefresh library's refresh listener: a() runs when the list is pulled down at its top.
package com.handmark.pulltorefresh.library;

public interface l {

    void a();
}
