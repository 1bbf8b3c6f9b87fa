/*
 * Shows exactly three artist cards in a RecyclerView and pairs each artist with the drawable at
 * the same index in the photo list. The constructor rejects any other artist count. It then pulls
 * DensityUtil from the application component, because onBindViewHolder needs it to size the top
 * margin. Each bind sets the name, a 1-based rank in the CountView and the photo.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.count.CountView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.gradientimage.GradientImageView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.rounded.RoundedCornerLayout;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;

public class ShareCardAdapter extends RecyclerView.Adapter<ShareCardAdapter.ShareCardViewHolder> {

    /**
     * Set by the inject call at the end of the constructor and null before it, so no earlier code
     * may use it.
     */
    @Inject
    DensityUtil densityUtil;

    private List<Artist> artists;
    /**
     * Read by adapter position alongside artists, so it needs at least three entries, or binding
     * position 2 throws IndexOutOfBoundsException.
     */
    private final List<Drawable> photoList;

    public ShareCardAdapter(List<Artist> artists, List<Drawable> photoList) {
        // Guards the fixed count of 3 returned by getItemCount, so artists.get(position) is valid
        // for positions 0 to 2.
        if (artists.size() != 3)
            throw new IllegalArgumentException("Artists count should be 3!");

        this.artists = artists;
        this.photoList = photoList;
        App.instance().getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    public ShareCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_share_performer, parent, false);
        return new ShareCardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShareCardViewHolder holder,
                                 final int position) {

        Artist artist = artists.get(position);

        // Cards after the first get a 10 dp top margin converted to pixels. The cast requires the
        // container's layout params to be LinearLayout params, or it throws ClassCastException.
        if (position > 0) {
            LinearLayout.LayoutParams linLay =
                    (LinearLayout.LayoutParams) holder.performerMainContainer.getLayoutParams();
            linLay.setMargins(0, densityUtil.convertDpToPixels(10f).intValue(), 0, 0);
        }

        // Falls back to the band when the artist has no name.
        String artistName = artist.getName() == null ?
                artist.getBand() : artist.getName();

        holder.tvPerformerName.setText(artistName);
        // Rank is 1-based: position 0 shows 1 and position 2 shows 3.
        holder.countView.changeCount(position + 1);

        holder.ivPerformerPhoto.setImageDrawable(photoList.get(position));

    }

    @Override
    public int getItemCount() {
        // Fixed to match the size check in the constructor.
        return 3;
    }

    static class ShareCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPerformerPhoto) GradientImageView ivPerformerPhoto;
        @BindView(R.id.tvPerformerName) AppCompatTextView tvPerformerName;
        @BindView(R.id.tvClosestPerformer) AppCompatTextView tvClosestPerformer;
        @BindView(R.id.countView) CountView countView;
        @BindView(R.id.performerMainContainer) RoundedCornerLayout performerMainContainer;

        ShareCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
