// Stand-in for the maker's sign-in module (not served): sign-in goes to the maker's server, which is not here.
package com.viterbibi.module_user.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("登录\n登录服务不可用");
        setContentView(text);
    }
}
