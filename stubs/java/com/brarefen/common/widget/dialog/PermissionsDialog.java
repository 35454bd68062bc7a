// Stand-in for the maker's common module (not served): asks the user to agree to the privacy policy and user agreement.
package com.brarefen.common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends AlertDialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Activity activity, Callback callback) {
        super(activity);
        setTitle("用户协议与隐私政策");
        setCancelable(false);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        TextView msg = new TextView(activity);
        msg.setText("请阅读并同意以下协议后使用本应用：");
        content.addView(msg);
        TextView yinsi = new TextView(activity);
        yinsi.setText("《隐私政策》");
        yinsi.setTextColor(Color.BLUE);
        yinsi.setPadding(0, pad, 0, 0);
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onYinsi();
            }
        });
        content.addView(yinsi);
        TextView xieyi = new TextView(activity);
        xieyi.setText("《用户协议》");
        xieyi.setTextColor(Color.BLUE);
        xieyi.setPadding(0, pad, 0, 0);
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onXieyi();
            }
        });
        content.addView(xieyi);
        setView(content);
        setButton(BUTTON_POSITIVE, "同意", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onYes();
            }
        });
        setButton(BUTTON_NEGATIVE, "不同意", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onNo();
            }
        });
    }
}
