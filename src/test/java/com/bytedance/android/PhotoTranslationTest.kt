package com.bytedance.android

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Size
import android.view.View
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.activity.PhotoAlbumActivity
import com.bytedance.android.activity.PhotoTranslationActivity
import com.bytedance.android.databinding.ActivityCameraBinding
import com.bytedance.android.databinding.ActivityPhotoTranslationBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.translation.Translator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The device: one back camera, through Robolectric's camera shadows. */
    private fun openCameraScreen(): CameraActivity {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val streams = StreamConfigurationMapBuilder.newBuilder()
        for (format in listOf(0x21, 0x22, 0x23)) streams.addOutputSize(format, Size(1280, 720))
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build())
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(characteristics).set(
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
        )
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(CameraActivity::class.java).setup().get()
    }

    @Test
    fun cameraPreviewsTheBackCamera() {
        val camera = openCameraScreen()
        val views = ActivityCameraBinding.bind(camera.contentRoot())
        idleUntil { views.previewView.childCount > 0 }
        views.backImg.performClick()
        assertTrue(camera.isFinishing)
    }

    @Test
    fun galleryAsksForAllFilesAccessThenOpensTheAlbum() {
        val camera = openCameraScreen()
        val views = ActivityCameraBinding.bind(camera.contentRoot())
        ShadowEnvironment.addExternalDir("sdcard")
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        fun allFilesAccess(mode: Int) =
            appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        views.openPhotoAlbum.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).requireViewById<View>(R.id.confirm_button).performClick()
        assertEquals("请打开设置，授予所有文件查看权限", ShadowToast.getTextOfLatestToast())

        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        views.openPhotoAlbum.performClick()
        assertEquals(PhotoAlbumActivity::class.java.name, shadowOf(camera).nextStartedActivity.component!!.className)
    }

    private fun redPhoto(): Uri {
        val file = File(app.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun albumPickShowsThePhotoAndThenTheTranslatedImage() {
        val album = Robolectric.buildActivity(PhotoAlbumActivity::class.java).setup().get()
        val pick = shadowOf(album).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(redPhoto()))
        assertTrue(album.isFinishing)

        val screen = Robolectric.buildActivity(PhotoTranslationActivity::class.java, shadowOf(album).nextStartedActivity).setup().get()
        val views = ActivityPhotoTranslationBinding.bind(screen.contentRoot())
        val photo = views.photoImage.drawable
        assertTrue(photo is BitmapDrawable)
        idleUntil { views.photoImage.drawable !== photo }
        val returned = (views.photoImage.drawable as BitmapDrawable).bitmap
        // The stand-in answers with the colours inverted.
        assertEquals(Color.CYAN, returned.getPixel(returned.width / 2, returned.height / 2))
    }

    @Test
    fun unreachableServiceShowsFailure() {
        Translator.serverUrl = "http://localhost:1"
        val intent = Intent(app, PhotoTranslationActivity::class.java).putExtra(PhotoTranslationActivity.PHOTO_URI, redPhoto().toString())
        Robolectric.buildActivity(PhotoTranslationActivity::class.java, intent).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
    }
}
