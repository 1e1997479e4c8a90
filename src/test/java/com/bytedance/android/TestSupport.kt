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

/** Saves what the activity shows, with its dialogs on top, as a PNG (graphics mode NATIVE). */
fun android.app.Activity.saveScreenshot(file: java.io.File, vararg dialogs: android.app.Dialog) {
    val screen = window.decorView
    val bitmap = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    screen.draw(canvas)
    for (dialog in dialogs) {
        val view = dialog.window!!.decorView
        canvas.drawColor(0x99000000.toInt())
        canvas.save()
        canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}
