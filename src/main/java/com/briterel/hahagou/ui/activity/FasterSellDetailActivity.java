/*
 * Shows the activity_faster_sell_detail layout and nothing more, with no views bound and no
 * listeners set.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;

import com.briterel.hahagou.R;

public class FasterSellDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faster_sell_detail);
    }
}
