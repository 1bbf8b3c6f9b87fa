/*
 * Builds, off screen, the view that is rendered into a share image. It inflates the share layout
 * with no parent, binds the child views, paints gradient backgrounds on three card contents, and
 * fills in the voice type, note range, interval and an artist list. All of this happens in the
 * constructor, so a holder is fully filled once built, and callers read the result from rootView.
 */
package ru.sollenix.vocalrange.phoenix.view.utils.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.revely.gradient.RevelyGradient;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.ShareCardAdapter;
import ru.sollenix.vocalrange.phoenix.view.utils.MainCard;
import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;

public class ShareHolder {

    public View rootView;

    @Inject
    Context context;

    @Inject
    ResourcesUtils resourcesUtils;

    public ShareHolder(int typeOfVoiceRes,
                       String lowNoteStr,
                       String highNoteStr,
                       String octaveStr,
                       String semitonesStr,
                       List<Artist> artists,
                       List<Drawable> artistImages) {
        // Injection comes first because inflating needs context and the gradients need
        // resourcesUtils.
        App.instance().getApplicationComponent().inject(this);
        // A null parent leaves the view unattached to any window; it gets a size only when
        // something measures and lays it out.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        // Binding must come before every setter below, since the annotated view fields stay null
        // until it fills them. A required id missing from the layout makes it throw.
        ButterKnife.bind(this, rootView);

        setupBackgroundsForCards();

        // The layout manager is set before the adapter, because the list cannot lay out its rows
        // without one.
        sharePerformersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        setTypeOfVoice(typeOfVoiceRes);
        setRange(lowNoteStr, highNoteStr);
        setDifference(octaveStr, semitonesStr);
        setArtists(artists, artistImages);
    }

    @BindView(R.id.shareView) LinearLayout shareView;
    @BindView(R.id.llContentTypeOfVoice) LinearLayout llContentTypeOfVoice;
    @BindView(R.id.llContentRange) LinearLayout llContentRange;
    @BindView(R.id.llContentDifference) LinearLayout llContentDifference;
    @BindView(R.id.cardsContainer) LinearLayout cardsContainer;
    @BindView(R.id.tvTypeOfVoice) AppCompatTextView tvTypeOfVoice;
    @BindView(R.id.tvHighNote) AppCompatTextView tvHighNote;
    @BindView(R.id.tvLowNote) AppCompatTextView tvLowNote;
    @BindView(R.id.tvOctave) AppCompatTextView tvOctave;
    @BindView(R.id.tvSemitones) AppCompatTextView tvSemitones;
    @BindView(R.id.cardTypeOfVoice) CardView cardTypeOfVoice;
    @BindView(R.id.cardRange) CardView cardRange;
    @BindView(R.id.cardDifference) CardView cardDifference;
    @BindView(R.id.sharePerformers) RecyclerView sharePerformersRecyclerView;


    private void setupBackgroundsForCards(){
        setGradientToView(MainCard.TYPE_OF_VOICE, llContentTypeOfVoice);
        setGradientToView(MainCard.RANGE, llContentRange);
        setGradientToView(MainCard.DIFFERENCE, llContentDifference);
    }

    /**
     * Each MainCard supplies the angle, the color resource ids and the offsets; the ids are
     * resolved to color ints here before painting.
     */
    private void setGradientToView(MainCard card, View v){
        setGradientToView(card.getGradientAngle(), resourcesUtils.getColors(card.getColorRes()), card.getOffsets(), v);
    }

    /**
     * RevelyGradient builds a linear gradient with these colors placed at the given offsets along
     * the angle, and sets it as the background of v.
     */
    private void setGradientToView(float angle, int[] colors, float[] offsets, View v){
        RevelyGradient
                .linear()
                .angle(angle)
                .colors(colors)
                .offsets(offsets)
                .onBackgroundOf(v);
    }

    private void setTypeOfVoice(int typeOfVoiceRes){
        // This is the int overload of setText, so typeOfVoiceRes is read as a string resource id,
        // not as literal text.
        tvTypeOfVoice.setText(typeOfVoiceRes);
    }

    private void setRange(String lowNoteStr, String highNoteStr){
        tvLowNote.setText(lowNoteStr);
        tvHighNote.setText(highNoteStr);
    }

    private void setDifference(String octaveStr, String semitonesStr){
        tvOctave.setText(octaveStr);
        tvSemitones.setText(semitonesStr);
    }

    private void setArtists(List<Artist> artists, List<Drawable> artistImages){
        // Both lists are handed to the adapter as given; any pairing of artists with images is
        // done there.
        ShareCardAdapter shareCardAdapter = new ShareCardAdapter(artists, artistImages);
        sharePerformersRecyclerView.setAdapter(shareCardAdapter);
    }

}
