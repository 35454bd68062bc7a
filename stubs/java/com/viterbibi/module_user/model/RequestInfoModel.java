// Stand-in for the maker's sign-in module (not served): no server here, the user info comes from the stored user.
package com.viterbibi.module_user.model;

import androidx.lifecycle.LifecycleOwner;

import com.brarefen.modulenet.listener.TokenErrorBackListener;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

public class RequestInfoModel {

    public static void getUserInfo(LifecycleOwner owner, String token, TokenErrorBackListener<UserInfoEntity> listener) {
        listener.onHandlerStart();
        UserInfoEntity user = UserInfoUtils.getInstance().getUserInfoEntity();
        if (user != null && token != null && token.equals(user.getToken())) {
            listener.onSuccess(user);
        } else {
            listener.tokenError(1001, "token无效");
        }
    }
}
