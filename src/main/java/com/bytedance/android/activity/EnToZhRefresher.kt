/*
 * Callback that reloads the activity's history list by calling its onResume.
 */
package com.bytedance.android.activity

class EnToZhRefresher(private val activity: ConversationTranslationActivity) : () -> Unit {
    override fun invoke() {
        activity.onResume()
    }
}
