// Stand-in for the maker's sign-in module (not served): the signed-in user, stored as JSON.
package com.viterbibi.module_user.entity;

public class UserInfoEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
