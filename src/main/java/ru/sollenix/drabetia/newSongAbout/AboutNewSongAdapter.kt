/*
 * Shows a list of newly added songs, each row filled from a NewSong with cover, title, performer,
 * vote count and, when present, its author's avatar and name. The adapter owns its list, and
 * updateList replaces it whole and redraws every row. A row shows the author block, or, when the
 * song has no author, an order-song block whose Telegram word is underlined and clickable only
 * when isEnableSupport is true.
 */
package ru.sollenix.drabetia.newSongAbout

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.sollenix.drabetia.model.NewSong
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.sharedlibrary.databinding.ItemNewSongBinding
import ru.sollenix.drabetia.view.voting.utils.VotingHelper

class AboutNewSongAdapter(private val isEnableSupport: Boolean, private val newSongs: MutableList<NewSong> = mutableListOf(), private val openTelegram:() -> Unit ) :
    RecyclerView.Adapter<AboutNewSongAdapter.AboutNewSongViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AboutNewSongViewHolder {
        val bind = ItemNewSongBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AboutNewSongViewHolder(bind)
    }

    override fun getItemCount(): Int = newSongs.size


    override fun onBindViewHolder(holder: AboutNewSongViewHolder, position: Int) {
        holder.bind(newSongs[position])
    }

    fun getSongId(position: Int): String = newSongs[position].songId
    /**
     * Copies the items into the adapter's own list instead of keeping the caller's list, then
     * redraws all rows because no per-item diff is computed.
     */
    fun updateList(list: List<NewSong>) {
        newSongs.clear()
        newSongs.addAll(list)
        notifyDataSetChanged()
    }

    inner class AboutNewSongViewHolder(private val bind: ItemNewSongBinding) :
        RecyclerView.ViewHolder(bind.root) {


        fun bind(newSong: NewSong) {
            Glide.with(bind.root).load(newSong.photoModel).into(bind.img)
            bind.songName.text = newSong.songName
            bind.txtSongDescription.text = newSong.performerName
            bind.countLikes.text = newSong.votes
            var authorNames = ""
            // Holders are reused for other songs, so avatars left from the previous binding are
            // cleared before at most one is added.
            bind.avatars.removeAllViews()
            newSong.author?.apply {
                bind.avatars.addView(
                    createImage(
                        0,
                        this.authorAvatar ?: "",
                        this.authorName ?: ""
                    )
                )
                // Appending a null authorName to a String gives the text "null", which the check
                // below treats as no name.
                authorNames += this.authorName
            }
            // Removes every colon and adds exactly one, so rebinding a recycled view never grows
            // the text; "Suggest::" and "Suggest" both become "Suggest:".
            val question: String = bind.suggestSong.text.toString()
            bind.suggestSong.text = question.replace(":", "") + ":"


            // An author with a null name leaves authorNames as "null", and a random ASCII picture
            // is shown; with no author it stays empty and the text is cleared.
            bind.txtUsers.text =
                if (authorNames.trim() == "null") AsciiAnimal.getRandomAsciiArt() else authorNames.trim()
            val telegramText: String =
                bind.root.context.getString(R.string.telegram).lowercase()
            // Trimming before adding one space keeps the separator from doubling on rebinding.
            bind.orderedSong.text = bind.orderedSong.text.toString().trim() + " "
            val content: CharSequence =
                if (isEnableSupport) SpannableString(telegramText) else telegramText
            if (isEnableSupport) {
                (content as SpannableString).setSpan(UnderlineSpan(), 0, telegramText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            bind.telegram.text = content
            if (isEnableSupport) {
                bind.telegram.setOnClickListener { openTelegram.invoke() }
            }
            // True means no author: the order-song block shows, and the suggest block is hidden
            // but keeps its space.
            val contains = newSong.author == null
            bind.orderSongLayout.visibility =
                if (contains) View.VISIBLE else View.INVISIBLE
            bind.suggestSongLayout.visibility =
                if (contains) View.INVISIBLE else View.VISIBLE

        }


        /**
         * The index shifts the avatar right by that many _14sdp steps, so index 0 gets no margin
         * and index 2 gets twice the dimension.
         */
        private fun createImage(index: Int, url: String, authorName: String): View {
            val view =
                LayoutInflater.from(itemView.context).inflate(R.layout.item_preview_avatar_author, null, false)
            val img: ImageView = view.findViewById(R.id.preview)
            val layout: FrameLayout = view.findViewById(R.id.container)
            val shortName: TextView = view.findViewById(R.id.user_name_short)
            val offset: Float = index * view.context.resources.getDimension(R.dimen._14sdp)
            layout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = offset.toInt()
            }
            val name: String = VotingHelper.getShortName(authorName)

            // Without an avatar URL, VotingHelper's short form of the name stands in; otherwise
            // that text is hidden and Glide loads the picture.
            if (url.isEmpty()) {
                shortName.text = name
                shortName.visibility = View.VISIBLE
            } else {
                shortName.visibility = View.INVISIBLE
                Glide.with(itemView.context).load(url).into(img)
            }

            return view
        }
    }
}
