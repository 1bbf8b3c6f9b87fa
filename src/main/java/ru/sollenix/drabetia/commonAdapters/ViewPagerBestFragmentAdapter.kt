/*
 * Shows a fixed set of promotional cards for a horizontal pager: a recommended song, a new-songs
 * summary, a vocal-range card and a Drabetia card. The constructor works out the card sequence
 * once into items. getItemViewType passes each card's viewType to onCreateViewHolder, which picks
 * a layout and holder class, and onBindViewHolder then casts the holder by the card at that
 * position. Every tap is forwarded to the ViewPagerBestFragmentListener, and images come through
 * Glide into views owned by the activity.
 */
package ru.sollenix.drabetia.commonAdapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.firebase.storage.StorageReference

import de.hdodenhof.circleimageview.CircleImageView

import ru.sollenix.drabetia.model.BestSong
import ru.sollenix.drabetia.model.NewSong
import ru.sollenix.drabetia.model.TypeViewPagerBestFragmentItem
import ru.sollenix.drabetia.model.TypeViewPagerBestFragmentItem.CARD_NEW_SONG
import ru.sollenix.drabetia.model.TypeViewPagerBestFragmentItem.CARD_SING_IT_NOW
import ru.sollenix.drabetia.model.TypeViewPagerBestFragmentItem.CARD_DRABETIA
import ru.sollenix.drabetia.model.TypeViewPagerBestFragmentItem.CARD_VOCAL_RANGE
import ru.sollenix.drabetia.sharedlibrary.R

