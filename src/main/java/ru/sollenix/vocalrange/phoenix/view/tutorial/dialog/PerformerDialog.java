/*
 * Fills a dialog that compares a performer's vocal range with the user's, by high note, low note,
 * span in octaves and span in semitones. The constructor binds the views and then setFields writes
 * every row. After that it starts a request for the performer's picture, which Glide loads into
 * the image view on success. Each row shows an absolute difference. An up arrow in the user colour
 * marks the user as equal or better, and a down arrow in the performer colour marks the user as
 * worse.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Locale;

import ru.sollenix.drabetia.view.main.custom.ResizedDialog;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.model.youtube.YoutubeResponse;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.model.youtube.OnYoutubeResponseGetListener;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.model.youtube.YoutubeRequestTask;

public class PerformerDialog {

	private ResizedDialog dialog;
	private final Artist artist;
	/**
	 * The user's range, held in the same Artist type as the performer.
	 */
	private final Artist user;
	@BindView(R.id.ivPerformer)
	ImageView ivPerformer;
	@BindView(R.id.tvPerformerName)
	TextView tvPerformerName;
	@BindView(R.id.tvHighNote)
	TextView tvHighNote;
	@BindView(R.id.tvLowNote)
	TextView tvLowNote;
	@BindView(R.id.tvOctave)
	TextView tvOctave;
	@BindView(R.id.tvSemitones)
	TextView tvSemitones;

	@BindView(R.id.ivHighNoteArrow)
	ImageView ivHighNoteArrow;
	@BindView(R.id.tvHighNoteDifference)
	TextView tvHighNoteDifference;

	@BindView(R.id.ivLowNoteArrow)
	ImageView ivLowNoteArrow;
	@BindView(R.id.tvLowNoteDifference)
	TextView tvLowNoteDifference;

	@BindView(R.id.ivOctaveArrow)
	ImageView ivOctaveArrow;
	@BindView(R.id.tvOctaveDifference)
	TextView tvOctaveDifference;

	@BindView(R.id.ivSemitonesArrow)
	ImageView ivSemitonesArrow;
	@BindView(R.id.tvSemitonesDifference)
	TextView tvSemitonesDifference;
	private Context context;

	public PerformerDialog(Context context, Artist artist, Artist user) {
		this.artist = artist;
		this.user = user;
		this.context = context;
		dialog = new ResizedDialog(context, R.layout.dialog_performer, 245.0F);
		// Binding must come before setFields, which writes to the bound views.
		ButterKnife.bind(this, dialog);

		setFields();
		startYoutubeResponse();
	}


	private void setFields() {
		tvPerformerName.setText(artist.getName());

		setHighNote();
		setLowNote();
		setOctave();
		setSemitones();
	}

	private void setHighNote() {
		tvHighNote.setText(artist.getHigh().fullName());

		// Positive when the user reaches higher. For example, user 76 and performer 72 give 4,
		// shown as an up arrow and "4". Zero also counts for the user.
		Integer highDiff = this.user.getHigh().getMidi() - this.artist.getHigh().getMidi();
		if (highDiff >= 0) {
			ivHighNoteArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_yellow_arrow_up));
			tvHighNoteDifference.setTextColor(ContextCompat.getColor(context, R.color.colorUser));
			tvHighNoteDifference.setText(String.valueOf(Math.abs(highDiff)));
		} else{
			ivHighNoteArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_red_arrow_down));
			tvHighNoteDifference.setTextColor(ContextCompat.getColor(context, R.color.colorFemalePerformer));
			tvHighNoteDifference.setText(String.valueOf(Math.abs(highDiff)));
		}
	}

	private void setLowNote() {
		tvLowNote.setText(artist.getLow().fullName());

		Integer lowDiff = this.user.getLow().getMidi() - this.artist.getLow().getMidi();
		// For the low note the test is flipped, and a lower user note is the good case. For
		// example, user 40 and performer 43 give -3, shown as an up arrow and "3".
		if (lowDiff <= 0) {
			ivLowNoteArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_yellow_arrow_up));
			tvLowNoteDifference.setTextColor(ContextCompat.getColor(context, R.color.colorUser));
			tvLowNoteDifference.setText(String.valueOf(Math.abs(lowDiff)));
		} else{
			ivLowNoteArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_red_arrow_down));
			tvLowNoteDifference.setTextColor(ContextCompat.getColor(context, R.color.colorFemalePerformer));
			tvLowNoteDifference.setText(String.valueOf(Math.abs(lowDiff)));
		}
	}

	private void setOctave() {
		// Float division gives the span in octaves. For example, 43 to 72 is 29 / 12 = 2.42,
		// printed "2.4" with the default locale's decimal separator.
		Float octaveSize = (this.artist.getHigh().getMidi() - this.artist.getLow().getMidi()) / 12F;
		tvOctave.setText(String.format(Locale.getDefault(), "%.1f", octaveSize));

		Float octaveDiff = (this.user.getHigh().getMidi() - this.user.getLow().getMidi()) / 12F;
		// User span minus performer span. For example, 40 to 76 is 3.0 octaves, so 3.0 - 2.42 =
		// 0.58, shown as an up arrow and "0.6".
		octaveDiff = octaveDiff - octaveSize;
		if (octaveDiff >= 0) {
			ivOctaveArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_yellow_arrow_up));
			tvOctaveDifference.setTextColor(ContextCompat.getColor(context, R.color.colorUser));
			tvOctaveDifference.setText(String.format(Locale.getDefault(), "%.1f", Float.valueOf(Math.abs(octaveDiff))));
		} else {
			ivOctaveArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_red_arrow_down));
			tvOctaveDifference.setTextColor(ContextCompat.getColor(context, R.color.colorFemalePerformer));
			tvOctaveDifference.setText(String.format(Locale.getDefault(), "%.1f", Float.valueOf(Math.abs(octaveDiff))));
		}
	}

	private void setSemitones() {
		// This span comes from diffInSemitones, not from MIDI numbers as in the other rows.
		final Integer semitones = this.artist.getLow().diffInSemitones(this.artist.getHigh());
		this.tvSemitones.setText(String.valueOf(semitones));

		// Negative when the user's span is narrower, which selects the down arrow. The text is the
		// absolute value either way.
		Integer semitonesDiff = this.user.getLow().diffInSemitones(this.user.getHigh()) - semitones;
		if (semitonesDiff >= 0){
			ivSemitonesArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_yellow_arrow_up));
			tvSemitonesDifference.setTextColor(ContextCompat.getColor(context, R.color.colorUser));
			tvSemitonesDifference.setText(String.valueOf(Math.abs(semitonesDiff)));
		} else{
			ivSemitonesArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_red_arrow_down));
			tvSemitonesDifference.setTextColor(ContextCompat.getColor(context, R.color.colorFemalePerformer));
			tvSemitonesDifference.setText(String.valueOf(Math.abs(semitonesDiff)));
		}
	}

	private void startYoutubeResponse() {
		// The anonymous listener holds this dialog and its context until the task reports back.
		new YoutubeRequestTask(this.artist, new OnYoutubeResponseGetListener() {
			@Override
			public void onSuccessResponse(YoutubeResponse response) {

                // Center crop runs first, then the corners are rounded with a 5-pixel radius.
                RequestBuilder requestBuilder = Glide.with(context).load(response.getImageUrl())
						.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(5)));

                requestBuilder.into(ivPerformer);
			}

			@Override
			public void onError() {
				// A failed lookup only shows a toast, and the image view keeps whatever the layout
				// set.
				Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
			}
		}).execute();
	}

	public void show() {
		// Repeated calls while the dialog is visible are ignored.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
}
