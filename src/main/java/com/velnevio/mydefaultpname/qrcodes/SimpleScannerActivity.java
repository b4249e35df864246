package com.velnevio.mydefaultpname.qrcodes;

import android.os.Bundle;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.appusers.AppUserQrCodeHandler;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.booths.BoothQrCodeHandler;
import com.velnevio.mydefaultpname.presenters.PresenterQrCodeHandler;
import com.velnevio.mydefaultpname.tasks.TaskQrCodeListener;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Prompts a user to scan a QR code and routes the payload to the matching
 * handler.
 */
public class SimpleScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
	private ZXingScannerView scannerView;

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.qrscan);

		// Hook up the zxing view
		scannerView = (ZXingScannerView) findViewById(R.id.scanner_view);
		scannerView.setFormats(Arrays.asList(BarcodeFormat.QR_CODE));

		// Modify the prompt text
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
		scannerView.setResultHandler((ZXingScannerView.ResultHandler) null);
	}

	@Override
	protected final void setupActionBar() {
		setBanner(new BannerFactory(EventScribeApplication.getContainerInfo(), getAppInfo()).createBanner("Event"));
	}

	@Override
	public final void handleResult(Result result) {
		// Grab the decoded text
		String text = result.getText();

		// Use the NoOp handler to avoid null checks (defensive code)
		ScanHandler handler = new NoOpScanHandler();

		if (!StringUtils.isEmpty(text)) {
			if (text.startsWith("taskid")) {
				handler = new TaskQrCodeListener();
			} else if (text.toLowerCase().contains("boothid")) {
				handler = new BoothQrCodeHandler();
			} else if (text.contains("appuser=")) {
				handler = new AppUserQrCodeHandler();
			} else if (text.contains("HID=")) {
				handler = new PresenterQrCodeHandler();
			} else {
				handler = new ScanResultRouter();
			}
		}

		handler.handle(this, result.getText(), getConference());

		finish();
	}
}
