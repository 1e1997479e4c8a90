/*
 * Chooses the first screen from the boolean "sp_is_agree_policy" held by SPUtils. When it is set,
 * openMain runs at once; otherwise AgreementPopup gets openMain as its callback. openMain finishes
 * this activity, so Back from the main screen does not come back here.
 */
package com.bytedance.android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.android.activity.MainActivity;
import com.bytedance.android.app.databinding.ActivityWelcomeBinding;

/**
 * The launcher. Until the user has agreed to the policies it shows AgreementPopup; then it opens
 * the main screen.
 */
public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWelcomeBinding.inflate(getLayoutInflater()).getRoot());
        if (SPUtils.getInstance().getBoolean("sp_is_agree_policy")) {
            openMain();
        } else {
            new AgreementPopup(this, this::openMain).show();
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
