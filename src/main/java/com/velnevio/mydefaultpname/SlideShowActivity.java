/*
 * Shows a presentation's slides in a ViewPager, one page per slide, and keeps drawing state and
 * notes for each slide. onCreate reads the extras, opens the PresentationDao held in slideView
 * (closed in onDestroy) and sets up the adapter, which builds pages through createSlideView. Slide
 * numbers are 1-based and pager positions 0-based, so the code converts between them by adding or
 * subtracting one. Drawings live in slideStates and notes in the notes cache. saveSlide writes
 * both back when a page is left or the screen pauses. Audio is driven only by EventBus posts to
 * the player service and its onEventMainThread callbacks.
 */
package com.velnevio.mydefaultpname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.exceptions.SlideNotDownloadedException;
import com.velnevio.mydefaultpname.holders.StringHolder;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationPlayerService;
import com.velnevio.mydefaultpname.presentations.events.PlaybackCompleteEvent;
import com.velnevio.mydefaultpname.presentations.tags.BoolTag;
import com.velnevio.mydefaultpname.presentations.tags.PauseTag;
import com.velnevio.mydefaultpname.presentations.tags.SlideJumpTag;
import com.velnevio.mydefaultpname.presentations.tags.StopTag;
import com.velnevio.mydefaultpname.presentations.tags.PlayTag;
import com.velnevio.mydefaultpname.presentations.tags.PlayingTag;
import com.velnevio.mydefaultpname.service.QueueService;
import com.velnevio.mydefaultpname.slides.SlideDrawState;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The slides of a presentation, one page per slide, with pen and highlight
 * drawing, undo, text notes per slide, and e-mail or save of the annotated slide.
 * Extras: "presentationId", "eventId", "updatedSlides", and optionally
 * "slideNumber" (first slide shown) and "showNotes".
 * When the presentation has slide audio, its files are downloaded (QueueService) and the
 * play button plays the audio of the shown slide through PresentationPlayerService, going
 * on to the next slide when it ends.
 */
