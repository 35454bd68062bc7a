// Stand-in for the maker's network module (not served): callbacks of a request that needs a sign-in token.
package com.brarefen.modulenet.listener;

public interface TokenErrorBackListener<T> extends BaseCallBackListener<T> {
    void tokenError(int code, String msg);
}
