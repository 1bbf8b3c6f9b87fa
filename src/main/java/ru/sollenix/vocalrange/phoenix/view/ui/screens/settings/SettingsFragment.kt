/*
 * Builds the settings screen: once the view exists it wires each row to its action and fills in
 * the labels for app version, chosen language and signed-in user. The injected locales and
 * sharedPrefs supply the language label. authHelper, taken from the host activity when it
 * implements AuthHelperProvider, feeds a user LiveData that keeps the profile row in step with
 * sign-in state. A debug-only row shares a stored push token through DeepLinkManager.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import javax.inject.Inject
import javax.inject.Named
import ru.sollenix.drabetia.AuthHelper
import ru.sollenix.drabetia.AuthHelperProvider
import ru.sollenix.drabetia.utils.DeepLinkManager
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.vocalrange.phoenix.BuildConfig
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager
import ru.sollenix.vocalrange.phoenix.view.ui.screens.LanguageDialog
import ru.sollenix.vocalrange.phoenix.view.ui.screens.ProfileActivity
import ru.sollenix.vocalrange.phoenix.view.ui.screens.contactDeveloper.ContactDeveloperActivity
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs

class SettingsFragment : BaseFragment() {
    /**
     * Maps a stored locale code to a string resource id for its display name, which onViewCreated
     * passes to getString.
     */
    @Inject
    @Named("LOCALE_LANGUAGE_MAP")
    lateinit var locales: Map<String, Int>

    @Inject
    lateinit var sharedPrefs: SharedPrefs
    /**
     * Stays null unless the host activity implements AuthHelperProvider; every use goes through ?.
     * so without it the profile row gets no observer or click action.
     */
    private var authHelper: AuthHelper? = null


    /**
     * Borrows the host's presenter, giving null when the host is not a MainActivity.
     */
    override fun getPresenter(): BasePresenter<*>? =
        (activity as? MainActivity)?.getPresenter()

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_settings
    }

    override fun inject() {
        InjectionManager.getYourVoiceComponent().inject(this)
    }

    override fun reload() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (requireActivity() is AuthHelperProvider) {
            authHelper = (requireActivity() as AuthHelperProvider).provideAuthHelper()
        }

        // Установка слушателей для других элементов интерфейса
        val settingsContactDeveloper =
            view.findViewById<LinearLayout>(R.id.settings_contact_developer)
        settingsContactDeveloper.setOnClickListener {
            val intent = Intent(requireActivity(), ContactDeveloperActivity::class.java)
            startActivity(intent)
        }

        val tvAppVersion = view.findViewById<TextView>(R.id.tv_app_version)
        // Short suffix for the build type: release gives r, debug gives d, and any other type
        // gives its first letter, so a type Staging shows 0.9.0(18)s.
        val appMode = BuildConfig.BUILD_TYPE.lowercase().let {
            when (it) {
                "release" -> "r"
                "debug" -> "d"
                else -> BuildConfig.BUILD_TYPE.take(1).lowercase()
            }
        }
        tvAppVersion.text = "0.9.0(18)$appMode"

        val settingsAppLanguage = view.findViewById<LinearLayout>(R.id.settings_app_language)
        settingsAppLanguage.setOnClickListener {
            val dialog = LanguageDialog(requireActivity())
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        }
        val tvAppLanguage = view.findViewById<TextView>(R.id.tvAppLanguage)
        // When the stored locale has no entry, the label keeps its layout text and the unknown
        // code is logged as an analytics event instead.
        locales[sharedPrefs.locale]?.let {
            tvAppLanguage.text = getString(it)
        } ?: kotlin.run {
            AnalyticEvents.getInstance().log("LOCALE: " + sharedPrefs.locale)
        }

        val profileLayout = view.findViewById<LinearLayout>(R.id.setting_profile)
        val txtUserName = view.findViewById<TextView>(R.id.txtUserName)
        // Fires on every user emission while the view lifecycle is active, and each emission
        // replaces the row's click listener, so the tap action matches the latest user.
        authHelper?.getCurrentUser()?.observe(viewLifecycleOwner, Observer { user ->
            if (user == null || user.isFake) {
                txtUserName.text = getString(R.string.click_to_login)
                profileLayout.setOnClickListener {
                    authHelper?.signIn()
                }

            } else {
                profileLayout.setOnClickListener {
                    requireActivity().let {
                        it.startActivity(
                            Intent(
                                it,
                                ProfileActivity::class.java
                            )
                        )
                    }
                }
                txtUserName.text = user.email
            }
        })

        val copyFbTokenBtn = view.findViewById<LinearLayout>(R.id.setting_copy_fb_token_for_push)

        // Only debug builds get a listener; in other builds the row stays in the layout but
        // tapping it does nothing here.
        if (BuildConfig.DEBUG) {
            copyFbTokenBtn.setOnClickListener {
                // Reads the token from the SHARED_SETTINGS preferences file; a missing key yields
                // an empty string, which is still passed to shareLink.
                val firebaseToken = requireContext().getSharedPreferences("SHARED_SETTINGS", Activity.MODE_PRIVATE)
                    .getString("FIREBASE_TOKEN", "") ?: ""
                DeepLinkManager.getInstance().shareLink(firebaseToken, requireActivity())
            }
        }

    }
}
