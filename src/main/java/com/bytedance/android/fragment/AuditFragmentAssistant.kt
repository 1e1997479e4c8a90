/*
 * Shows three translation entry points and grants each one only after its runtime permissions are
 * held. A tap either starts the target activity at once or shows a confirm dialog whose button
 * launches a permission request. Two result launchers, registered in init, receive the answer and
 * start the same activity when every permission is granted. Click handlers and launcher callbacks
 * share openActivityState to pick the audio screen, permissionsFrequency to count denials, and one
 * dialog field.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.activity.ConversationTranslationActivity
import com.bytedance.android.activity.SimultaneousInterpretationActivity
import com.bytedance.android.databinding.FragmentHomeAssistantBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.SpUtils

class AuditFragmentAssistant : AppBaseFragment<FragmentHomeAssistantBinding>() {
    /**
     * Counts denials from both launchers together, so one camera denial plus one audio denial
     * reaches 2.
     */
    private var permissionsFrequency = 0
    /**
     * Shared by the camera and audio flows, so an open dialog from either flow blocks a second
     * dialog from both.
     */
    private var appOpsPermissionDialog: ConfirmDialog? = null
    /**
     * Set by the click handlers and read after the permission result: 1 starts the conversation
     * screen, and any other value starts the simultaneous one.
     */
    private var openActivityState: Int = 0
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeAssistantBinding {
        return FragmentHomeAssistantBinding.inflate(inflater)
    }

    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var recordAudioPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Registers both launchers before wiring the clicks, because the listeners and dialogs call
     * launch on these lateinit fields.
     */
    override fun init() {
        setUpCameraPermissionLauncher()
        setUpRecordAudioPermissionLauncher()
        binding?.apply {
            photographLayout.setOnClickListener {
                checkPermissionsAndTakePhoto()
            }
            //对话
            conversationTranslationLayout.setOnClickListener {
                openActivityState = 1
                checkPermissionsAndRecordAudio()
            }
            //同声
            simultaneousInterpretationLayout.setOnClickListener {
                openActivityState = 2
                checkPermissionsAndRecordAudio()
            }
        }
    }

    /**
     * 检查给没有给录音权限，没有做相应提示
     */
    private fun checkPermissionsAndRecordAudio() {
        // Both SDK branches request only RECORD_AUDIO, and the grant check below looks at that one
        // permission.
        val permissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
        }

        if (!hasRecordAudioPermission()) {
            if (appOpsPermissionDialog?.isShowing == true) {
                return
            }
            // The dialog button only launches the request. The activity starts later in the
            // launcher callback, which reads openActivityState.
            appOpsPermissionDialog = ConfirmDialog(requireActivity(),
                "权限获取”", "需要授予录音权限，才能使用语音翻译功能") {
                recordAudioPermissionLauncher.launch(permissions)
            }
            appOpsPermissionDialog?.show()

        } else {
            // openActivityState was set just before this call, so the tapped layout decides which
            // screen opens.
            if (openActivityState == 1) {//对话
                ConversationTranslationActivity.start(requireActivity())
            } else {//同声
                SimultaneousInterpretationActivity.start(requireActivity())
            }
        }
    }

    private fun checkPermissionsAndTakePhoto() {
        // On API 28 and below, photographing also needs WRITE_EXTERNAL_STORAGE, and both
        // permissions must be granted.
        val permissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA
            )
        }

        // 检查权限
        if (!checkSelfPermission(permissions)) {

            // Returning here drops the tap while any permission dialog is visible.
            if (appOpsPermissionDialog?.isShowing == true) {
                return
            }
            appOpsPermissionDialog = ConfirmDialog(requireActivity(),
                "权限获取”", "需要授予相机权限，才能正常使用拍照翻译功能") {
                cameraPermissionLauncher.launch(permissions)
            }
            appOpsPermissionDialog?.show()

        } else {
            CameraActivity.start(requireActivity())
        }
    }

    // Function to check if all permissions are granted
    private fun checkSelfPermission(permissionsArray: Array<String>): Boolean {
        // Stops at the first permission not granted. An empty array returns true.
        for (p in permissionsArray) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), p
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }


    /**
     * 检查是已获得录音权限
     */
    private fun hasRecordAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun setUpRecordAudioPermissionLauncher() {
        // An empty result map counts as granted, just like a map whose values are all true.
        recordAudioPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val permissionGranted = permissions.isEmpty() || permissions.all { it.value }
                if (permissionGranted) {
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    //点击时拉起权限提示框，关闭或给权限后跳转到相应的界面
                    if (openActivityState == 1) {//对话
                        ConversationTranslationActivity.start(requireActivity())
                    } else {//同声
                        SimultaneousInterpretationActivity.start(requireActivity())
                    }
                } else {
                    // The count is written to preferences only when it equals exactly 2. Later
                    // denials change only the in-memory value, which restarts at 0 with a new
                    // fragment instance.
                    permissionsFrequency++
                    if (permissionsFrequency == 2) {
                        SpUtils.putInt(
                            requireActivity(), "read_permissions_frequency", permissionsFrequency
                        )
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }
            }
    }

    private fun setUpCameraPermissionLauncher() {
        // Mirrors the audio launcher, but a full grant always opens the camera screen. A denial
        // increments the same shared counter under the same preference key.
        cameraPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val permissionGranted = permissions.isEmpty() || permissions.all { it.value }
                if (permissionGranted) {
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    //点击时拉起权限提示框，关闭或给权限后跳转到相应的界面
                    CameraActivity.start(requireActivity())
                } else {
                    permissionsFrequency++
                    if (permissionsFrequency == 2) {
                        SpUtils.putInt(
                            requireActivity(), "read_permissions_frequency", permissionsFrequency
                        )
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }
            }
    }
}
