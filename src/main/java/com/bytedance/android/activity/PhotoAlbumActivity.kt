/*
 * Has no screen of its own. On first creation it opens the system content picker for any image
 * type. When the picker answers, it passes the chosen uri to PhotoTranslationActivity and
 * finishes; a cancelled pick gives a null uri, so it only finishes.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Lets the user pick one image from the device's photos and opens PhotoTranslationActivity with it.
 */
class PhotoAlbumActivity : ComponentActivity() {
    companion object {
        fun launch(context: Activity) {
            context.startActivity(Intent(context, PhotoAlbumActivity::class.java))
        }
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { PhotoTranslationActivity.start(this, it) }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation because the picker launched earlier is still pending, and its
        // answer still arrives through pickImage.
        if (savedInstanceState == null) {
            pickImage.launch("image/*")
        }
    }
}
