// Stand-in for the maker's common module (not served): a presenter holding its view.
package com.brarefen.common.base;

public class BaseCommonPresenter<V> {
    protected V view;

    public BaseCommonPresenter(V view) {
        this.view = view;
    }
}
