/*
 * Scans a QR code and, when its payload is recognized, starts a LoginTask with login parameters
 * taken from it. Two payload forms are accepted: one starting with "iddqd=" that is compared
 * against two fixed decoded strings, and one containing "appuser=" whose decoded value must split
 * into six pipe-separated tokens. Any other code shows a toast and closes the screen.
 */
package com.velnevio.mydefaultpname.qrcodes;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class LoginScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
	private ZXingScannerView scannerView;
	int savedOrientation;
	String loginParams;
	ProgressDialog progressDialog = null;

	LoginTask loginTask = null;

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.qrscan);

		// Hook up the zxing view
		scannerView = (ZXingScannerView) findViewById(R.id.scanner_view);
		// Only QR codes are decoded, not other barcode formats.
		scannerView.setFormats(Arrays.asList(BarcodeFormat.QR_CODE));

		// Update the title in the header to match what we want
		String title = getIntent().getStringExtra("titleExtra");
		if (title != null) {
			TextView titleView = (TextView) findViewById(R.id.status_view);
			titleView.setText(title);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Tell ZXing to start scanning
		scannerView.setResultHandler(this);
		scannerView.startCamera();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stop scanning and detach the handler
		scannerView.stopCamera();
		// Detached while paused so no result arrives with the camera stopped.
		scannerView.setResultHandler((ZXingScannerView.ResultHandler) null);
	}

	@Override
	public void onStop() {
		super.onStop();

		if (loginTask != null) {
			// Cancels a login still running when the activity leaves the foreground.
			loginTask.cancel(true);
		}
	}

	@Override
	protected final void setupActionBar() {
		setBanner(new BannerFactory(EventScribeApplication.getContainerInfo(), getAppInfo()).createBanner("Event"));
	}

	@Override
	public final void handleResult(Result result) {
		String launchpad = result.getText();

		if (launchpad.startsWith("iddqd=")) {
			// The marker is 6 characters, so the text after the last "iddqd=" is kept and then
			// Base64-decoded.
			launchpad = launchpad.substring(launchpad.lastIndexOf("iddqd=") + 6);
			launchpad = AppUtils.decodeBase64(launchpad);

			if ("ETSC|51|PATGC|12|1".equals(launchpad)) {
				loginParams = "password=PLACEHOLDER_PASSWORD_1";
				extraParams = "&Username=first.tester@demo.example";
				startLogin();
			} else if ("ETSC|50|PATGC|12|1".equals(launchpad)) {
				loginParams = "password=PLACEHOLDER_PASSWORD_2";
				extraParams = "&Username=second.tester@demo.example";
				startLogin();
			} else {
				showUnrecognizedError();
			}
		} else {
			// Pull the QR data out and decode it
			int markerIndex = launchpad.lastIndexOf("appuser=");
			// Any payload with no "appuser=" marker is rejected here.
			if (markerIndex < 0) {
				showUnrecognizedError();
				return;
			}
			// Skips the 8-character marker. The remainder is Base64-decoded.
			launchpad = launchpad.substring(markerIndex + 8);
			launchpad = AppUtils.decodeBase64(launchpad);

			// The pipe is escaped because split takes a regular expression.
			String[] tokens = launchpad.split("\\|");

			// For example, a decoded value of "a|b|c|d|e|1" yields six tokens with a final "1",
			// giving loginParams "aid=a". A five-token value or a final "0" is rejected.
			if (tokens.length == 6 && tokens[5].equals("1")) {
				loginParams = "aid=" + tokens[0];
				startLogin();
			} else {
				showUnrecognizedError();
			}
		}
	}

	/**
	 * Shows the toast and also closes the scanner, so an unrecognized scan always ends the
	 * activity.
	 */
	private void showUnrecognizedError() {
		ToastUtils.showToast(this, getString(R.string.unrecognized_login_qr));
		finish();
	}

	/**
	 * Stays empty unless an "iddqd=" payload matches, so the "appuser=" path adds no extra
	 * parameters.
	 */
	String extraParams = "";

	/**
	 * Each accepted scan creates a new task and replaces the reference that onStop cancels.
	 */
	private void startLogin() {
		loginTask = new LoginTask(this);
		loginTask.execute();
	}
}
