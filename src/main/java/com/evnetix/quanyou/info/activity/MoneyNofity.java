/*
 * Activity with no presenter and no behaviour beyond what BaseActivity provides.
 */
package com.evnetix.quanyou.info.activity;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;

public class MoneyNofity extends BaseActivity {
    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }


}
