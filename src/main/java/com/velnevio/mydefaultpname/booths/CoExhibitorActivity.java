/*
 * Shows one booth's logo, company name, optional booth number and a sorted list of its
 * co-exhibitors. The booth arrives as a serializable intent extra that start writes and onCreate
 * reads back, and onCreate then fills the bound views.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.image.impl.FadeInImageListener;

import java.util.Collections;
import java.util.List;

public class CoExhibitorActivity extends BaseActivity {
	
	BoothData booth;
	@Bind(R.id.booth_logo_iv) ImageView logo;
	@Bind(R.id.company_name_tv) TextView companyName;
	@Bind(R.id.booth_number_tv) TextView boothNumber;
	@Bind(android.R.id.list) ListView coExhibitors;
	
	/**
	 * The extra key here must match the one read in onCreate.
	 */
	public static void start(Context context, BoothData booth) {
		Intent intent = new Intent(context, CoExhibitorActivity.class);
		intent.putExtra("boothDataExtra", booth);
		context.startActivity(intent);
	}
	
	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The bound views are used after this call, so it has to come first.
		setContentLayout(R.layout.co_exhibitor_display);
		
		// Assumes the extra is present; a missing one leaves booth null, and the next line throws.
		booth = (BoothData)getIntent().getSerializableExtra("boothDataExtra");
		
		if (booth.hasLogo()) {
			imageLoader.displayImageWithListener(logo, booth.getBitmapURL(), new FadeInImageListener());
			// Only a booth with a logo gets the click listener on it; otherwise the logo view is
			// removed.
			logo.setOnClickListener(new CoExhibitorWebsiteClickListener(this));
		} else {
			logo.setVisibility(View.GONE);
		}
		
		companyName.setText(booth.getCompanyName());
		if (getConfigInfo().showExBooths()) {
			boothNumber.setText("Booth " + booth.getCompanyBoothNumber());
		} else {
			boothNumber.setVisibility(View.GONE);
		}
		
		CoExhibitorList coList = booth.getCoExhibitors();
		
		if (coList != null) {
			if (coList.getCoExhibitors() != null) {
				List<CoExhibitor> exhibitors = coList.getCoExhibitors();
				// Sorts the booth's own list in place by CoExhibitor's natural order, before the
				// adapter and click listener receive it.
				Collections.sort(exhibitors);
				
				CoExhibitorAdapter adapter = new CoExhibitorAdapter(this, exhibitors, imageLoader);
				coExhibitors.setAdapter(adapter);
				coExhibitors.setOnItemClickListener(new CoExhibitorItemClickListener(this, adapter));
			}
		}
	}
	
}
