// Stand-in for the maker's common module (not served): marker for a screen's presenter.
package com.brarefen.common.base;

public interface BasePresenter {
}
