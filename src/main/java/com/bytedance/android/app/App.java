/*
 * Runs once per process before any activity. It hands this application to the utilcode Utils, then
 * sets Translator.serverUrl from the translation_server_url string.
 */
package com.bytedance.android.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.android.translation.Translator;
import com.xingyubaoyizhan.fyb.R;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Translator.setServerUrl(getString(R.string.translation_server_url));
    }
}
