/*
 * Every call opens the same private file, sp_utils. Writes use apply, so a read right after a put
 * already sees the new value while the disk write follows later. A missing int reads as 0. For
 * strings, the ?: also turns a null from the platform into defaultValue.
 */
package com.bytedance.android.libui.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one shared-preferences file.
 */
object SpUtils {
    private const val FILE_NAME = "sp_utils"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getInt(context: Context, key: String): Int = preferences(context).getInt(key, 0)

    fun putInt(context: Context, key: String, value: Int) {
        preferences(context).edit().putInt(key, value).apply()
    }

    fun getString(context: Context, key: String, defaultValue: String): String =
        preferences(context).getString(key, defaultValue) ?: defaultValue

    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }
}
