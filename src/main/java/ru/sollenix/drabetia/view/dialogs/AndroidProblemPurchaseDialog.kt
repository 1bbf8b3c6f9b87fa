/*
 * Builds an AlertDialog from a custom layout that points users who have trouble paying to a
 * Telegram link taken from the repository. The link appears as an HTML anchor in the description,
 * and the thank button also opens it. After construction, show must be called; it also makes the
 * window background transparent.
 */
package ru.sollenix.drabetia.view.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import ru.sollenix.drabetia.repository.AndroidPurchaseProblemDialogRepository
import ru.sollenix.drabetia.sharedlibrary.R

class AndroidProblemPurchaseDialog(context: Context) {

    private var dialog: Dialog? = null

    init {
        val build = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context)
                .inflate(
                        R.layout.android_problem_purchase_dialog,
                        null,
                        false
                )

        val btnThank = view.findViewById<MaterialButton>(R.id.btn_thank)
        view.findViewById<ImageButton>(R.id.btn_close).setOnClickListener { dismiss() }

        val descriptionTxtView = view.findViewById<TextView>(R.id.description)

        val text = context.resources.getString(R.string.if_you_have_difficulty_paying)
        // The repository value must be non-null or construction throws; removing the t.me prefix
        // and putting @ in its place leaves only the handle as the link text.
        val call = AndroidPurchaseProblemDialogRepository.getInstance().telegram!!
        val description = "$text <a href=$call>${call.replace("https://t.me/", "@")}</a>"

        // Clears autolinking so that the only link is the anchor produced by Html.fromHtml.
        descriptionTxtView.autoLinkMask = 0
        descriptionTxtView.text = Html.fromHtml(description)

        build.setView(view)

        btnThank.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(call)))
        }

        dialog = build.create()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        dialog?.show()

        // Asserts that the dialog and its window are non-null; init always assigns dialog before
        // show can be called.
        val window: Window? = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * Replaces every URLSpan in the view's text with an underline-free span that keeps the
         * same range and URL, then sets the rebuilt text back on the view.
         */
        fun stripUnderlines(textView: TextView) {
            val s: Spannable = SpannableString(textView.text)
            val spans = s.getSpans(0, s.length, URLSpan::class.java)
            for (span in spans) {
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                s.removeSpan(span)
                val urlSpanNoUnderline = URLSpanNoUnderline(span.url)
                s.setSpan(urlSpanNoUnderline, start, end, 0)
            }
            textView.text = s
        }
    }

    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after the default link styling, so the link colour stays and only the underline
            // is removed.
            ds.isUnderlineText = false
        }
    }
}
