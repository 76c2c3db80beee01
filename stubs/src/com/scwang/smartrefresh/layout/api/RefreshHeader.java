// Replacement for SmartRefreshLayout 1.x: a header view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
