// Stand-in for the maker's network module (not served): callbacks of a request.
package com.brarefen.modulenet.listener;

public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T t);

    void onFailed(String msg);
}
