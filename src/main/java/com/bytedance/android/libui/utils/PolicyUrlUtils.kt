/*
 * Each loader reads its string resource and calls the callback at once on the calling thread,
 * before returning.
 */
package com.bytedance.android.libui.utils

import android.app.Activity
import androidx.core.util.Consumer
import com.bytedance.android.R

/**
 * Hands the URLs of the user agreement and the privacy policy (settings in strings.xml) to a
 * callback.
 */
object PolicyUrlUtils {
    fun loadUserAgreementUrl(activity: Activity, callback: Consumer<String>) {
        callback.accept(activity.getString(R.string.user_agreement_url))
    }

    fun loadPrivacyPolicyUrl(activity: Activity, callback: Consumer<String>) {
        callback.accept(activity.getString(R.string.privacy_policy_url))
    }
}
