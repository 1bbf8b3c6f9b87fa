/*
 * Shows the signed-in user's name and avatar on a profile screen and offers logout and edit
 * actions. The display is driven by observing UserRepository's live user. That user is also cached
 * in currentUser, so the click handlers can attach the email and name to analytics events.
 * AuthHelper is tied to the fragment's onCreate and onStart. Logout clears the repository user and
 * finishes the activity only inside the signOut callback.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.sollenix.drabetia.AuthHelper
import ru.sollenix.drabetia.sharedlibrary.databinding.ProfileFragmentVocalrangeBinding
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.voting.models.User
import ru.sollenix.drabetia.view.voting.utils.VotingHelper
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.ProfileActivityNavigator

class UserFragment : Fragment() {

    private lateinit var binding: ProfileFragmentVocalrangeBinding

    /**
     * Lazy, so the helper is first created when onCreate touches it.
     */
    private val authHelper: AuthHelper by lazy { AuthHelper() }

    companion object {
        val TAG = "USER_FRAGMENT"
    }

    /**
     * Stays null until a real, non-fake user arrives; while it is null the click handlers skip
     * analytics but still act.
     */
    private var currentUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authHelper.onCreate(this)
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
        binding = ProfileFragmentVocalrangeBinding.inflate(inflater, container, false)
        return (binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userPreview = binding.userProfile
        // Using viewLifecycleOwner ties the observer to the view, so a recreated view does not
        // pile up duplicate observers.
        UserRepository.getInstance().liveUser().observe(viewLifecycleOwner) { user ->
            if (user == null || user.isFake) {
                return@observe
            }
            currentUser = user
            binding.userName.text = user.name
            val userAvatar = user.avatar
            val userName = user.name
            // Hidden by default and shown again only in the no-avatar branch, so initials don't
            // linger after an avatar appears.
            binding.userNameShort.visibility = View.INVISIBLE
            // A null or empty avatar shows the placeholder drawable with the short name drawn over
            // it.
            if (userAvatar == null || userAvatar.isEmpty()) {
                userPreview.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.user_preview_empty
                    )
                )
                binding.userNameShort.text = VotingHelper.getShortName(userName)
                binding.userNameShort.visibility = View.VISIBLE
            } else {
                Glide.with(requireContext())
                    .load(userAvatar)
                    .apply(RequestOptions().centerCrop()
                        .dontTransform())
                    .into(userPreview)
            }
        }

        binding.exitProfile.setOnClickListener {
            currentUser?.let { user ->
                AnalyticEvents.getInstance().sendClickLogout(user.email)
            }
            // Clearing the repository and finishing the activity wait for sign-out to call back.
            authHelper.signOut(requireActivity()) {
                UserRepository
                    .getInstance()
                    .exitUser()
                requireActivity().finish()
            }
        }

        // The safe cast means the click opens nothing when the host activity is not a
        // ProfileActivityNavigator.
        binding.edit.setOnClickListener {
            currentUser?.let { user ->
                AnalyticEvents
                    .getInstance()
                    .sendClickOnEditProfile(user.email, user.name)
            }
            (requireActivity() as? ProfileActivityNavigator)?.openEditProfileFragment()
        }
    }
}
