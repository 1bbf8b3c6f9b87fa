/*
 * Shows a popup with a close button and an action button, both reporting to the listener. Each
 * button calls its listener method before dismissing the dialog, so the listener runs while the
 * dialog is still showing.
 */
package ru.sollenix.drabetia.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageButton

import com.google.android.material.button.MaterialButton

import ru.sollenix.drabetia.sharedlibrary.R

class DialogGoToOtherApp(context: Context, listener: IDialogGoToOtherApp) {

    private val dialog: Dialog

    fun show() {
        dialog.show()
        // Clears the window background to transparent after showing; the `!!` requires the window
        // to exist at this point.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    fun dismiss() {
        dialog.dismiss()
    }

    interface IDialogGoToOtherApp {
        fun closeDialog()
        fun openOtherApp()
    }

    init {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        val mDialogView =
            LayoutInflater.from(context).inflate(R.layout.alert_go_to_app, null, false)
        val btnAction = mDialogView.findViewById<MaterialButton>(R.id.btn_action)
        val btnClose = mDialogView.findViewById<ImageButton>(R.id.btn_close)

        btnClose.setOnClickListener {
            listener.closeDialog()
            dismiss()
        }
        btnAction.setOnClickListener {
            listener.openOtherApp()
            dismiss()
        }

        builder.setView(mDialogView)
        dialog = builder.create()
    }
}
