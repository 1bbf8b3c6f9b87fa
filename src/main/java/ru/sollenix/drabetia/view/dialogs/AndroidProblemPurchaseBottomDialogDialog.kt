/*
 * Bottom sheet that opens a web payment page tagged with the user's account id, and asks the user
 * to sign in first if needed. The sheet starts in a loading state. An observer on the shared user
 * LiveData then switches it to a signed-in layout that shows the email, or to a signed-out layout
 * that shows the sign-in button. The continue button builds the page URL from the app's base URL,
 * the uid and the app name. It tries a Custom Tab, falls back to a plain browser intent, and
 * closes the sheet.
 */
package ru.sollenix.drabetia.view.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth

import ru.sollenix.drabetia.AuthHelper
import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.sharedlibrary.databinding.ProblemPurchaseBottomDialogLayoutBinding
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository

class AndroidProblemPurchaseBottomDialogDialog : BottomSheetDialogFragment() {
    private lateinit var binding: ProblemPurchaseBottomDialogLayoutBinding
    /**
     * Receives this fragment's onCreate and onStart calls, and the sign-in button relies on it;
     * each sheet instance gets its own.
     */
    private val authHelper = AuthHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authHelper.onCreate(this)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        authHelper.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProblemPurchaseBottomDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStateLoading()

        UserRepository.getInstance().liveUser().observe(this) {
            // A null or fake user counts as signed out, so only a real account can unlock the
            // continue button.
            if (it == null || it.isFake) {
                setStateUserNotAuth()
            } else {
                // The uid and email come from FirebaseAuth, not from the observed user, and each
                // falls back to an empty string when FirebaseAuth has no current user.
                val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                val email = FirebaseAuth.getInstance().currentUser?.email ?: ""
                Log.d(TAG, "user auth, uid=${uid.take(8)}...")
                setStateUserAuth(uid, email)
            }
        }

        binding.btnAuth.setOnClickListener {
            // Shows the wait state until the user observer next fires with a changed user.
            setStateLoading()
            authHelper.signIn()
        }

        binding.btnClose.setOnClickListener { dismiss() }

        binding.btnToGo.setOnClickListener {
            val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
            Log.d(TAG, "opening RU purchase URL, uid=${uid.take(8)}...")
            openUrlProblemPurchase(uid)
            this.dismiss()
        }
    }

    private fun setStateLoading() {
        binding.btnToGo.isEnabled = false
        binding.btnAuth.visibility = View.INVISIBLE
        binding.layoutWithEmail.visibility = View.VISIBLE
        binding.txtEmail.setText(R.string.please_wait)
    }

    private fun setStateUserAuth(uid: String, email: String) {
        // Continue stays disabled when the uid is empty, as happens when FirebaseAuth has no
        // current user.
        binding.btnToGo.isEnabled = uid.isNotEmpty()
        binding.btnAuth.visibility = View.INVISIBLE

        binding.layoutWithEmail.visibility = View.VISIBLE
        binding.txtEmail.text = email
    }

    private fun setStateUserNotAuth() {
        binding.btnToGo.isEnabled = false
        binding.btnAuth.visibility = View.VISIBLE
        binding.layoutWithEmail.visibility = View.INVISIBLE
    }

    private fun openUrlProblemPurchase(uid: String) {
        val baseUrl = (LibApp.context() as LibApp).baseUrl
        // With uid abc and app name A this gives <baseUrl>?uid=abc&platform=android&app=A; both
        // casts assume the application object is a LibApp.
        val url = "$baseUrl?uid=$uid&platform=android&app=${(LibApp.context() as LibApp).appName}"
        Log.d(TAG, "openUrlProblemPurchase url=$url")
        val ctx = requireContext()
        openInChromeCustomTab(ctx, url)
    }

    private fun openInChromeCustomTab(context: Context, url: String) {
        // Any exception from building or launching the Custom Tab drops through to the plain
        // browser intent.
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            openUrlInBrowser(context, url)
        }
    }

    private fun openUrlInBrowser(context: Context, url: String) {
        try {
            // Only a missing handler activity is caught here, and it is reported to analytics
            // together with the URL instead of crashing.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            with(AnalyticEvents.getInstance()) {
                exception(Exception("open url error: $url \n ${e.message}"))
            }
        }
    }

    companion object {
        private const val TAG = "RU_PAYWALL_V3"

        fun openPurchaseRu(supportFragmentManager: FragmentManager) {
            AndroidProblemPurchaseBottomDialogDialog().show(
                supportFragmentManager,
                "PURCHASE_PROBLEM_BOTTOM_DIALOG"
            )
        }
    }
}
