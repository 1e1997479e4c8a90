package com.bytedance.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.app.ui.AgreementPopup
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    private fun popup() = ShadowDialog.getLatestDialog() as AgreementPopup

    @Test
    fun firstLaunchShowsAgreementAndConsentOpensMainScreen() {
        val welcome = launch()
        assertTrue(popup().isShowing)
        welcome.saveScreenshot(java.io.File("target/first-screen.png"), popup())
        popup().requireViewById<View>(R.id.tv_consent).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun linksOpenThePolicyPages() {
        val welcome = launch()
        val links = listOf(
            Triple(R.id.user_private_uri, "user_agreement.html", "用户协议"),
            Triple(R.id.privacy_policy_uri, "privacy_policy.html", "隐私政策"),
        )
        for ((link, page, title) in links) {
            popup().requireViewById<View>(link).performClick()
            val intent = shadowOf(welcome).nextStartedActivity
            val web = Robolectric.buildActivity(LibWebViewActivity::class.java, intent).setup().get()
            assertEquals("file:///android_asset/$page", shadowOf(web.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
            assertEquals(title, web.requireViewById<TextView>(R.id.title).text.toString())
            assertTrue(context.assets.open(page).readBytes().isNotEmpty())
        }
    }

    @Test
    fun refusalEndsTheApp() {
        val welcome = launch()
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            popup().requireViewById<View>(R.id.tv_refused).performClick()
            throw AssertionError("the app did not exit")
        } catch (exit: Exit) {
            assertEquals(0, exit.status)
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(welcome.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        SPUtils.getInstance().put("sp_is_agree_policy", true)
        val welcome = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }
}
