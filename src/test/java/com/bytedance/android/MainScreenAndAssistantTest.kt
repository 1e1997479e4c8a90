/*
 * Drives MainActivity under Robolectric through tab switching and the assistant tab's permission
 * flow. tab reads the fragment in content_frame, and showTab clicks a radio button. askThrough
 * plays a whole request: it taps an entry, confirms the ConfirmDialog, then answers every
 * permission named with the same result. The tests check which permission was asked, which screen
 * opens and what count SpUtils stores.
 */
package com.bytedance.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.activity.ConversationTranslationActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.activity.SimultaneousInterpretationActivity
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.utils.SpUtils
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenAndAssistantTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun MainActivity.tab() = supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun MainActivity.showTab(radio: Int) {
        requireViewById<View>(radio).performClick()
        idleUntil { true }
    }

    @Test
    fun mainScreenSwitchesBetweenHomeAndAssistant() {
        // setup runs onCreate with no saved state, so MainActivity has already put the home tab in
        // place.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.tab() is AuditFragmentHome)
        main.showTab(R.id.radio2)
        assertTrue(main.tab() is AuditFragmentAssistant)
        main.showTab(R.id.radio1)
        assertTrue(main.tab() is AuditFragmentHome)
    }

    /** Taps [entry] on the assistant tab, confirms the explanation and answers the system request. */
    private fun MainActivity.askThrough(entry: Int, grant: Boolean) {
        // The tab's view must exist, so callers show the assistant tab first.
        tab()!!.requireView().requireViewById<View>(entry).performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).apply {
            assertTrue(isShowing)
            requireViewById<View>(R.id.confirm_button).performClick()
        }
        // The answer covers exactly the permissions the entry asked for.
        val permissions = shadowOf(this).lastRequestedPermission.requestedPermissions
        // Granting in the shadow application makes later permission checks see the permission as
        // granted.
        if (grant) shadowOf(app).grantPermissions(*permissions)
        // Every slot gets the same result. One requested permission with grant false gives a
        // one-element array holding PERMISSION_DENIED.
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Answers the way the system's permission screen does.
        shadowOf(this).receiveResult(
            shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result })
        )
    }

    @Test
    fun eachEntryExplainsRequestsAndOpensItsScreen() {
        val entries = listOf(
            Triple(R.id.photographLayout, Manifest.permission.CAMERA, CameraActivity::class.java),
            Triple(R.id.conversationTranslationLayout, Manifest.permission.RECORD_AUDIO, ConversationTranslationActivity::class.java),
            Triple(R.id.simultaneousInterpretationLayout, Manifest.permission.RECORD_AUDIO, SimultaneousInterpretationActivity::class.java),
        )
        for ((entry, permission, screen) in entries) {
            // Each round starts ungranted because an earlier round may have granted the
            // permission. RECORD_AUDIO is granted in round two and must be asked again in round
            // three.
            shadowOf(app).denyPermissions(permission)
            // Each round uses a new activity, so no tab or dialog from the previous round is
            // involved.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.showTab(R.id.radio2)
            main.askThrough(entry, grant = true)
            assertEquals(permission, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
            // nextStartedActivity takes the next launched intent off the queue, which must be the
            // entry's own screen.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun deniedTwiceStaysAndStoresTheCount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showTab(R.id.radio2)
        main.askThrough(R.id.photographLayout, grant = false)
        // One denial leaves the count at 0, which is also what a missing key reads as.
        assertEquals(0, SpUtils.getInt(app, "read_permissions_frequency"))
        main.askThrough(R.id.conversationTranslationLayout, grant = false)
        // generateSequence polls nextStartedActivity until it returns null. Every remaining intent
        // must lack an explicit component, so no entry's screen was started.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.all { it.component == null })
        // After the second denial, on a different entry, the stored count reads 2.
        assertEquals(2, SpUtils.getInt(app, "read_permissions_frequency"))
    }
}
