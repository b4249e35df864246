/*
 * Shows the exhibitor map as a local HTML page in a WebView and drives that page by loading
 * javascript: URLs. onCreateView loads the page at once if the configured map image is cached, or
 * preloads the image first. Booths arriving by EventBus are sent in batches when mapReady is true,
 * or else kept in pendingBooths. Other bus events run one JS function each and then request a
 * redraw, which does nothing until MapShowEvent creates the redraw helper.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.fragments.ESFragment;
import com.velnevio.mydefaultpname.actionbar.fragments.FragmentType;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitorMapFragment extends ESFragment {
	
	// views
	WebView mapView = null;

	// helpers
	List<BoothData> pendingBooths = null;
	/**
	 * Checked when booths arrive to choose between sending them now and parking them in
	 * pendingBooths.
	 */
	volatile boolean mapReady = false;
	/**
	 * Only the first BoothsLoadedEvent after each onCreateView is used.
	 */
	private boolean boothsLoaded = false;
	WebViewRedrawHandler redrawHelper = null;
	/**
	 * Receives the delayed message queued after the last coordinate batch.
	 */
	private Handler coordsHandler = new CoordsHandler(this);
	
	public ExhibitorMapFragment() {
		super();
		// The instance is retained, so fields outlive each view, and onCreateView resets
		// boothsLoaded for every new view.
		setRetainInstance(true);
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "InlinedApi" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		boothsLoaded = false;
		View root = super.onCreateView(inflater, container, savedInstanceState);
		
		// setup map view
		mapView = (WebView) root.findViewById(R.id.map);
		mapView.getSettings().setJavaScriptEnabled(true);
		// Page scripts reach the bridge object under the name ExhibitorMapFunction.
		mapView.addJavascriptInterface(new MapJsBridge(), "ExhibitorMapFunction");
		mapView.getSettings().setAllowFileAccess(true);
		mapView.getSettings().setBuiltInZoomControls(true);
		mapView.getSettings().setSupportZoom(true);
		mapView.getSettings().setUseWideViewPort(true);
		mapView.getSettings().setLoadWithOverviewMode(true);
		mapView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mapView.clearCache(true);
		mapView.setInitialScale(1);
		// set background color to transparent
		mapView.setBackgroundColor(Color.TRANSPARENT);
		mapView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// use a hardware layer where supported
		if(DeviceUtils.hasHoneycomb()) {
			mapView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		}
					
		// With no map image configured, the spinner is hidden and no page is loaded.
		if (StringUtils.isEmpty(getConference().getConfig().getExMapImage())) {
			// no map image configured
			root.findViewById(R.id.loading).setVisibility(View.GONE);
		} else {
			// check cache before rendering image
			File cartoMapFile = getMapImageFile();
			// A null file means the image isn't cached yet; MapImageLoadListener gets this
			// fragment so it can continue after the preload.
			if (cartoMapFile == null) {
				imageLoader.preloadWithListener(
						getConference().getConfig().getExMapImage(),
						new MapImageLoadListener(this));
			} else {
				loadMapPage(cartoMapFile);
			}
		}
		
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Calls detach before dropping the reference so that a later onCreateView starts with no
		// helper.
		if (redrawHelper != null) {
			redrawHelper.detach();
			redrawHelper = null;
		}
	}

	final File getMapImageFile() {
		return ImageFileCache.getCachedFile(getConference().getConfig().getExMapImage());
	}

	void loadMapPage(final File cartoMapFile) {
		mapView.clearCache(true);

		mapView.loadUrl("file:///android_asset/exhibitor_map.html");
		// MapPageClient gets this fragment and the cached image file.
		mapView.setWebViewClient(new MapPageClient(this, cartoMapFile));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.exhibitor_map_frag;
	}

	@Override
	protected final void setupViews() {}

	@Override
	public final String getFragmentTitle() {
		return FragmentType.EXHIBITOR_MAP.getName();
	}

	public void onEventMainThread(BoothsLoadedEvent event) {
		if (!boothsLoaded) {
			boothsLoaded = true;
			if (mapReady) {
				sendBoothCoords(event.getBooths());
			} else {
				pendingBooths = event.getBooths();
			}
		}
	}

	public void onEventMainThread(CategoryDeselectEvent event) {
		mapView.loadUrl("javascript:unselectCategory();");
		scheduleRedraw();
	}

	public void onEventMainThread(CategorySelectedEvent event) {
		// category selected
		mapView.loadUrl("javascript:categorySelected('." + event.getCategoryName().replaceAll("[^A-Za-z0-9]", "") + "');");
		scheduleRedraw();
				
		// show message
		String message = "'" + event.getCategoryName() + "' is now selected on map.";
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (message != null) {
			builder.setMessage(message);
		}
		builder.setPositiveButton(getString(R.string.button_ok), new DismissDialogListener(this));
		AlertDialog dialog = builder.show();
		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
		// The message view is looked up by the platform id after show() and centred.
		messageText.setGravity(Gravity.CENTER);
	}

	public void onEventMainThread(BoothVisitedEvent event) {
		// toggleVisitedBooth takes the visited flag second and the bookmark flag third.
		mapView.loadUrl(String.format(
				"javascript:toggleVisitedBooth(\"%s\",\"%s\", \"%s\");",
				event.getBooth().getBoothID(),
				event.getBooth().getVisited(),
				event.getBooth().getBookmarked()));
		scheduleRedraw();
	}

	public void onEventMainThread(BoothBookmarkEvent event) {
		// toggleFavBooth takes the arguments in the reverse order: the bookmark flag second, then
		// the visited flag.
		mapView.loadUrl(String.format(
				"javascript:toggleFavBooth(\"%s\",\"%s\", \"%s\");",
				event.getBooth().getBoothID(),
				event.getBooth().getBookmarked(),
				event.getBooth().getVisited()));
		scheduleRedraw();
	}

	/**
	 * Refresh events make the same JS calls as the matching non-refresh events.
	 */
	public void onEventMainThread(BoothVisitedRefreshEvent event) {
		mapView.loadUrl(String.format(
				"javascript:toggleVisitedBooth(\"%s\",\"%s\", \"%s\");",
				event.getBooth().getBoothID(),
				event.getBooth().getVisited(),
				event.getBooth().getBookmarked()));
		scheduleRedraw();
	}

	public void onEventMainThread(BoothBookmarkRefreshEvent event) {
		mapView.loadUrl(String.format(
				"javascript:toggleFavBooth(\"%s\",\"%s\", \"%s\");",
				event.getBooth().getBoothID(),
				event.getBooth().getBookmarked(),
				event.getBooth().getVisited()));
		scheduleRedraw();
	}

	public void onEventMainThread(MapInvalidateEvent event) {
		scheduleRedraw();
	}

	public void onEventMainThread(MapShowEvent event) {
		findViewById2(R.id.loading).setVisibility(View.GONE);
		// Redraws requested before this point are skipped because redrawHelper is still null.
		redrawHelper = new WebViewRedrawHandler(mapView);
		mapView.setVisibility(View.VISIBLE);
		scheduleRedraw();
	}

	public void onEventMainThread(BoothHighlightEvent event) {
		mapView.loadUrl("javascript:highlightBooth("
				+ event.getBooth().getBoothID() + ");");
		// zoomOut returns false once it can't zoom out further, so the loop stops at the smallest
		// zoom.
		while (mapView.zoomOut()) {
			// make sure zoom is all the way out
		}
		scheduleRedraw();
	}

	private void scheduleRedraw() {
		if (redrawHelper != null) {
			redrawHelper.scheduleRedraws();
		}
	}

	void sendBoothCoords(List<BoothData> booths) {
		JSONArray array = new JSONArray();
		// ct counts every booth with coordinates, including ones skipped for too few parts or a
		// JSON error, so a batch may hold fewer than 40 objects.
		int ct = 0;
		for (BoothData booth : booths) {
			if (booth.getMapCoords() != null) {
				// Either separator is accepted: "10;20;110;80" gives top-left (10,20) and
				// bottom-right (110,80), and any extra parts are ignored.
				String coords = booth.getMapCoords().replace(';', ',');
				String[] parts = coords.split(",");
				// parse
				if (parts.length >= 4) {
					try {
						JSONObject obj = new JSONObject();
						obj.put("topLeftX", parts[0]);
						obj.put("topLeftY", parts[1]);
						obj.put("bottomRightX", parts[2]);
						obj.put("bottomRightY", parts[3]);
						obj.put("boothId", booth.getBoothID());
						obj.put("boothNum", booth.getCompanyBoothNumber());
						obj.put("isFav", booth.getBookmarked());
						obj.put("visited", booth.getVisited());
						// Keywords become class names: "Food|Drink & Bar" is marked to
						// "FoodaaabbbaaaDrink & Bar", stripped to "FoodaaabbbaaaDrinkBar", and
						// unmarked to "Food DrinkBar", giving "booths Food DrinkBar".
						obj.put(
								"catName",
								"booths " + booth.getCompanyKeywords().replace("|", "aaabbbaaa")
										.replaceAll("[^A-Za-z0-9]", "")
										.replace(' ', (char) 0)
										.replace("aaabbbaaa", " "));
						// Newlines and single quotes are removed from the company name.
						obj.put("compName",
								booth.getCompanyName().replaceAll("\n", "")
										.replaceAll("'", ""));
						// color
						if (StringUtils.hasText(booth.getBoothColor())) {
							obj.put("boothColor", booth.getBoothColor());
						}

						// add local logo
						if (booth.hasLogo()) {
							File file = ImageFileCache.getCachedFile(booth.getBitmapURL());
							if (file != null) {
								obj.put("logo", file.getAbsolutePath());
							}
						}

						array.put(obj);
					} catch (JSONException ignored) {}
				}
					
				// send in chunks
				ct++;
				// Full batches go out as not last; 100 booths with coordinates send 40, then 40,
				// then a final call with 20. The final call runs even with an empty array.
				if (ct >= 40) {
					loadCoordsBatch(array.toString(), false);
					array = new JSONArray();
					ct = 0;
				}
			}
		}
   	
		// send remaining
		loadCoordsBatch(array.toString(), true);
	}

	private void loadCoordsBatch(final String array, boolean isLast) {
		mapView.loadUrl("javascript:loadCoords(" + JSONObject.quote(array).replace("%", "\\u0025") + ")");

		if (isLast) {
			// setCoords follows the last batch, and coordsHandler gets a message 3000 ms later.
			mapView.loadUrl("javascript:setCoords()");
			// finalize the coords after a delay
			coordsHandler.sendMessageDelayed(new Message(), 3000L);
		}
	}
}
