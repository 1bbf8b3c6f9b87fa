/*
 * Shows a bottom sheet that loads details for a caller-supplied list of new songs and pages
 * through them. Call setData before the sheet's view is created, because onViewCreated passes
 * listNewSongs to the view model. The observed liveSongs result hides the progress indicator and
 * fills the pager. The go button passes the current page's song id to openSong, then dismisses.
 * These fields are not saved with the fragment, so a recreated instance starts with an empty list
 * and null callbacks.
 */
package ru.sollenix.drabetia.newSongAbout

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sollenix.drabetia.model.NewSong
import ru.sollenix.drabetia.repository.AndroidPurchaseProblemDialogRepository
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.sharedlibrary.databinding.NewSongBottomSheetBinding

class AboutNewSongsBottomDialog : BottomSheetDialogFragment() {

    private var listNewSongs = listOf<NewSong>()
    private var openSong: ((String) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    fun setData(
        listNewSongs: List<NewSong>,
        openSong: (songId: String) -> Unit,
        onDismiss: () -> Unit
    ) {
        this.listNewSongs = listNewSongs
        this.openSong = openSong
        this.onDismiss = onDismiss
    }

    /**
     * Built when the fragment is constructed, so the isEnabled() flag is read once then. Its click
     * handler opens the repository's telegram string as an ACTION_VIEW URI.
     */
    private val aboutNewSongsAdapter = AboutNewSongAdapter(
        AndroidPurchaseProblemDialogRepository.getInstance().isEnabled()
    ) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(AndroidPurchaseProblemDialogRepository.getInstance().telegram)
            )
        )
    }

    /**
     * Lazy, so the view model, scoped to this fragment, is first obtained in onViewCreated.
     */
    private val viewModel: AboutNewSongViewModel by lazy {
        ViewModelProvider(this).get(AboutNewSongViewModel::class.java)
    }

    private lateinit var binding: NewSongBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    companion object {
        const val tag = "ABOUT_NEW_SONG_BOTTOM_DIALOG"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewSongBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName = requireActivity().packageName

        viewModel.requestDataForNewSongs(packageName, listNewSongs)

        // Stays visible until the first liveSongs emission, when initPager hides it.
        binding.progress.visibility = View.VISIBLE

        binding.btnToGo.setOnClickListener {
            // currentItem indexes the adapter's sorted list, so the id matches the page on screen.
            val songId = aboutNewSongsAdapter.getSongId(binding.pager.currentItem)
            openSong?.invoke(songId)
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        viewModel.liveSongs.observe(this) { list ->
            binding.btnToGo.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            initPager(list)
        }
    }

    // Sets up the ViewPager with the provided adapter.
    private fun initPager(list: List<NewSong>) {
        binding.progress.visibility = View.GONE
        binding.pager.visibility = View.VISIBLE
        val sortedBy = list.sortedByDescending { it.songId }
        val pager = binding.pager
        aboutNewSongsAdapter.updateList(sortedBy)
        pager.adapter = aboutNewSongsAdapter
        // Position 0 is the centred page and ±1 are its neighbours. At 0.5, translationX is -0.5 ×
        // dimen and scaleY is 0.5 × 0.15 + 0.85 = 0.925. Scale falls from 1 at the centre to 0.85
        // at ±1.
        pager.setPageTransformer { page: View, position: Float ->
            if (position < -1f) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 0f
            } else if (position <= 1f) {
                page.alpha = 1f
                val dimen = pager.resources.getDimension(R.dimen._36dp)
                page.translationX = -position * dimen
                page.scaleY = (1 - Math.abs(position)) * 0.15f + 0.85f
            } else { // (1,+Infinity]
                page.alpha = 0f
            }
        }
        // Keeps one page on each side attached, so the neighbours the transformer shifts stay
        // visible.
        pager.offscreenPageLimit = 1

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the caller's callback after the fragment's own dismissal handling.
        onDismiss?.invoke()
    }
}
