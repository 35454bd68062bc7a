// Stand-in for ZFile's file picker: browses external storage, ticks up to maxLength files and returns them.
package com.kathline.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.content.ZFileContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZFileListActivity extends Activity {
    private final File root = Environment.getExternalStorageDirectory();
    private final List<File> files = new ArrayList<>();
    private final Map<String, ZFileBean> selected = new LinkedHashMap<>();
    private File dir;
    private TextView tvPath;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        tvPath = new TextView(this);
        layout.addView(tvPath);
        ListView listView = new ListView(this);
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA", new ArrayList<>(selected.values()));
            setResult(4097, intent);
            finish();
        });
        layout.addView(ok);
        setContentView(layout);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                File file = files.get(position);
                LinearLayout row = new LinearLayout(ZFileListActivity.this);
                CheckBox box = new CheckBox(ZFileListActivity.this);
                box.setChecked(selected.containsKey(file.getPath()));
                box.setOnClickListener(v -> toggle(file));
                row.addView(box);
                TextView name = new TextView(ZFileListActivity.this);
                name.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
                name.setOnClickListener(v -> {
                    if (file.isDirectory()) open(file);
                    else toggle(file);
                });
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                return row;
            }
        };
        listView.setAdapter(adapter);
        open(root);
    }

    private void open(File folder) {
        dir = folder;
        files.clear();
        File[] list = folder.listFiles();
        if (list != null) files.addAll(Arrays.asList(list));
        Collections.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        tvPath.setText(folder.getPath());
        adapter.notifyDataSetChanged();
    }

    private void toggle(File file) {
        ZFileConfiguration configuration = ZFileContent.getZFileHelp().getConfiguration();
        if (selected.remove(file.getPath()) == null) {
            if (selected.size() >= configuration.getMaxLength()) {
                Toast.makeText(this, configuration.getMaxLengthStr(), Toast.LENGTH_SHORT).show();
            } else if (file.length() > configuration.getMaxSize() * 1024L * 1024L) {
                Toast.makeText(this, "文件不能超过" + configuration.getMaxSize() + "M", Toast.LENGTH_SHORT).show();
            } else {
                selected.put(file.getPath(), new ZFileBean(file));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (dir.equals(root)) super.onBackPressed();
        else open(dir.getParentFile());
    }
}
