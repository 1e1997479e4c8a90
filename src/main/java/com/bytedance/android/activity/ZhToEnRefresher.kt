/*
 * Invoking it runs the activity's onResume again, rebuilding the history list.
 */
package com.bytedance.android.activity

class ZhToEnRefresher(private val activity: ConversationTranslationActivity) : () -> Unit {
    override fun invoke() {
        activity.onResume()
    }
}
