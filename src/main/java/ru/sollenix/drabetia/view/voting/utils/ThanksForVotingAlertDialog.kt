/*
 * Wraps a non-cancelable AlertDialog built from an inflated layout that has a close button and an
 * action button. Each button reports to the IThanksForVotingAlertDialog callback, through
 * clickClose or shareLink, and then dismisses the dialog. The dialog is built once, at
 * construction, so show and dismiss act on the same instance each time.
 */
package ru.sollenix.drabetia.view.voting.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageButton
import com.google.android.material.button.MaterialButton
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.voting.interfaces.IThanksForVotingAlertDialog

class ThanksForVotingAlertDialog (context: Context, private var iThanksForVotingAlertDialog: IThanksForVotingAlertDialog) {

    private val dialog: Dialog? = createDialog(context)

    fun show() {
        dialog?.show()
        // Replaces the window background with a transparent one, so only the inflated layout is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun createDialog(context: Context) : Dialog {
        val builder = AlertDialog.Builder(context)
        val v = LayoutInflater.from(context).inflate(R.layout.thanks_for_voting_alert_dialog, null, false)

        val btnAction = v.findViewById<MaterialButton>(R.id.btn_action)
        val btnClose = v.findViewById<ImageButton>(R.id.btn_close)

        builder.setCancelable(false)

        btnClose.setOnClickListener {
            iThanksForVotingAlertDialog.clickClose()
            dismiss()
        }

        btnAction.setOnClickListener {
            iThanksForVotingAlertDialog.shareLink()
            dismiss()
        }

        builder.setView(v)
        return builder.create()
    }
}
