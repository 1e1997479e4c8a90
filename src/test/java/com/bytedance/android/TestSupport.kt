package com.bytedance.android

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** blankj caches its SPUtils statically; a new test's application needs fresh ones. */
fun resetBlankjPreferences() {
    val field = SPUtils::class.java.getDeclaredField("SP_UTILS_MAP")
    field.isAccessible = true
    (field.get(null) as MutableMap<*, *>).clear()
}

/** Runs the main looper until [done] holds (answers from the translation stand-in come off it). */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** The root of the layout an activity set as its content. */
fun android.app.Activity.contentRoot(): android.view.View =
    requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
