/*
 * Shows a contact screen whose buttons open support channels read from remote config. On creation
 * it turns off night mode through the app object, inflates the layout, parses the support_links
 * JSON into a SupportLinks value and then binds the click listeners. The listeners read
 * supportLinks only when tapped, so they see whatever loading left behind, including null. Link
 * buttons go through openLink and the email button through openEmailClient. Both log to
 * Crashlytics and show the same error toast when the value is empty or the launch fails.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.contactDeveloper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import ru.sollenix.drabetia.BaseActivity
import ru.sollenix.drabetia.LibApp
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.databinding.ActivityContactDeveloperBinding

class ContactDeveloperActivity : BaseActivity(R.id.rootContainer) {

    private lateinit var binding: ActivityContactDeveloperBinding
    /**
     * Stays null when the config string is empty or cannot be parsed, and in that case every
     * button shows the error toast.
     */
    private var supportLinks: SupportLinks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (LibApp.context() as LibApp).disableNightMode()
        binding = ActivityContactDeveloperBinding.inflate(layoutInflater)
        updateSystemPaddings(binding.root)
        setContentView(binding.root)
        loadSupportLinks()
        initGUI()
    }

    private fun loadSupportLinks() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Reads whatever config values are already active, because this screen never fetches
            // config itself. An absent key yields an empty string.
            val configString = remoteConfig.getString("support_links")

            // An empty value is recorded as an exception, not only logged, and it leaves
            // supportLinks null.
            if (configString.isEmpty()) {
                FirebaseCrashlytics.getInstance().log("Support links config is empty")
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Support links config is empty")
                )
                return
            }

            // Malformed text throws here and is handled by the catch below. optString turns
            // missing keys into empty strings. For example, JSON that holds only support_email
            // gives a SupportLinks where every other field is empty, so only the email button can
            // launch anything.
            val jsonObject = JSONObject(configString)
            supportLinks = SupportLinks(
                telegramGroupChatInviteLink = jsonObject.optString("telegram_group_chat_invite_link", ""),
                supportEmail = jsonObject.optString("support_email", ""),
                telegramAssistantChatLink = jsonObject.optString("telegram_assistant_chat_link", ""),
                instagramLink = jsonObject.optString("instagram_link", ""),
                tiktokLink = jsonObject.optString("tiktok_link", ""),
                youtubeLink = jsonObject.optString("youtube_link", ""),
                vkLink = jsonObject.optString("vk_link", "")
            )

            FirebaseCrashlytics.getInstance().log("Support links loaded successfully")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Error loading support links from Firebase Remote Config")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initGUI() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.contactOptionTelegramGroup.setOnClickListener {
            // The safe call passes null when loading failed, and openLink treats null the same as
            // an empty link.
            openLink(supportLinks?.telegramGroupChatInviteLink)
        }

        binding.contactOptionTelegramSupport.setOnClickListener {
            openLink(supportLinks?.telegramAssistantChatLink)
        }

        binding.contactOptionEmail.setOnClickListener {
            openEmailClient(supportLinks?.supportEmail)
        }

        binding.contactOptionInstagram.setOnClickListener {
            openLink(supportLinks?.instagramLink)
        }

        binding.contactOptionTiktok.setOnClickListener {
            openLink(supportLinks?.tiktokLink)
        }

        binding.contactOptionYoutube.setOnClickListener {
            openLink(supportLinks?.youtubeLink)
        }

        binding.contactOptionVk.setOnClickListener {
            openLink(supportLinks?.vkLink)
        }
    }

    private fun openLink(url: String?) {
        // Null and empty both count as missing, so nothing is launched and the user sees the
        // toast.
        if (url.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log("Attempted to open empty link")
            Toast.makeText(
                this,
                R.string.error_occured,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        try {
            // Uri.parse does not validate the text. A link that no app can handle fails in
            // startActivity, and the catch below handles it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            // The full URL goes into the log, so each open can be traced to the exact link.
            FirebaseCrashlytics.getInstance().log("Successfully opened link: $url")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Error opening link: $url")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(
                this,
                R.string.error_occured,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openEmailClient(email: String?) {
        // Same missing-value rule as openLink: null or empty shows the toast and returns.
        if (email.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log("Attempted to open email with empty address")
            Toast.makeText(
                this,
                R.string.error_occured,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        try {
            // ACTION_SENDTO with a mailto Uri offers only apps that handle mailto. The subject is
            // prefilled from the contact_developer string.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_developer))
            }
            startActivity(intent)
            FirebaseCrashlytics.getInstance().log("Successfully opened email client for: $email")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Error opening email client for: $email")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(
                this,
                R.string.error_occured,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Holds one string per contact channel. An empty string means the config had no value for that
     * key.
     */
    data class SupportLinks(
        val telegramGroupChatInviteLink: String,
        val supportEmail: String,
        val telegramAssistantChatLink: String,
        val instagramLink: String,
        val tiktokLink: String,
        val youtubeLink: String,
        val vkLink: String
    )
}
