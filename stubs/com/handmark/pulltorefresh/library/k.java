// Stand-in for the PullToRefresh library's last-item listener: b() runs when a scroll stops with the last row shown.
package com.handmark.pulltorefresh.library;

public interface k {

    void b();
}
