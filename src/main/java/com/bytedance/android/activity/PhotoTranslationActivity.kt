/*
 * Displays a photo given by URI and replaces it with a translated image returned by
 * Translator.translateImage. init shows the photo, then waits until the view has been laid out. It
 * then captures the ImageView as a bitmap and sends it for translation. The callback decodes a
 * Base64 image from the response and shows it in the same view, or shows a failure toast.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.core.view.drawToBitmap
import com.bytedance.android.translation.Translator
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.databinding.ActivityPhotoTranslationBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class PhotoTranslationActivity : BaseActivity<ActivityPhotoTranslationBinding>() {
    companion object {
        const val PHOTO_URI = "photo_uri"
        fun start(context: Activity, photoUri: Uri) {
            context.startActivity(Intent(context, PhotoTranslationActivity::class.java).apply {
                putExtra(PHOTO_URI, photoUri.toString())
            })
        }
    }

    override fun init() {
        binding.backImg.setOnClickListener { finish() }
        // Retaking just closes this screen, the same as the back button.
        binding.remakeBtn.setOnClickListener { finish() }
        ImmersionBar.with(this).init()
        binding.photoImage.setImageURI(Uri.parse(intent.getStringExtra(PHOTO_URI)))
        // Posting delays the capture until after layout; drawToBitmap throws if the view has not
        // been laid out yet.
        binding.photoImage.post {
            Toast.makeText(this@PhotoTranslationActivity, "翻译中...", Toast.LENGTH_LONG).show()
            // The capture is what the ImageView draws at its own size, not the pixels of the
            // original file.
            Translator.translateImage(binding.photoImage.drawToBitmap(), object : Translator.TranslationListener {
                override fun onImageResult(bean: TranslationImgBean?) {
                    runOnUiThread {
                        if (bean == null) {
                            Toast.makeText(this@PhotoTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                            return@runOnUiThread
                        }
                        // A malformed Base64 payload throws and ends in the same failure toast as
                        // a null result.
                        try {
                            val decode = Base64.decode(bean.image, Base64.DEFAULT)
                            val bitmap: Bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                            binding.photoImage.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(this@PhotoTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
    }

    override fun getVB(): ActivityPhotoTranslationBinding {
        return ActivityPhotoTranslationBinding.inflate(layoutInflater)
    }
}
