/*
 * Profile-editing screen: it loads the current user from UserRepository, shows either the avatar
 * or initials, and lets the user edit first and second name and pick or delete a photo. Photo
 * choices go into a LiveData of UserPhoto; the button listeners set it and an observer redraws the
 * preview. Two text watchers and that observer each switch the save button through editSaveBtn, so
 * whichever fires last decides its state. onCreate must run first because it fills currentUser and
 * oldAvatar, which the view code reads. Save sends name, email, avatar and language to editUser,
 * then goes back on success or restores the button and shows a toast on failure.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.profile

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.HashMap
import java.util.Locale

import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.voting.interfaces.IEditUser
import ru.sollenix.drabetia.view.voting.models.User
import ru.sollenix.drabetia.view.voting.models.UserPhoto
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.databinding.UserEditFragmentBinding
import ru.sollenix.vocalrange.phoenix.view.ui.screens.ProfileActivityNavigator

class EditUserFragment : Fragment() {
    private lateinit var binding: UserEditFragmentBinding

    /**
     * Avatar URL captured in onCreate, or "" when the user has none; it is the baseline that
     * picked photo paths are compared with to decide whether the avatar changed.
     */
    private var oldAvatar = ""
    private var currentUser: User? = null
    /**
     * Created in onCreate rather than with the view, so a chosen or deleted photo stays set while
     * the view is recreated and is replayed to the new observer.
     */
    private var liveUserPhoto: MutableLiveData<UserPhoto>? = null
    /**
     * Baselines split from the user's stored name; the watchers compare typed text against them to
     * tell whether anything changed.
     */
    private var firstName: String? = null
    private var secondName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveUserPhoto = MutableLiveData()
        currentUser = UserRepository.getInstance().user
        oldAvatar = currentUser?.avatar ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnEditPhoto.setOnClickListener {
            val activity = requireActivity()
            if (activity is ProfileActivityNavigator) {
                // The callback fires only if the host activity implements
                // ProfileActivityNavigator; otherwise the click does nothing.
                activity.pickImage { uri: Uri? ->
                    liveUserPhoto?.value = UserPhoto(uri, false)
                }
            }
        }
        binding.btnDeletePhoto.setOnClickListener {
            liveUserPhoto?.value = UserPhoto(null, true)
        }
        binding.txtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming removes spaces and control characters; the comparison ignores case in
                // the default locale, so typing "anna" over "Anna" keeps save disabled.
                val nameText = s?.toString()?.trim { it <= ' ' } ?: return
                // The first-name check also requires firstName to be set, so before the user is
                // loaded any typing leaves save disabled.
                val isEnable =
                    nameText.isNotEmpty() && firstName != null && firstName?.lowercase(Locale.getDefault())
                        ?.trim { it <= ' ' } != nameText.lowercase(
                        Locale.getDefault()
                    )
                editSaveBtn(isEnable)
            }

        })
        binding.txtSecondName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val nameText = binding.txtSecondName.text?.toString()?.trim { it <= ' ' } ?: return
                    // There is no null check on secondName here: with no stored second name, any
                    // non-empty text enables save because null never equals the text.
                    val isEnable =
                        nameText.isNotEmpty() && secondName?.lowercase(Locale.getDefault())
                            ?.trim { it <= ' ' } != nameText.lowercase(
                            Locale.getDefault()
                        )
                    editSaveBtn(isEnable)
                }

            })
        editSaveBtn(false)
        val userNameShort = binding.userNameShort
        val imgUserPreview = binding.userPreview
        val txtName = binding.txtName
        val txtSecondName = binding.txtSecondName
        val btnDelete = binding.btnDeletePhoto
        val btnSave = binding.btnSave
        val progress = binding.progress
        currentUser?.let { user ->
            editSaveBtn(false)
            val avatar = user.avatar
            val name = user.name
            // Splits on single spaces and drops only trailing empty parts, so "Anna  Lee" gives
            // ["Anna", "", "Lee"].
            val names = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            if (avatar.isNullOrEmpty()) {
                btnDelete.visibility = View.INVISIBLE
                var nickname = ""
                // Builds initials from the first character of each non-empty word, e.g. "Anna
                // Maria Lee" becomes "AML"; empty parts are skipped.
                for (word in names) {
                    if (word.length == 1) {
                        nickname += word
                    } else if (word.length > 1) {
                        nickname += word.take(1)
                    }
                }
                imgUserPreview.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.user_preview_empty))
                userNameShort.text = nickname
                userNameShort.visibility = View.VISIBLE
            } else {
                userNameShort.visibility = View.INVISIBLE
                btnDelete.visibility = View.VISIBLE
                // override(600, 600) caps the decoded size of the remote avatar.
                Glide.with(requireContext())
                    .load(avatar)
                    .apply(
                        RequestOptions()
                            .override(600, 600)
                    ).into(imgUserPreview)
            }
            if (names.isNotEmpty()) {
                // firstName is assigned before setText so the watcher that setText triggers
                // compares equal text and leaves save disabled.
                firstName = names[0] ?: ""
                txtName.setText(firstName)
                if (names.size > 1) {
                    secondName = names[1] ?: ""
                    txtSecondName.setText(secondName)
                }
            }
            // This runs last in the block and overrides the watchers' result from the setText
            // calls above.
            editSaveBtn(oldAvatar.trim { it <= ' ' } != user.avatar)
        }
        btnSave.setOnClickListener { _ ->
            val user = currentUser
            if (user == null || user.uuid.isNullOrEmpty()) return@setOnClickListener
            AnalyticEvents.getInstance().sendClickOnSaveProfile(user.email, user.name)
            // The value is null when no photo was picked or deleted; the avatar then stays the
            // stored one.
            val userPhoto = liveUserPhoto!!.value
            val userData = HashMap<String, Any?>()
            // The two fields are joined with one space even when the second is empty, e.g. "Anna"
            // and "" give "Anna ".
            userData["name"] = "" + txtName.text + " " + txtSecondName.text
            userData["email"] = user.email
            userData["avatar"] = user.avatar
            // A delete request clears the avatar; a picked URI replaces it only when its path
            // differs from oldAvatar after trimming.
            if (userPhoto != null && userPhoto.isDeletePhoto) {
                userData["avatar"] = ""
            } else if (userPhoto?.userPhotoUri != null) {
                if (oldAvatar.trim { it <= ' ' } != userPhoto.userPhotoUri.path!!.trim { it <= ' ' }) {
                    userData["avatar"] = userPhoto.userPhotoUri.toString()
                }
            }
            userData["lang"] = UserRepository.getInstance().currentLocaleCode
            // Hiding the button blocks repeated submits until onFailure shows it again.
            btnSave.visibility = View.INVISIBLE
            progress.visibility = View.VISIBLE
            UserRepository.getInstance().editUser(user.uuid, userData, object : IEditUser {
                override fun onSuccessEdit() {
                    if (requireActivity() is ProfileActivityNavigator) {
                        (requireActivity() as ProfileActivityNavigator).goToBack()
                    }
                }

                override fun onFailure() {
                    progress.visibility = View.INVISIBLE
                    btnSave.visibility = View.VISIBLE
                    // The toast is shown only if the fragment is still attached to a context.
                    context?.let {
                        Toast.makeText(it,
                            R.string.error_edit_profile,
                            Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view gets a fresh observer and no stale one.
        liveUserPhoto?.observe(
            viewLifecycleOwner
        ) { userPhoto ->
            var isEnable = userPhoto == null
            // Deletion, a null URI or an empty path all fall back to the initials placeholder,
            // rebuilt from the stored name exactly as in the initial render.
            if (userPhoto?.userPhotoUri == null || userPhoto.userPhotoUri.path!!.isEmpty() || userPhoto.isDeletePhoto) {
                btnDelete.visibility = View.INVISIBLE
                val user = currentUser!!
                val name = user.name
                val names = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var nickname = ""
                for (word in names) {
                    if (word.length == 1) {
                        nickname += word
                    } else if (word.length > 1) {
                        nickname += word.take(1)
                    }
                }
                if (names.isNotEmpty()) {
                    firstName = names[0] ?: ""
                    txtName.setText(firstName)
                    if (names.size > 1) {
                        secondName = names[1] ?: ""
                        txtSecondName.setText(secondName)
                    }
                }
                imgUserPreview.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.user_preview_empty))
                userNameShort.text = nickname
                userNameShort.visibility = View.VISIBLE
            } else {
                userNameShort.visibility = View.INVISIBLE
                btnDelete.visibility = View.VISIBLE
                Glide.with(imgUserPreview)
                    .load(userPhoto.userPhotoUri)
                    .into(imgUserPreview)
            }
            // Net effect: save is disabled only when the picked URI's trimmed path equals
            // oldAvatar; deletion or a missing path always enables it.
            if (userPhoto?.userPhotoUri != null && userPhoto.userPhotoUri.path != null && userPhoto.userPhotoUri.path!!
                    .isNotEmpty()
            ) {
                if (oldAvatar.trim { it <= ' ' } != userPhoto.userPhotoUri.path!!.trim { it <= ' ' }) {
                    isEnable = true
                }
            } else {
                isEnable = true
            }
            editSaveBtn(isEnable)
        }
    }

    /**
     * The single place that changes the save button's enabled state.
     */
    private fun editSaveBtn(isEnable: Boolean) {
        binding.btnSave.isEnabled = isEnable
    }

    companion object {
        val TAG = "EDIT_USER_FRAGMENT"
    }
}
