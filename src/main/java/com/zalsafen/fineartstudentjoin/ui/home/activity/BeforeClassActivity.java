/*
 * Shows one lesson's name and its preparation text, both read from the launching Intent; this
 * screen makes no network call.
 */
package com.zalsafen.fineartstudentjoin.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseActivity;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.CatalogResp;

import java.util.ArrayList;

/**
 * Before a lesson: the chosen lesson of the catalog ("key_int" in "key_beans") and what to
 * prepare for it ("key_string_i").
 */
public class BeforeClassActivity extends BaseActivity {
    private TextView tv_lesson_name;
    private TextView tv_prepare;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_before_class;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        tv_lesson_name = findViewById(R.id.tv_lesson_name);
        tv_prepare = findViewById(R.id.tv_prepare);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        ArrayList<CatalogResp> catalog = getIntent().getParcelableArrayListExtra("key_beans");
        // A missing key_int falls back to 0, the first lesson.
        int position = getIntent().getIntExtra("key_int", 0);
        // Guards against a missing list or an index at or past its end: position 3 with 3 lessons
        // leaves the name unset.
        if (catalog != null && position < catalog.size()) {
            tv_lesson_name.setText(catalog.get(position).getChapter_name());
        }
        // A missing key_string_i passes null, which a TextView shows as empty.
        tv_prepare.setText(getIntent().getStringExtra("key_string_i"));
    }

    @Override
    public void onClickDispatch(View v) {

    }
}
