/*
 * Configures the map page once it has loaded, by calling its JavaScript functions in a fixed
 * order: dimensions, colors, font size, company text size, display modes, then the map file
 * itself. Values come from the conference config and the application config info, and colors fall
 * back to built-in defaults. After setMap, the client either marks the fragment's map ready or, if
 * booths are already waiting, sends their coordinates at once. Zoom changes schedule redraws
 * through the fragment's redraw helper.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.File;

/** Web view client for the web page. Sets up colors and page info */
final class MapPageClient extends WebViewClient {

	final ExhibitorMapFragment fragment;
	final File mapFile;

	MapPageClient(final ExhibitorMapFragment fragment, final File mapFile) {
		super();
		this.fragment = fragment;
		this.mapFile = mapFile;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// set map dims
		if (StringUtils.hasText(fragment.getConference().getConfig().getExMapDim())) {
			String dim = EventScribeApplication.getConfigInfo().getExMapDim()
					.replace(';', ',');
			// Semicolons become commas so either separator works, e.g. "800;600" yields
			// setInitialDimensions(800,600); the value must hold at least two parts, and only the
			// first two are used.
			String[] parts = dim.split(",");

			fragment.mapView.loadUrl("javascript:setInitialDimensions("
					+ parts[0] + "," + parts[1] + ")");
		}

		// get initial colors, default to original style
		String booth = "#4169E1";
		String text = "white";
		String boothStroke = "red";
		String textStroke = "white";
		String boothFavStroke = "green";
		String textFavStroke = "black";
		String boothActiveStroke = "yellow";
		String textActiveStroke = "black";

		String initialColors = EventScribeApplication.getConfigInfo().getExhibitorColors();
		if (StringUtils.hasText(initialColors)) {
			String[] parts = initialColors.split(",");
			// Overrides apply only with exactly four values, e.g. "blue,red,green,yellow" sets
			// fill, stroke, favorite stroke and active stroke; three or five values keep all
			// defaults.
			if (parts.length == 4) {
				booth = parts[0];
				boothStroke = parts[1];
				boothFavStroke = parts[2];
				boothActiveStroke = parts[3];
			}
		}

		// text colors
		String textColors = EventScribeApplication.getConfigInfo().getExFloorTextColor();
		if (StringUtils.hasText(textColors)) {
			String[] parts = textColors.split(",");
			// Same four-value rule, in the order text, stroke, favorite stroke, active stroke.
			if (parts.length == 4) {
				text = parts[0];
				textStroke = parts[1];
				textFavStroke = parts[2];
				textActiveStroke = parts[3];
			}
		}

		// Each of the eight colors is wrapped in single quotes as a JavaScript string argument, in
		// this fixed order.
		fragment.mapView.loadUrl("javascript:setInitialColors('" + booth + "','"
				+ text + "','" + boothStroke + "','" + textStroke + "','"
				+ boothFavStroke + "','" + textFavStroke + "','"
				+ boothActiveStroke + "','" + textActiveStroke + "');");

		//set booth font size
		int fontSize = Integer.parseInt(EventScribeApplication.getConfigInfo().getExFloorFont());
		// parseInt throws NumberFormatException if the configured font is empty or not an integer,
		// and that ends this method before the map is set.
		fragment.mapView.loadUrl("javascript:setInitialFont(" + fontSize + ");");

		if (StringUtils.hasText(fragment.getConference().getConfig().getExFloorFontCo())) {
			int floorFontCo = Integer.parseInt(fragment.getConference().getConfig().getExFloorFontCo());
			fragment.mapView.loadUrl("javascript:setInitialCompanyTextSize(" + 1 + ");");
		}

		// set logo and name display modes
		fragment.mapView.loadUrl("javascript:setInitialDisplayMode("
				+ fragment.getConference().getConfig().getExMapLogoMode() + ", "
				+ fragment.getConference().getConfig().getExMapNameMode() + ")" + ";");

		// setMap runs after every initial setting, with the file's absolute path as a file URL.
		fragment.mapView.loadUrl("javascript:setMap(\"file://" + mapFile.getAbsolutePath() + "\")");
		// A null pendingBooths means no booths are waiting yet, so the fragment only records that
		// the map is ready.
		if (fragment.pendingBooths == null) {
			fragment.mapReady = true;
		} else {
			// non-null pendingBooths means we have booths
			// our map can now place them
			fragment.sendBoothCoords(fragment.pendingBooths);
		}
	}

	// redraw after the zoom changes
	@Override
	public final void onScaleChanged(WebView view, float oldScale,
			float newScale) {
		// redrawHelper may be null, so redraws are scheduled only when one is present.
		if (fragment.redrawHelper != null) {
			fragment.redrawHelper.scheduleRedraws();
		}
	}
}
