/*
 * Activity with no presenter whose onCreate only defers to BaseActivity, setting no layout or
 * content of its own.
 */
package com.evnetix.quanyou.info.activity;

import android.os.Bundle;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;

public class OfficalActivity extends BaseActivity {
    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
