/*
 * Checks used before asking for runtime permissions. checkPermissions uses any, so with no
 * permissions passed it returns false. canRequestPermission reads the package's declared
 * permission list.
 */
package com.bytedance.android.libui.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * True when at least one of [permissions] is not granted yet, that is, there is something to
     * request.
     */
    fun checkPermissions(activity: Activity, vararg permissions: String): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }

    /**
     * True when the system can show its request for [permission]: the app's manifest declares it
     * (a request for an undeclared permission is refused without asking the user).
     */
    fun canRequestPermission(activity: Activity, permission: String): Boolean {
        val info = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
        // requestedPermissions is null when the manifest declares none, and that counts as not
        // declared. The match is an exact string comparison.
        return info.requestedPermissions?.contains(permission) == true
    }
}
