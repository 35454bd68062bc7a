// Stand-in for the maker's sign-in module (not served): the signed-in user's screen.
package com.viterbibi.module_user.activity.userinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("用户信息\n已登录");
        setContentView(text);
    }
}
