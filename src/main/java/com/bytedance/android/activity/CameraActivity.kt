/*
 * Shows a live back-camera preview, saves a JPEG capture through MediaStore, then sends a bitmap
 * of the displayed photo to Translator and swaps in the Base64 image it returns. init wires the
 * buttons and posts startCamera until the preview view is laid out, because startCamera reads the
 * view's size and display rotation. takePhoto does nothing until startCamera's listener has stored
 * imageCapture. The album button takes one of two permission paths: a settings page for all-files
 * access when the helper reports Android 11 or above, or a runtime read/write request whose
 * denials are counted in memory and persisted through SpUtils under one key.
 */
package com.bytedance.android.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import com.bytedance.android.translation.Translator
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.databinding.ActivityCameraBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.WeiXinCleanHelper
import com.bytedance.android.libui.utils.PermissionUtils
import com.bytedance.android.libui.utils.SpUtils
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : BaseActivity<ActivityCameraBinding>() {
    /**
     * Created in init and shut down in onDestroy; the camera and capture callbacks here run on the
     * main executor instead.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned in init through setUpPermissionLauncher, because registerForActivityResult must be
     * called before the activity reaches STARTED or it throws.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Most recent confirm dialog; on the Android 11 path, its isShowing state turns repeated album
     * taps into no-ops while it is open.
     */
    private var appOpsPermissionDialog: ConfirmDialog? = null

    // 权限被拒绝的频率
    private var permissionsFrequency = 0

    companion object CameraActivityLauncher {
        fun start(context: Activity) {
            val intent = Intent(context, CameraActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun init() {
        binding.backImg.setOnClickListener {
            finish()
        }
        // 初始化状态栏
        ImmersionBar.with(this).init()

        // 初始化权限拉起对象
        setUpPermissionLauncher()

        cameraExecutor = Executors.newSingleThreadExecutor()

        binding.apply {
            openCameraLayout.setOnClickListener {
                takePhoto()
            }

            openPhotoAlbum.setOnClickListener {
                checkPermissionAndOpenGallery()
            }

            // post delays startCamera until after layout, so previewView has a real size and an
            // attached display when the resolution and rotation are read.
            previewView.post {
                startCamera()
            }

            // Returns to the live preview; the camera stays bound, so the next shutter tap
            // captures again without a restart.
            remakeBtn.setOnClickListener {
                previewView.visibility = View.VISIBLE
                cameraLayout.visibility = View.VISIBLE
                photoImage.visibility = View.GONE
                remakeBtn.visibility = View.GONE
            }
        }
    }

    private fun checkPermissionAndOpenGallery() {
        if (WeiXinCleanHelper.isAndroid11OrAbove()) { // android 11
            // A null dialog (none shown yet) counts as not showing.
            if (appOpsPermissionDialog?.isShowing ?: false) {
                return
            }
            // Already granted all-files access opens the album directly; otherwise confirming the
            // dialog sends the user to the system settings page.
            if (Environment.isExternalStorageManager()) {
                // 跳转相册
                PhotoAlbumActivity.launch(this)
            } else { // 自己写请求APP_OPS弹窗
                ConfirmDialog(
                    this,
                    "权限获取",
                    "需要授予相册权限，才能从相册中选择图片进行翻译") {
                    manageAll()
                }.also {
                    it.show()
                    appOpsPermissionDialog = it
                }
            }
        } else {
            requestReadWritePermission()
        }
    }

    // android 11 手机内存传输权限拉起
    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {
        // The package URI points the settings screen at this app's own entry.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.fromParts("package", packageName, null)
        // resolveActivity returns null when no activity handles this action, and startActivity
        // would then throw ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) { // 能打开页面则跳转
            startActivity(intent)
        } else { // 不能打开页面则提示
            Toast.makeText(this, "请打开设置，授予所有文件查看权限", Toast.LENGTH_LONG).show()
        }
    }

    // 申请读写相册权限
    private fun requestReadWritePermission() {
        // Both READ and WRITE must be granted; if either is missing, the code continues to the
        // request path.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 跳转相册
            PhotoAlbumActivity.launch(this)
            return
        }
        // 判断本地 是否记录 被拒绝的 频率,达到通知用户所有文件访问权限开启
        val frequency = SpUtils.getInt(this, "read_permissions_frequency")
        // 没有被用户拒绝全局权限,且当前的权限没有越过频率 则拉起APP内的权限信息弹窗
        if (permissionsFrequency < 2 && frequency < 2) {
            applyReadPermission()
        } else {
            // 如果 权限被拒绝越过频率,则存储本地缓存
            SpUtils.putInt(this, "read_permissions_frequency", frequency)
            Toast.makeText(this, "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG).show()
        }
    }

    // 拉起读写权限弹窗
    private fun applyReadPermission() {
        // 验证读写权限是否打开
        val permissionsMissing = PermissionUtils.checkPermissions(
            this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // When this check returns false, the method does nothing and no album opens.
        if (permissionsMissing) {
            // 是否可以授权弹窗动作
            val readFlag = PermissionUtils.canRequestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writeFlag = PermissionUtils.canRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Both permissions must be requestable; if either is not, the user is only told to
            // enable storage access by hand.
            if (readFlag && writeFlag) {
                appOpsPermissionDialog = ConfirmDialog(
                    this, "权限获取",
                    "需要授予相册权限，才能从相册中选择图片进行翻译"
                ) {
                    val requestPermissionList = listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    // The result of this request arrives in the callback registered in
                    // setUpPermissionLauncher.
                    permissionLauncher.launch(requestPermissionList.toTypedArray())
                }.also { it.show() }
            } else {
                Toast.makeText(this, "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setUpPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.values.all { it }
            if (granted) {
                Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                // 跳转相册
                PhotoAlbumActivity.launch(this)
            } else {
                // Each denial raises the session count, and it is stored only on reaching exactly
                // 2, the limit requestReadWritePermission checks, so later visits stop asking.
                permissionsFrequency++
                if (permissionsFrequency == 2) {
                    SpUtils.putInt(this, "read_permissions_frequency", permissionsFrequency)
                }
                Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
            }
        }
    }

    /**
     * Gets the process camera provider asynchronously, then on the main thread builds preview and
     * capture use cases sized from previewView and binds them to this activity's lifecycle.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            // get() does not block because the listener runs only after the future completes; it
            // rethrows if provider setup failed. The target size comes from the view, e.g. a
            // 1080x1920 preview requests 1080x1920 for both use cases.
            val cameraProvider = cameraProviderFuture.get()
            // 分辨率取预览控件的尺寸
            val targetResolution = Size(binding.previewView.measuredWidth, binding.previewView.height)

            // 预览配置
            val preview = Preview.Builder().setTargetResolution(targetResolution) // 自适应屏幕比例
                .build().also { it.setSurfaceProvider(binding.previewView.surfaceProvider) }

            // 拍照配置
            imageCapture = ImageCapture.Builder().setTargetResolution(targetResolution) // 与预览一致
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetRotation(
                    binding.previewView.display.rotation
                ) // 自动旋转
                .build()

            // 绑定到生命周期
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clearing earlier bindings first lets a repeated startCamera rebind without
                // conflicting with use cases already attached.
                cameraProvider.unbindAll()
                // imageCapture, assigned just above, is the instance takePhoto later reads.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                // A binding failure is only logged, and the user sees no message.
                Log.e("CameraX", "绑定失败: ${e.message}")
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Null until startCamera's provider listener runs, and takePhoto returns without doing
     * anything until then.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * On a successful save, shows the stored image and translates a bitmap of the ImageView as
     * drawn, not the full-size file.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // The pattern has second resolution, so captures taken within the same second get the same
        // display name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis())
        val name = "photo_$timeStamp.jpg"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29 and is left out on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Demo")
            }
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
        ).build()

        // Callbacks run on the main executor, so the runOnUiThread inside onImageSaved runs its
        // block at once.
        imageCapture.takePicture(outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // A null savedUri ends the callback with the preview still showing and no
                    // message.
                    val uri = output.savedUri ?: return
                    runOnUiThread {
                        binding.apply {
                            previewView.visibility = View.GONE
                            cameraLayout.visibility = View.GONE
                            photoImage.visibility = View.VISIBLE
                            remakeBtn.visibility = View.VISIBLE

                            photoImage.setImageURI(uri)
                            // post waits for the ImageView to lay out with the new image, since
                            // drawToBitmap needs a laid-out view of non-zero size.
                            photoImage.post {
                                Toast.makeText(this@CameraActivity, "翻译中...", Toast.LENGTH_LONG).show()
                                Translator.translateImage(
                                    photoImage.drawToBitmap(Bitmap.Config.ARGB_8888),
                                    object : Translator.TranslationListener {
                                        override fun onImageResult(bean: TranslationImgBean?) {
                                            // Results are handled inside runOnUiThread, so the
                                            // views are updated on the main thread whatever thread
                                            // Translator calls back on.
                                            runOnUiThread {
                                                // A null bean means failure, and the captured photo
                                                // stays on screen.
                                                if (null == bean) {
                                                    Toast.makeText(this@CameraActivity,"翻译失败", Toast.LENGTH_SHORT).show()
                                                    return@runOnUiThread
                                                }
                                                try {
                                                    // bean.image holds Base64 image bytes; invalid
                                                    // Base64 throws IllegalArgumentException and lands
                                                    // in the catch below.
                                                    val data: ByteArray = Base64.decode(bean.image, Base64.DEFAULT)
                                                val bitmap = BitmapFactory.decodeByteArray(
                                                    data, 0, data.size)
                                                binding.photoImage.setImageBitmap(bitmap)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    Toast.makeText(this@CameraActivity,"翻译失败", Toast.LENGTH_SHORT).show()
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                }

                // Capture failures are only logged, and the preview stays on screen.
                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraX", "拍照失败: ${exception.message}")
                }
            })
    }


    override fun getVB(): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // shutdown lets queued tasks finish but accepts no new ones.
        cameraExecutor.shutdown()
        super.onDestroy()
    }
}
