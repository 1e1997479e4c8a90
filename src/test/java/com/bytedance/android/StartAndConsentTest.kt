package com.bytedance.android

import android.app.Activity
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.app.ui.AgreementPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartAndConsentTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetBlankjPreferences()

    private fun launch(): Activity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, intent).setup().get()
    }

    @Test
    fun firstLaunchShowsAgreementAndConsentOpensMainScreen() {
        val welcome = launch()
        val popup = ShadowDialog.getLatestDialog() as AgreementPopup
        assertTrue(popup.isShowing)
        popup.requireViewById<android.view.View>(R.id.tv_consent).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
