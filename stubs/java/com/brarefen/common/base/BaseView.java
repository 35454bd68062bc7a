// Stand-in for the maker's common module (not served): the view side of a presenter.
package com.brarefen.common.base;

public interface BaseView {
    void hideLoading();
}