class ViewPagerBestFragmentAdapter(
    private val activity: FragmentActivity,
    private val bestSong: BestSong,
    private val listener: ViewPagerBestFragmentListener,
    private val storageReference: StorageReference,
    private val listNewSongs: List<NewSong>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned once in init and never changed, so getItemCount and the per-position lookups always
     * see the same sequence.
     */
    private val items: List<TypeViewPagerBestFragmentItem>

    /**
     * These literals must equal the viewType of CARD_DRABETIA and CARD_VOCAL_RANGE. Any unmatched
     * type falls through to the sing-it-now layout, and the cast in onBindViewHolder would then
     * throw.
     */
    private val cardDrabetiaType = 2
    private val cardVocalRangeType = 1
    /**
     * Unlike the two literals above, this reads the enum's viewType, so the new-songs branch in
     * onCreateViewHolder always matches CARD_NEW_SONG.
     */
    private val cardNewSongsType = CARD_NEW_SONG.viewType

    private val types: List<TypeViewPagerBestFragmentItem> = createTypes()

    /**
     * The new-songs card leads only when there are new songs; the other three cards always follow
     * in a fixed order.
     */
    private fun createTypes(): List<TypeViewPagerBestFragmentItem> = mutableListOf<TypeViewPagerBestFragmentItem>().apply {
        if (listNewSongs.isNotEmpty()) add(CARD_NEW_SONG)
        add(CARD_SING_IT_NOW)
        add(CARD_VOCAL_RANGE)
        add(CARD_DRABETIA)
    }

    /**
     * This block must come after the types property, because property initializers and init blocks
     * run in the order they appear. With new songs the result is DRABETIA, NEW_SONG, SING_IT_NOW,
     * VOCAL_RANGE, DRABETIA, NEW_SONG (6 items); without them it is DRABETIA, SING_IT_NOW,
     * VOCAL_RANGE, DRABETIA, SING_IT_NOW (5 items).
     */
    init {
        // The cards are wrapped by their neighbours at both ends
        items = listOf(CARD_DRABETIA) + types + listOf(if (listNewSongs.isEmpty()) CARD_SING_IT_NOW else CARD_NEW_SONG)
    }

    /**
     * Callbacks the host supplies; each card's whole surface and its button call the same method.
     */
    interface ViewPagerBestFragmentListener {
        fun onSongClick(songGuid: String)

        fun openAboutNewSongs(newSongs: List<NewSong>)
        fun openDrabetia()
        fun openVocalRange()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            cardNewSongsType -> {
                val view = inflater.inflate(R.layout.card_new_songs, parent, false)
                CardNewSongsViewHolder(view)
            }
            cardDrabetiaType -> {
                val view = inflater.inflate(R.layout.card_drabetia, parent, false)
                CardDrabetiaViewHolder(view)
            }
            cardVocalRangeType -> {
                val view = inflater.inflate(R.layout.card_vocalrange, parent, false)
                CardVocalRangeViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.card_sing_it_now, parent, false)
                CardSingItNowViewHolder(view)
            }
        }
    }

    /**
     * The sing-it-now branch compares viewType values while the others compare enum entries. A
     * card that matches none of them is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            items[position].viewType == CARD_SING_IT_NOW.viewType -> {
                (holder as CardSingItNowViewHolder).bind()
            }
            items[position] == CARD_DRABETIA -> {
                (holder as CardDrabetiaViewHolder).bind()
            }
            items[position] == CARD_VOCAL_RANGE -> {
                (holder as CardVocalRangeViewHolder).bind()
            }
            items[position] == CARD_NEW_SONG -> {
                (holder as CardNewSongsViewHolder).bind()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Shows the single BestSong passed to the adapter, whatever position it sits at.
     */
    inner class CardSingItNowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodSongPreview: CircleImageView = itemView.findViewById(R.id.good_song_preview)
        private val goodSongName: TextView = itemView.findViewById(R.id.good_song_name)
        private val goodSongDescription: TextView = itemView.findViewById(R.id.good_song_description)
        private val btnPlaySong: ImageButton = itemView.findViewById(R.id.btn_play_good_song)
        private val itemCard: CardView = itemView.findViewById(R.id.item_card)

        /**
         * Listeners are set again on every bind, so a recycled holder never keeps a handler from
         * an earlier card.
         */
        fun bind() {
            btnPlaySong.setOnClickListener { listener.onSongClick(bestSong.songId) }
            itemCard.setOnClickListener { listener.onSongClick(bestSong.songId) }
            // The download URL arrives asynchronously and may come back after the screen has
            // closed; Glide refuses to start a load for a destroyed activity, so the callback
            // stops there.
            storageReference.downloadUrl.addOnSuccessListener { uri: Uri? ->
                if (activity.isDestroyed) {
                    return@addOnSuccessListener
                }
                Glide.with(activity)
                    .load(uri)
                    .into(goodSongPreview)
            }
            goodSongName.text = bestSong.songName
            goodSongDescription.text = bestSong.performerName
        }
    }

    inner class CardDrabetiaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val btnOpenMarket: MaterialButton = itemView.findViewById(R.id.btn_go_to_market)
        private val itemCard: CardView = itemView.findViewById(R.id.item_card)

        fun bind() {
            itemCard.setOnClickListener { listener.openDrabetia() }
            btnOpenMarket.setOnClickListener { listener.openDrabetia() }
        }
    }

    inner class CardVocalRangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val btnOpenMarket: MaterialButton = itemView.findViewById(R.id.btn_go_to_market)
        private val itemCard: CardView = itemView.findViewById(R.id.item_card)

        fun bind() {
            itemCard.setOnClickListener { listener.openVocalRange() }
            btnOpenMarket.setOnClickListener { listener.openVocalRange() }
        }
    }

    /**
     * Sums up listNewSongs with up to six overlapping avatars and a comma-separated list of names.
     */
    inner class CardNewSongsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val btnOpenAboutNewSongs = itemView.findViewById<MaterialButton>(R.id.btn_open_about_new_songs)
        private val description = itemView.findViewById<TextView>(R.id.description)
        private val layoutWithAvatars: FrameLayout = itemView.findViewById(R.id.layout_with_avatars)
        private val itemCard = itemView.findViewById<CardView>(R.id.item_card)

        fun bind() {
            itemCard.setOnClickListener { listener.openAboutNewSongs(listNewSongs) }
            btnOpenAboutNewSongs.setOnClickListener { listener.openAboutNewSongs(listNewSongs) }

            // Songs with an empty photoModel get no avatar, so three songs where one has no photo
            // give two avatars.
            val previews = listNewSongs.filter { it.photoModel.isNotEmpty() }.map { it.photoModel }.take(6)

            // The holder may be rebound, so old avatars are cleared first; otherwise each bind
            // would add more.
            layoutWithAvatars.removeAllViews()
            previews.forEachIndexed { index, url ->
                layoutWithAvatars.addView(createImage(index, url))
            }
            layoutWithAvatars.visibility = if (previews.isNotEmpty()) View.VISIBLE else View.GONE

            val stringBuilder = StringBuilder()
            // A separator is added after every name except the last, so A, B, C gives "A, B, C"
            // and a single song gives just "A". An empty list leaves the text empty.
            listNewSongs.forEachIndexed { idx, it ->
                stringBuilder.append(it.songName + if (idx == listNewSongs.size - 1 || listNewSongs.size <= 1) "" else ", ")
            }
            description.text = stringBuilder
        }

        /**
         * Builds one avatar view from its position in the row and an image URL.
         */
        private fun createImage(
            index: Int,
            url: String
        ): View {
            val inflater = LayoutInflater.from(activity)
            // Inflated with no parent, so the adapter's parent plays no part here and layout
            // parameters are set by hand below.
            val imageView = inflater.inflate(R.layout.item_preview_avatar_new_song, null, false)
            val img = imageView.findViewById<CircleImageView>(R.id.preview)
            val container = imageView.findViewById<FrameLayout>(R.id.container)

            // Each avatar is shifted so they overlap in a row
            val margin = index * imageView.context.resources.getDimension(R.dimen._17sdp)

            // Index 0 sits at the left edge and index 3 is pushed over by three times the _17sdp
            // dimension; margin is a float in pixels, cut down to an int.
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = margin.toInt()
            }

            container.layoutParams = lp

            Glide.with(activity).load(url).into(img)
            return imageView
        }
    }
}
