// Replacement for SmartRefreshLayout 1.x: a footer view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
