/*
 * Hosts the profile screen in one container that swaps between a read-only user fragment and an
 * edit fragment, and serves as their navigator. It starts on the user view. Opening edit replaces
 * that view and shows the title. Back from the edit view returns to the user view, and back from
 * the user view closes the activity. Image picking stores the caller's callback, launches the
 * system gallery picker and hands the chosen Uri back in onActivityResult, so pickImage must run
 * before any result can be delivered.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import ru.sollenix.drabetia.BaseActivity
import ru.sollenix.drabetia.view.voting.interfaces.IPickerImage
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.databinding.ProfileActivityBinding
import ru.sollenix.vocalrange.phoenix.view.ui.screens.profile.EditUserFragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.profile.UserFragment

class ProfileActivity : BaseActivity(null), ProfileActivityNavigator {

    private lateinit var binding: ProfileActivityBinding
    /**
     * Callback from the latest pickImage call. A later call replaces it, and it stays null until a
     * call is made.
     */
    private var pickerImage: IPickerImage? = null

    /**
     * Request code that lets onActivityResult match gallery results to the pickImage launch.
     */
    private val RESULT_LOAD_IMAGE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateSystemPaddings(binding.root)


        // Sends system back through goToBack, so back leaves the edit view instead of always
        // finishing the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goToBack()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)

        binding.btnBack.setOnClickListener {
            goToBack()
        }

        // Replaces the container on every creation, re-creation included, so the screen always
        // starts on the user view.
        loadUserFragment()
    }

    private fun loadUserFragment() {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(binding.container.id, UserFragment(), UserFragment.TAG)
            .commit()

        // The title is hidden on the user view and shown only while the edit view is active.
        binding.title.visibility = View.GONE
    }

    private fun loadEditUserFragment() {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            .replace(binding.container.id, EditUserFragment(), EditUserFragment.TAG)
            .commit()

        binding.title.visibility = View.VISIBLE
    }

    override fun goToBack() {
        val currentFragment = supportFragmentManager.findFragmentById(binding.container.id)
        // Checks both the type and the tag, so a match on either one leads back to the user view.
        if(currentFragment is EditUserFragment || currentFragment?.tag == EditUserFragment.TAG) {
            loadUserFragment()
        } else {
            finish()
        }
    }

    override fun openEditProfileFragment() {
        loadEditUserFragment()
    }

    override fun pickImage(pickerImage: IPickerImage) {
        this.pickerImage = pickerImage
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(i, RESULT_LOAD_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, a cancelled pick or a missing intent are ignored, and
        // the stored callback is not called.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImage: Uri? = data.data
            // data.data can still be null, and it is passed on unchanged.
            pickerImage?.onSuccess(selectedImage)
        }
    }
}
