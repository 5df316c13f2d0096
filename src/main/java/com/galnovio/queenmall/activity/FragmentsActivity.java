/*
 * Shows one agreement page: the Title extra goes into the title view, and the body is the privacy
 * text only when Title is exactly "隐私协议"; any other title, a missing one included, gets the user
 * contract text.
 */
package com.galnovio.queenmall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galnovio.queenmall.R;

/**
 * 协议页：Title 为 "用户协议" 或 "隐私协议"
 */
public class FragmentsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);
        String title = getIntent().getStringExtra("Title");
        ((TextView) findViewById(R.id.fragments_title)).setText(title);
        ((TextView) findViewById(R.id.fragments_text)).setText(
                "隐私协议".equals(title) ? R.string.user_privacy_text : R.string.user_contract_text);
    }
}
