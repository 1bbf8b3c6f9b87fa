/*
 * Bottom sheet that offers two choices, paying with a Russian card or browsing subscriptions. Each
 * choice is forwarded to the listener held by LibApp, and then the sheet closes. The static
 * openDialog decides whether the sheet appears at all: it requires the Russian locale and an
 * allowed version code, and otherwise it goes straight to subscriptions.
 */
package ru.sollenix.drabetia.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.sharedlibrary.databinding.PaywallDialogBinding
import ru.sollenix.drabetia.view.settings.LocaleManager

class PaywallDialog : BottomSheetDialogFragment() {

    private lateinit var binding: PaywallDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaywallDialogBinding.inflate(inflater, container, false)

        binding.btnPayRussianCard.setOnClickListener {
            // Because of the safe cast and the nullable listener, a tap with no listener only
            // closes the sheet.
            val application = requireContext().applicationContext as? LibApp
            application?.getListener()?.goToPayWithRussianCard()
            dismiss()
        }

        binding.btnVariantSubscribes.setOnClickListener {
            val application = requireContext().applicationContext as? LibApp
            application?.getListener()?.goToSubscriptions()
            dismiss()
        }

        binding.btnClose.setOnClickListener { dismiss() }

        return binding.root
    }

    companion object {
        fun openDialog(application: LibApp, fragmentManager: FragmentManager) {
            // Both checks must pass; for example, Russian locale with version code 40 and limit 45
            // shows the sheet, while a limit of 0 skips it.
            if (isRussianLocale(application) && shouldShowMainRuForVersion(application)) {
                PaywallDialog().show(fragmentManager, "PAYWALL_DIALOG")
                return
            }

            application.getListener()?.goToSubscriptions()
        }

        private fun isRussianLocale(application: LibApp): Boolean {
            return LocaleManager.getCurrentLanguage(application) == "ru"
        }

        private fun shouldShowMainRuForVersion(application: LibApp): Boolean {
            val currentVersion = application.versionCode

            val maxVersionForI = application.maxVersionForMainRu
            // A zero or negative limit turns the sheet off for every version; otherwise, versions
            // up to and including the limit qualify.
            if (maxVersionForI <= 0) return false
            return currentVersion <= maxVersionForI
        }
    }
}
