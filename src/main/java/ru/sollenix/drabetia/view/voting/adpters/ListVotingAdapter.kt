/*
 * Feeds a paged RecyclerView with voting rows: a header showing the user's votes and song rows,
 * with ListVotingModel.id used for diffing. getItemViewType maps each model's type to one of two
 * view type codes, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * holder from the item and the callbacks passed in. The class also answers the sticky decoration's
 * timer queries by looking for the TIMER item in the current list.
 */
package ru.sollenix.drabetia.view.voting.adpters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.BehaviorSubject
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.CustomRecyclerDecoration
import ru.sollenix.drabetia.view.voting.interfaces.ISongCallback
import ru.sollenix.drabetia.view.voting.interfaces.UserVoicesListener
import ru.sollenix.drabetia.view.voting.models.ListItemVotingType
import ru.sollenix.drabetia.view.voting.models.ListVotingModel
import ru.sollenix.drabetia.view.voting.models.SongForVotes
import ru.sollenix.drabetia.view.voting.models.UserDataModel
import ru.sollenix.drabetia.view.voting.viewHolders.NotCollectedSongViewHolder

class ListVotingAdapter(
    listModeDiffUtil: ListVotingDiffUtil,
    private val notCollectedISongCallback: ISongCallback,
    private var userDataSubject: BehaviorSubject<UserDataModel>?,
    private val userVoicesListener: UserVoicesListener
) :
    PagedListAdapter<ListVotingModel, RecyclerView.ViewHolder>(listModeDiffUtil),
    CustomRecyclerDecoration.StickyHeaderInterface {

    /**
     * View type codes: HEADER gets -1, and every other item type, including TIMER and
     * COLLECTED_SONG, is reported as NOT_COLLECTED (2) and gets the not-collected layout.
     */
    private val HEADER = -1
    private val NOT_COLLECTED = 2
    /**
     * Taken from the parent in onCreateViewHolder and passed to song holders on bind; it stays
     * null until the first holder is created.
     */
    private var context: Context? = null

    private var timerView: View? = null

    override fun getItemViewType(position: Int): Int {
        val listItemVotingType = getItem(position)!!.listItemVotingType
        return when (listItemVotingType) {
            ListItemVotingType.HEADER -> HEADER
            else -> NOT_COLLECTED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        return if (viewType == HEADER) {
            val headerView = inflater.inflate(R.layout.header_voting, parent, false)
            HeaderViewHolder(headerView)
        } else {
            val notCollectedView =
                inflater.inflate(R.layout.item_not_collected, parent, false)
            NotCollectedSongViewHolder(notCollectedView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(userDataSubject, userVoicesListener)
        } else if (holder is NotCollectedSongViewHolder) {
            // Items without songForVotes leave the holder unbound; the last argument is true only
            // for the row at position 0.
            val songForVotes: SongForVotes? = getItem(position)?.songForVotes
            songForVotes?.let {
                holder.bind(
                    context,
                    getItem(position)?.songForVotes,
                    songForVotes.progress,
                    notCollectedISongCallback, songForVotes.isSuccessSongCount, position == 0
                )
            }
        }
    }

    /**
     * -1 means not found yet; getTimerPosition caches the first index it finds and keeps it for
     * every later call. Example: TIMER at index 3 gives 3, and later calls skip the search.
     */
    private var timerPosition = -1

    fun getTimerPosition(): Int {
        if (timerPosition == -1) {
            val listModeForMap: ListVotingModel? =
                currentList?.firstOrNull { it.listItemVotingType == ListItemVotingType.TIMER }
            if (listModeForMap != null) {
                timerPosition = currentList?.indexOf(listModeForMap) ?: -1
            }
        }
        return timerPosition
    }

    /**
     * Reports position 0 for any item.
     */
    override fun getTimerPositionForItem(itemPosition: Int): Int {
        return 0
    }

    override fun getTimerLayout(headerPosition: Int): View {
        return timerView!!
    }

    /**
     * True only when the item at that position is loaded and typed TIMER; an unloaded (null) item
     * gives false.
     */
    override fun isTimer(itemPosition: Int): Boolean {
        return getItem(itemPosition)?.listItemVotingType == ListItemVotingType.TIMER
    }

    override fun bindHeaderData(header: View?, headerPosition: Int) {}

    inner class HeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val aboutCollectedSongs: TextView =
            itemView.findViewById(R.id.about_collected_songs)
        private var txtUserVoices = itemView.findViewById<TextView>(R.id.txt_user_voices)
        private val layoutCountVotes: ConstraintLayout =
            itemView.findViewById(R.id.layout_count_votes)

        /**
         * Wires the vote count area to openAboutVoice and subscribes to the subject, so every
         * UserDataModel it emits sets the title resource and voices text, including the current
         * value a BehaviorSubject replays on subscribe.
         */
        fun bind(
            userDataSubject: BehaviorSubject<UserDataModel>?,
            userVoicesListener: UserVoicesListener,
        ) {
            layoutCountVotes.setOnClickListener { userVoicesListener.openAboutVoice() }
            userDataSubject?.subscribe {
                aboutCollectedSongs.setText(it.titleTextResId)
                txtUserVoices.text = it.voices
            }
        }
    }

    /**
     * Rows match when their ids are equal; contents use data class equality, which also compares
     * the nested songForVotes.
     */
    class ListVotingDiffUtil : DiffUtil.ItemCallback<ListVotingModel>() {
        override fun areItemsTheSame(
            oldItem: ListVotingModel,
            newItem: ListVotingModel,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ListVotingModel,
            newItem: ListVotingModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
