// Stand-in for the maker's sign-in module (not served): the signed-in user kept in SharedPreferences as JSON; the stand-in grants no VIP.
package com.viterbibi.module_user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.viterbibi.module_user.entity.UserInfoEntity;

public class UserInfoUtils {
    private static final String NAME = "user_info";
    private static final String KEY_USER = "user_info_entity";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public UserInfoEntity getUserInfoEntity() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserInfoEntity.class);
    }

    public int getVipType() {
        return 0;
    }

    public boolean isVip() {
        return false;
    }

    public void clearLoginInfo() {
        prefs().edit().remove(KEY_USER).apply();
    }
}
