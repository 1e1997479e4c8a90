/*
 * Texts and buttons are bound in onCreate, which runs the first time the dialog is shown, so title
 * and message are fixed at construction. Confirm dismisses before calling onConfirm, so the dialog
 * is already closing when the action opens another screen.
 */
package com.bytedance.android.libui.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.android.R

/**
 * Title, message, a cancel button that closes the dialog and a confirm button that closes it and
 * runs [onConfirm].
 */
class ConfirmDialog(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val onConfirm: () -> Unit,
) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_ops_dialog)
        requireViewById<TextView>(R.id.title).text = title
        requireViewById<TextView>(R.id.description).text = message
        requireViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.confirm_button).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
