/*
 * Reports whether the device runs API level 30 (R) or higher.
 */
package com.bytedance.android.libui.utils

import android.os.Build

object WeiXinCleanHelper {
    fun isAndroid11OrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
