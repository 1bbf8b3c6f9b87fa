/*
 * Feeds a RecyclerView with cards that show either artists or songs; AdapterType fixes which for
 * the adapter's lifetime. Item count, holder kind and binding all branch on that type, except in
 * placeholder mode, where a set number of dimmed cards with spinners is shown until submitArtists
 * or submitSongs supplies data. Binding reads the holder's adapter position, fills the text and
 * starts a Glide load of the artist photo. When that load succeeds or fails, the listener decides
 * whether the card is open or locked. With locking on, cards at or past lockCardAfterPosition get
 * a blurred overlay whose clicks go to onProButtonClicked, while open cards report clicks only
 * when they are the listener's active card.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.gradientimage.GradientImageView;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.GlideApp;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;

public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VocalRange_CardsAdapter";
    
    /**
     * Injected fields stay null until the constructor's inject call has run.
     */
    @Inject
    DensityUtil densityUtil;
    @Inject
    ImageUtils imageUtils;
    @Inject
    Context context;
    
    /**
     * songs may be null (from the constructor or after submitArtists), so every reader checks it.
     * artists is never null after the constructor or a submit call.
     */
    private List<Song> songs;
    private List<Artist> artists;
    private final AdapterType adapterType;
    private final CardsAdapterListener cardsAdapterListener;
    /**
     * When locking is on, positions at or above lockCardAfterPosition are locked; for example, a
     * value of 3 leaves positions 0, 1 and 2 open.
     */
    private boolean needLockCard;
    private int lockCardAfterPosition;
    private int cardHeight;
    /**
     * While true, getItemCount returns placeholderCount and binding ignores both lists.
     */
    private boolean placeholderMode = false;
    private int placeholderCount = 0;

    public CardsAdapter(List<Artist> artists, List<Song> songs, CardsAdapterListener cardsAdapterListener, boolean needLockCard, int lockCardAfterPosition, AdapterType adapterType) {
        // Injection must come first because calculateCardHeight reads the injected context.
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);

        // A null artist list is replaced with an empty one, but songs are kept as given, possibly
        // null.
        this.artists = artists != null ? artists : new ArrayList<>();
        this.songs = songs;
        this.cardsAdapterListener = cardsAdapterListener;
        this.needLockCard = needLockCard;
        this.lockCardAfterPosition = lockCardAfterPosition;
        this.adapterType = adapterType;

        this.cardHeight = calculateCardHeight();
        // Ids are not stable; getItemId just returns the position.
        setHasStableIds(false);

        Log.d(TAG, String.format("CardsAdapter created: type=%s, artists=%d, songs=%d, itemCount=%d",
                adapterType,
                this.artists != null ? this.artists.size() : 0,
                this.songs != null ? this.songs.size() : 0,
                getItemCount()));
    }

    // Placeholder support ------------------------------------------------------

    public static CardsAdapter createPlaceholder(AdapterType type, int count, CardsAdapterListener listener) {
        // Starts with an empty artist list and null songs so the adapter is valid before
        // showPlaceholders switches it to a fixed count.
        CardsAdapter placeholderAdapter = new CardsAdapter(new ArrayList<>(), null, listener, false, 0, type);
        placeholderAdapter.showPlaceholders(count);
        return placeholderAdapter;
    }

    public void showPlaceholders(int count) {
        placeholderMode = true;
        // Negative counts are clamped, so showPlaceholders(-2) shows no cards.
        placeholderCount = Math.max(0, count);
        // A full refresh is used because both the count and every card's content change at once.
        notifyDataSetChanged();
    }

    public void submitArtists(List<Artist> artists, boolean needLockCard, int lockCardAfterPosition) {
        this.placeholderMode = false;
        this.placeholderCount = 0;
        this.needLockCard = needLockCard;
        this.lockCardAfterPosition = lockCardAfterPosition;
        this.artists = artists != null ? artists : Collections.emptyList();
        // Songs are dropped because an artist submission carries no songs.
        this.songs = null;
        notifyDataSetChanged();
    }

    public void submitSongs(List<Artist> artists, List<Song> songs, boolean needLockCard, int lockCardAfterPosition) {
        this.placeholderMode = false;
        this.placeholderCount = 0;
        this.needLockCard = needLockCard;
        this.lockCardAfterPosition = lockCardAfterPosition;
        this.artists = artists != null ? artists : Collections.emptyList();
        // Null lists become empty lists, so the size checks further on see 0 instead of null.
        this.songs = songs != null ? songs : Collections.emptyList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder kind follows adapterType rather than viewType, so every holder in one adapter
        // is the same kind; the casts in onBindViewHolder rely on this.
        switch(adapterType){
            case SONGS:
                View songView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_song, parent, false);
                return new SongViewHolder(songView);

            case ARTISTS:
            default:
                View artistView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_performer, parent, false);
                return new ArtistViewHolder(artistView);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder pos=" + position + ", type=" + adapterType + ", placeholder=" + placeholderMode);

        // The placeholder check runs before the type switch because in placeholder mode the lists
        // may be empty while the count is above 0.
        if (placeholderMode) {
            bindPlaceholder(holder);
            return;
        }

        switch(adapterType) {
            case ARTISTS:
                setupArtistCard((ArtistViewHolder) holder);
                break;
            case SONGS:
                setupSongCard((SongViewHolder) holder);
                break;
        }
    }

    private void bindPlaceholder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ArtistViewHolder) {
            ArtistViewHolder holderArtist = (ArtistViewHolder) holder;
            // The card is dimmed to half alpha, its click is removed and the overlay is hidden, so
            // a recycled open or locked card keeps none of its old state. The spinner stays until
            // real binding hides it.
            holderArtist.ccPerformerContainer.setAlpha(0.5f);
            holderArtist.ccPerformerContainer.setOnClickListener(null);
            holderArtist.blurLayout.setVisibility(GONE);
            holderArtist.tvPerformerName.setText(" ");
            holderArtist.ivPerformerPhoto.setImageDrawable(null);
            holderArtist.progressBar.setVisibility(VISIBLE);
        } else if (holder instanceof SongViewHolder) {
            SongViewHolder holderSong = (SongViewHolder) holder;
            holderSong.ccPerformerContainer.setAlpha(0.5f);
            holderSong.ccPerformerContainer.setOnClickListener(null);
            holderSong.blurLayout.setVisibility(GONE);
            holderSong.tvBandName.setText(" ");
            holderSong.tvSongName.setText(" ");
            holderSong.ivPerformerPhoto.setImageDrawable(null);
            holderSong.progressBar.setVisibility(VISIBLE);
        }
    }

    private void setupArtistCard(ArtistViewHolder holder) {
        // Uses the holder's current adapter position, which is -1 while an update is pending. The
        // range check skips such holders and any position past the list.
        int position = holder.getAdapterPosition();

        if (position < 0 || position >= (artists != null ? artists.size() : 0)) {
            return;
        }
        Artist artist = artists.get(position);
        // Undoes whatever placeholder binding may have left: full alpha, with overlay and spinner
        // hidden.
        holder.ccPerformerContainer.setAlpha(1f);
        holder.blurLayout.setVisibility(GONE);
        holder.progressBar.setVisibility(GONE);
        // The artist name wins and the band is the fallback; if both are null, the text is empty.
        String band = artist.getName() == null ? artist.getBand() : artist.getName();
        holder.tvPerformerName.setText(band == null ? "" : band);
        loadContentForArtist(holder, artist, position);
    }
    private void loadContentForArtist(ArtistViewHolder artistViewHolder, Artist artist, int position) {
        // The photo is center-cropped, then its corners are rounded by 18 dp converted to pixels.
        // The listener runs on success and on failure, so card setup happens either way, using the
        // position read at bind time.
        GlideApp.with(artistViewHolder.ivPerformerPhoto)
                .load(artist.getPhotoStorageUrl())
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(densityUtil.convertDpToPixels(18f).intValue())
                )
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e,
                            Object model,
                            Target<Drawable> target,
                            boolean isFirstResource
                    ) {
                        // On failure, content is set up with a null drawable: the image is
                        // cleared, but the lock and click logic still runs.
                        return setupArtistContent(artistViewHolder, null, artist, position);
                    }

                    @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return setupArtistContent(artistViewHolder, resource, artist, position);
                    }
                })
                .into(artistViewHolder.ivPerformerPhoto);
    }
    private boolean setupArtistContent(ArtistViewHolder artistViewHolder, Drawable resource, Artist artist, int position) {
        ConstraintLayout performerMainContainer = artistViewHolder.ccPerformerContainer;
        performerMainContainer.setAlpha(1f);
        artistViewHolder.ivPerformerPhoto.setImageDrawable(resource);

        // With locking off, every tap goes through. With locking on, only an open position equal
        // to the listener's active card position fires: with lock 3 and active card 1, a tap on 1
        // fires and a tap on 0 is ignored.
        View.OnClickListener onClickListener = view -> {
            if (!needLockCard || (position <= lockCardAfterPosition-1 &&
                    position == cardsAdapterListener.getActiveCardPosition(adapterType))) {
                cardsAdapterListener.onArtistCardClicked(artist.getId());
            }
        };
        // Same as position >= lockCardAfterPosition. With lock 3, positions 3 and above are
        // locked; with lock 0, every card is locked.
        if (needLockCard && position > lockCardAfterPosition-1) {

            // The blur bitmap is taken from the content container before that container is set
            // GONE and the overlay shows the bitmap.
            Bitmap blur = imageUtils.blur(performerMainContainer, 20);
            artistViewHolder.ccPerformerContainer.setVisibility(GONE);
            artistViewHolder.blurLayout.setVisibility(VISIBLE);
            artistViewHolder.blurContainer.setImageBitmap(blur);

            // The pro button and the whole overlay both lead to onProButtonClicked. The hidden
            // container's click is cleared so it cannot report a card click.
            View.OnClickListener proButtonClickListener = ($) -> {
                cardsAdapterListener.onProButtonClicked();
            };

            View.OnClickListener blurLayoutClickListener = ($) -> {
                cardsAdapterListener.onProButtonClicked();
            };

            artistViewHolder.proButton.setOnClickListener(proButtonClickListener);
            artistViewHolder.blurLayout.setOnClickListener(blurLayoutClickListener);
            artistViewHolder.ccPerformerContainer.setOnClickListener(null);

        } else {
            // The open path restores the container and removes the overlay's listener, since this
            // holder may have been locked at another position before it was recycled.
            artistViewHolder.ccPerformerContainer.setVisibility(VISIBLE);
            artistViewHolder.blurLayout.setVisibility(GONE);
            artistViewHolder.blurLayout.setOnClickListener(null);
            artistViewHolder.ccPerformerContainer.setOnClickListener(onClickListener);
        }
        artistViewHolder.performerMainContainer.invalidate();
        artistViewHolder.ivPerformerPhoto.invalidate();
        // Returning false lets Glide continue its own handling, so on success it still puts the
        // drawable into the target after this call.
        return false;
    }

    private void setupSongCard(SongViewHolder holder) {
        // Placeholder already handled above; ensure we have valid songs list
        int position = holder.getAdapterPosition();
        // Same pending-position guard as the artist card, plus a null check because songs is null
        // after submitArtists or a constructor call without songs.
        if (songs == null || position < 0 || position >= songs.size()) {
            return;
        }

        holder.ccPerformerContainer.setAlpha(1f);
        holder.blurLayout.setVisibility(GONE);
        holder.progressBar.setVisibility(GONE);

        Song song = songs.get(position);
        holder.tvSongName.setText(song.getName() != null ? song.getName() : "");

        // Songs point to artists by id. With no match, the card gets an empty band, no image and
        // no click, and no Glide load starts, so the lock logic never runs for it.
        Artist artist = findArtistById(song.getArtistId());
        if (artist == null) {
            holder.tvBandName.setText("");
            holder.ivPerformerPhoto.setImageDrawable(null);
            holder.ccPerformerContainer.setOnClickListener(null);
            return;
        }

        // Band first with name as fallback, the reverse of the artist card.
        String bandName = artist.getBand() == null ? artist.getName() : artist.getBand();
        holder.tvBandName.setText(bandName != null ? bandName : "");
        loadContentForSong(holder, artist, song, position);
    }

    private Artist findArtistById(Integer id) {
        // Linear scan that returns the first match or null. A null id matches nothing because
        // equals(null) is false. Each artist needs a non-null id, since getId().equals is called
        // on it.
        return Stream.ofNullable(artists)
                .filter(a -> a.getId().equals(id))
                .findFirst()
                .orElse(null);
    }

    private void loadContentForSong(SongViewHolder songViewHolder, Artist artist, Song song, int position) {
        // Same photo request as the artist cards, keyed to the song's artist; the listener hands
        // the song on so clicks report the song id.
        GlideApp.with(songViewHolder.ivPerformerPhoto)
                .load(artist.getPhotoStorageUrl())
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(densityUtil.convertDpToPixels(18f).intValue())
                )
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e,
                            Object model,
                            Target<Drawable> target,
                            boolean isFirstResource
                    ) {
                        return setupSongContent(songViewHolder, null, song, position);
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return setupSongContent(songViewHolder, resource, song, position);
                    }
                })
                .into(songViewHolder.ivPerformerPhoto);
    }

    private boolean setupSongContent(SongViewHolder songViewHolder, Drawable resource, Song song, int position) {
        ConstraintLayout songMainContainer = songViewHolder.ccPerformerContainer;
        songMainContainer.setAlpha(1f);
        songViewHolder.ivPerformerPhoto.setImageDrawable(resource);

        // Same click rule as artist cards, but the song id is reported: with locking on, only an
        // open position equal to the active card position fires.
        View.OnClickListener onClickListener = view -> {
            if (!needLockCard || (position <= lockCardAfterPosition-1 &&
                    position == cardsAdapterListener.getActiveCardPosition(adapterType))) {
                cardsAdapterListener.onSongCardClicked(song.getId());
            }
        };

        // Songs use the same threshold: positions at or above lockCardAfterPosition get the
        // blurred overlay.
        if (needLockCard && position > lockCardAfterPosition-1) {
            Bitmap blur = imageUtils.blur(songMainContainer, 20);
            songViewHolder.ccPerformerContainer.setVisibility(GONE);
            songViewHolder.blurLayout.setVisibility(VISIBLE);
            songViewHolder.blurContainer.setImageBitmap(blur);

            View.OnClickListener proButtonClickListener = ($) -> {
                cardsAdapterListener.onProButtonClicked();
            };

            View.OnClickListener blurLayoutClickListener = ($) -> {
                cardsAdapterListener.onProButtonClicked();
            };

            songViewHolder.proButton.setOnClickListener(proButtonClickListener);
            songViewHolder.blurLayout.setOnClickListener(blurLayoutClickListener);

            songViewHolder.ccPerformerContainer.setOnClickListener(null);

        } else {
            // The open path makes the container visible again and gives it the gated card click.
            songViewHolder.ccPerformerContainer.setVisibility(VISIBLE);
            songViewHolder.blurLayout.setVisibility(View.GONE);
            songViewHolder.ccPerformerContainer.setOnClickListener(onClickListener);
        }
        songViewHolder.songMainContainer.invalidate();
        songViewHolder.ivPerformerPhoto.invalidate();
        return false;
    }

    /**
     * Gives a 4:3 height for a card 50 raw pixels narrower than the screen: a 1080 px screen gives
     * 1030, then 1030 / 4 * 3 = 772.5, truncated to 772.
     */
    private int calculateCardHeight() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int cardWidth = screenWidth - 50;
        return (int) (cardWidth / 4.0 * 3.0);
    }

    @Override
    public int getItemCount() {
        // In placeholder mode, the count ignores both lists.
        if (placeholderMode) return placeholderCount;
        switch(adapterType) {
            case SONGS:
                return songs != null ? songs.size() : 0;
            case ARTISTS:
            default:
                return artists != null ? artists.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: 1 for songs and 0 for artists.
        switch(adapterType) {
            case SONGS:
                return 1;
            case ARTISTS:
            default:
                return 0;
        }
    }
    @Override
    public long getItemId(int position) { return position; }

    static class ArtistViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.performerMainContainer)
        CardView performerMainContainer;

        @BindView(R.id.ivPerformerPhoto)
        GradientImageView ivPerformerPhoto;

        @BindView(R.id.tvPerformerName)
        AppCompatTextView tvPerformerName;

        @BindView(R.id.ccPerformerContainer)
        ConstraintLayout ccPerformerContainer;

        @BindView(R.id.blurContainer)
        AppCompatImageView blurContainer;

        @BindView(R.id.proButton)
        AppCompatImageView proButton;

        @BindView(R.id.blurLayout)
        ConstraintLayout blurLayout;

        @BindView(R.id.btnPlay)
        AppCompatImageView btnPlay;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        ArtistViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for card_song views; its fields are filled by ButterKnife.bind in the constructor and
     * cleared by the binding's unbind.
     */
    static class SongViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.songMainContainer)
        CardView songMainContainer;

        @BindView(R.id.ivPerformerPhoto)
        GradientImageView ivPerformerPhoto;

        @BindView(R.id.btnPlay)
        AppCompatImageView btnPlay;

        @BindView(R.id.tvBandName)
        AppCompatTextView tvBandName;

        @BindView(R.id.tvSongName)
        AppCompatTextView tvSongName;

        @BindView(R.id.ccPerformerContainer)
        ConstraintLayout ccPerformerContainer;

        @BindView(R.id.blurContainer)
        AppCompatImageView blurContainer;

        @BindView(R.id.proButton)
        AppCompatImageView proButton;

        @BindView(R.id.blurLayout)
        ConstraintLayout blurLayout;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public SongViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks supplied by the host. getActiveCardPosition is consulted on every tap of an open
     * card while locking is on, so it must reflect the current active card.
     */
    public interface CardsAdapterListener {
        void onArtistCardClicked(Integer artistId);
        void onSongCardClicked(Integer songId);
        void onProButtonClicked();
        int getActiveCardPosition(AdapterType type);
    }

    /**
     * Fixes which list the adapter shows and which card layout it inflates.
     */
    public enum AdapterType{
        ARTISTS,
        SONGS;

        public boolean isArtists(){
            return this == ARTISTS;
        }

        public boolean isSongs(){
            return this == SONGS;
        }
    }

}