public class SlideShowActivity extends DrawSlideActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Chooses the slide set used for the page count, bitmaps, audio check, audio download and the
	 * player's BoolTag.
	 */
	private boolean updatedSlides = false;
	private ImageView penButton = null;
	private ImageView highlightButton = null;
	/**
	 * Cache of notes keyed by 1-based slide number, filled lazily by getNote.
	 */
	private final SparseArray<NotesData> notes = new SparseArray<NotesData>();
	private ViewPager pager = null;
	private ImageView audioButton = null;
	/** The presentation has slide audio (its player service is running). */
	private boolean hasAudio = false;
	/** The player has the slide audio list; pages then play their audio. */
	private boolean audioStarted = false;
	/**
	 * Set true only when the player reports PlayingTag, not when play is pressed, so the button
	 * shows what the service is really doing.
	 */
	private boolean playing = false;

	/**
	 * One page per slide: the slide with a drawing layer above it.
	 */
	public static final class SimplePagerAdapter extends PagerAdapter {

		private final SlideShowActivity activity;

		SimplePagerAdapter(SlideShowActivity activity) {
			this.activity = activity;
		}

		@Override
		public final int getCount() {
			// Depends on updatedSlides, which onCreate sets before the adapter is attached.
			return activity.presentation.getSlidesCount(activity.updatedSlides);
		}

		@Override
		public final Object instantiateItem(ViewGroup container, int position) {
			// Pager position 0 is slide 1.
			View view = activity.createSlideView(position + 1);
			container.addView(view);
			return view;
		}

		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {
			// Only the view is dropped. The slide's entry in slideStates stays, so its drawing is
			// rebuilt when the page comes back.
			container.removeView((View) object);
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		slideView = new PresentationDao(getApplicationContext(),
				Conference.getConference(getIntent().getStringExtra("eventId")));
		presentation = slideView.findPresentation(getIntent().getStringExtra("presentationId"));
		updatedSlides = getIntent().getBooleanExtra("updatedSlides", false);
		// Defaults to the first slide.
		currentSlide = getIntent().getIntExtra("slideNumber", 1);
		// Must exist before the adapter is attached, because building pages reads and writes it.
		slideStates = new SparseArray<SlideDrawState>();
		// Paints are set up before any page is built and redrawn.
		initPaints();

		setContentView(R.layout.slide_show);
		penButton = (ImageView) findViewById(R.id.slide_pen);
		highlightButton = (ImageView) findViewById(R.id.slide_highlight);
		undoAnchor = (TextView) findViewById(R.id.slide_undo);
		slideShareAnchor = (ImageView) findViewById(R.id.slide_share);
		notesEditor = (EditText) findViewById(R.id.slide_notes);
		undoMenu = (LinearLayout) getLayoutInflater().inflate(R.layout.slide_undo_menu, null);
		slideShareMenu = (LinearLayout) getLayoutInflater().inflate(R.layout.slide_share_menu, null);
		if (!getIntent().getBooleanExtra("showNotes", false)) {
			notesEditor.setVisibility(View.GONE);
		}

		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new SimplePagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		// For example, slideNumber 3 selects pager item 2.
		pager.setCurrentItem(currentSlide - 1);
		// Attached after the initial setCurrentItem, so that jump does not run onPageSelected and
		// save a slide.
		pager.setOnPageChangeListener(this);

		// Fills the notes editor for the first slide shown. getNote creates a stored empty note
		// when none exists.
		notesEditor.setText(getNote(currentSlide).getNotesText());
		updateToolbar();

		audioButton = (ImageView) findViewById(R.id.slide_audio);
		if (presentation.hasAudio(updatedSlides)) {
			startAudio();
		}
	}

	/**
	 * Downloads the slide audio and starts the player service.
	 */
	private void startAudio() {
		// Tells onDestroy to post StopTag to the player.
		hasAudio = true;
		audioButton.setVisibility(View.VISIBLE);
		// Queues the audio file download for this presentation and slide set, passing the user's
		// Wi-Fi-only setting.
		Intent download = new Intent(this, QueueService.class);
		download.putExtra("serviceableExtra", 2);
		download.putExtra("wifiOnly", getSettingsInfo().isWifiOnly());
		download.putExtra("updatedSlides", updatedSlides);
		download.putExtra("conferenceExtra", getConference());
		download.putExtra("idExtra", presentation.getId());
		startService(download);

		Intent player = new Intent(this, PresentationPlayerService.class);
		player.putExtra("eventIdExtra", getConference().getEventId());
		player.putExtra("presentationIdExtra", presentation.getId());
		startService(player);
	}

	/** Play button: plays the audio of the shown slide, or pauses it. */
	public void audioPressed(View view) {
		if (playing) {
			playing = false;
			audioButton.setImageResource(R.drawable.audioplay);
			EventBus.getDefault().post(new PauseTag());
		} else {
			// The first play sends the slide set to the player once, before any PlayTag. After
			// that, page changes also play audio.
			if (!audioStarted) {
				audioStarted = true;
				EventBus.getDefault().post(new BoolTag(updatedSlides));
			}
			// Plays the shown slide, converting its 1-based number to a position.
			playSlideAudio(currentSlide - 1);
		}
	}

	private void playSlideAudio(int position) {
		// The jump is posted before the play request, so the player is on the right slide when it
		// starts.
		EventBus.getDefault().post(new SlideJumpTag(position));
		EventBus.getDefault().post(new PlayTag(position));
	}

	/** The player started the audio of a slide. */
	public void onEventMainThread(PlayingTag started) {
		playing = true;
		audioButton.setImageResource(R.drawable.audiopause);
	}

	/** The audio of a slide ended: go on to the next slide. */
	public void onEventMainThread(PlaybackCompleteEvent completed) {
		playing = false;
		audioButton.setImageResource(R.drawable.audioplay);
		// The position is 0-based: with 6 slides, an end at position 4 moves to position 5, and an
		// end at 5 stays put. Moving the page runs onPageSelected, which plays the next slide's
		// audio, so playback runs through the slides.
		if (completed.getValue() + 1 < pagerAdapter.getCount()) {
			pager.setCurrentItem(completed.getValue() + 1);
		}
	}

	/** The player could not load the audio. */
	public void onEventMainThread(StringHolder error) {
		Toast.makeText(this, error.getValue(), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onPause() {
		// Saves the drawing and notes of the shown slide before the activity pauses.
		saveSlide(currentSlide);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// StopTag is sent only if startAudio ran.
		if (hasAudio) {
			EventBus.getDefault().post(new StopTag());
		}
		super.onDestroy();
		slideView.close();
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(presentation.getTitle());
	}

	/**
	 * Creates the view of a slide and its drawing state, with the saved drawing.
	 */
	final View createSlideView(int slide) {
		// A slide that is not downloaded yet shows the bundled placeholder image.
		Bitmap slideBitmap;
		try {
			slideBitmap = presentation.getSlideBitmap(slide, updatedSlides, new ImageOptionsBuilder().build());
		} catch (SlideNotDownloadedException e) {
			slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noslides_big);
		}
		// The overlay has the slide's exact size, so drawn coordinates map one to one onto the
		// slide.
		Bitmap overlay = Bitmap.createBitmap(slideBitmap.getWidth(), slideBitmap.getHeight(), Bitmap.Config.ARGB_8888);

		ImageView view = new ImageView(this);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The slide is the lower layer and the transparent overlay sits above it.
		view.setImageDrawable(new LayerDrawable(new Drawable[] {
				new BitmapDrawable(getResources(), slideBitmap), new BitmapDrawable(getResources(), overlay) }));

		SlideDrawState state = slideStates.get(slide);
		// The first build of a slide loads its segments saved with the slide's note.
		if (state == null) {
			state = new SlideDrawState(view, new Canvas(overlay));
			List<CoordsData> saved = loadSegments(getNote(slide));
			if (saved != null) {
				state.getSegments().addAll(saved);
			}
		} else {
			// When a page is built again, its old segments move onto a new canvas, since the old
			// overlay bitmap went with the destroyed view.
			SlideDrawState old = state;
			state = new SlideDrawState(view, new Canvas(overlay));
			state.getSegments().addAll(old.getSegments());
		}
		slideStates.put(slide, state);
		// The segments are replayed onto the new overlay so earlier drawing is visible.
		redrawSegments(state.getSegments(), state.getCanvas(), false);
		// Uses the current mode's listener. With neither pen nor highlight on, it is null and the
		// page does not draw.
		view.setOnTouchListener(getDrawListener());
		return view;
	}

	/**
	 * @return the notes of a slide, created (and stored) when the slide has none yet
	 */
	private NotesData getNote(int slide) {
		NotesData note = notes.get(slide);
		if (note == null) {
			// On a cache miss, the note is looked up by presentation id and slide number, stored
			// as text.
			Dao<NotesData, Integer> dao = database.getTableDao(NotesData.class);
			try {
				QueryBuilder<NotesData, Integer> qb = dao.queryBuilder();
				qb.where().eq("notesPresentationID", presentation.getId())
						.and().eq("notesSlideNumber", String.valueOf(slide));
				note = dao.queryForFirst(qb.prepare());
				// A slide with no note gets an empty one created in the database at once, so later
				// saves update an existing row.
				if (note == null) {
					note = new NotesData();
					note.setNotesPresentationID(presentation.getId());
					note.setNotesSlideNumber(String.valueOf(slide));
					note.setNotesText("");
					note.setAppEventID(getAccountDetails().getAppEventID());
					note.setAppClientID(getAccountDetails().getAppClientID());
					dao.create(note);
				}
			} catch (SQLException e) {
				handleDatabaseError();
			}
			notes.put(slide, note);
		}
		return note;
	}

	/**
	 * Saves the drawing and the text notes of a slide, and queues them for syncing.
	 */
	private void saveSlide(int slide) {
		NotesData note = getNote(slide);
		String text = notesEditor.getText().toString();
		// Compared before setNotesText, so the check is between the stored text and the editor's
		// text.
		boolean textChanged = note.notesChanged(text);
		note.setNotesText(text);
		SlideDrawState state = slideStates.get(slide);
		// Drawing is saved only for slides whose page has been built, since only those have a
		// state.
		if (state != null) {
			new SaveNotesTask(this, state.getSegments(), note).execute();
		}
		// Notes are queued for sync only when the text changed.
		if (textChanged) {
			syncNotes(note);
		}
	}

	private View.OnTouchListener getDrawListener() {
		// Pen is checked first, so it wins if both modes are set.
		if (penMode) {
			return penTouchListener;
		} else if (highlightMode) {
			return highlightTouchListener;
		}
		return null;
	}

	private void applyDrawListener() {
		// Every built page gets the new listener, not just the shown one.
		for (int i = 0; i < slideStates.size(); i++) {
			slideStates.valueAt(i).getView().setOnTouchListener(getDrawListener());
		}
		updateToolbar();
	}

	/** Pen button: turns pen drawing on or off. */
	public void penPressed(View view) {
		if (penMode) {
			penMode = false;
		} else {
			setPenMode();
		}
		applyDrawListener();
	}

	/** Highlight button: turns highlighting on or off. */
	public void highlightPressed(View view) {
		if (highlightMode) {
			highlightMode = false;
		} else {
			setHighlightMode();
		}
		applyDrawListener();
	}

	/** Notes button: shows or hides the notes of the slide. */
	public void notesPressed(View view) {
		notesEditor.setVisibility(notesEditor.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	@Override
	protected final void updateToolbar() {
		penButton.setSelected(penMode);
		highlightButton.setSelected(highlightMode);
	}

	@Override
	protected final void updatePopupContent() {
		// The undo entries are enabled only when the shown slide has at least one drawn segment.
		SlideDrawState state = slideStates.get(currentSlide);
		boolean hasSegments = state != null && state.getSegments().size() > 0;
		undoMenu.findViewById(R.id.last_drawn).setEnabled(hasSegments);
		undoMenu.findViewById(R.id.all_segments).setEnabled(hasSegments);
	}

	@Override
	public final void dismiss(View view) {
		// Each popup is dismissed only if it was created.
		if (slideSharePopup != null) {
			slideSharePopup.dismiss();
		}
		if (undoPopup != null) {
			undoPopup.dismiss();
		}
		if (notesPopup != null) {
			notesPopup.dismiss();
		}
		updateToolbar();
	}

	@Override
	public void onPageSelected(int position) {
		// The slide being left is saved before currentSlide changes. Swapping these steps would
		// save the new slide's note with the old slide's text.
		saveSlide(currentSlide);
		currentSlide = position + 1;
		notesEditor.setText(getNote(currentSlide).getNotesText());
		// Once audio has started, turning a page plays that slide's audio.
		if (audioStarted) {
			playSlideAudio(position);
		}
	}

	/**
	 * Empty because the page-change listener interface requires it.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Also required by the listener interface and unused here.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
