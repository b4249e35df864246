/*
 * Shows the exhibitor hub screen: an HTML info block and an hours line, both taken from one config
 * string, then a list of expo schedule rows read from the local database for the current
 * conference. onCreate fills these views once. onResume clears and rebuilds the footer menu icons
 * each time the screen returns. setupActionBar sets the title and the "Expo" banner.
 */
package com.velnevio.mydefaultpname.booths.hub;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class ExhibitorHubActivity  extends BaseActivity {

	BoothData booth = null;
	
	TextView infoView = null;
	LinearLayout scheduleLayout = null;
	TextView hoursView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exhibitor_hub);
		
		infoView = (TextView)findViewById(R.id.hub_info);
		scheduleLayout = (LinearLayout)findViewById(R.id.hub_schedule);
		hoursView = (TextView)findViewById(R.id.hub_hours);
		
		// The expo text must contain at least one "@@@" separator. Part 0 is HTML for the info
		// view and part 1 is plain hours text. Without a separator the array has length 1, and
		// reading index 1 throws ArrayIndexOutOfBoundsException.
		String[] textData = getConfigInfo().getExpoText().split("@@@");
		
		infoView.setText(Html.fromHtml(textData[0]));
		hoursView.setText(textData[1]);
		
		Dao<ExpoScheduleData,Integer> dao = database.getTableDao(ExpoScheduleData.class);
        QueryBuilder<ExpoScheduleData, Integer> qb = dao.queryBuilder();

        try {
            // Filtering on both client and event ID limits the list to the schedule rows of the
            // conference that is currently open.
            qb.where().eq("appClientID", getConference().getClientId())
                    .and().eq("appEventID", getConference().getEventId());

            PreparedQuery<ExpoScheduleData> pq = qb.prepare();

            List<ExpoScheduleData> results = dao.query(pq);
            
            LayoutInflater inflater = getLayoutInflater();
            int margin = 10;
            for (ExpoScheduleData sched : results) {
            	// Passing false for attachToRoot lets the row take its layout params from
            	// scheduleLayout, while the row itself is added explicitly below.
            	View scheduleView = inflater.inflate(R.layout.exhibitor_hub_schedule, scheduleLayout, false);
            	
            	((TextView)scheduleView.findViewById(R.id.date)).setText(sched.getDate());
            	((TextView)scheduleView.findViewById(R.id.day)).setText(sched.getDay());
            	((TextView)scheduleView.findViewById(R.id.start)).setText(sched.getStart());
            	((TextView)scheduleView.findViewById(R.id.end)).setText(sched.getEnd());
            	
        		scheduleLayout.addView(scheduleView);
        		
            	// Every row, including the last, is followed by a blank view 1 wide and 10 tall
            	// that acts as vertical spacing.
            	View divider = new View(this);
				divider.setLayoutParams(new LinearLayout.LayoutParams(1, margin));
            	scheduleLayout.addView(divider);
            }
        } catch (SQLException e) {
        	// If the query fails, rows already added stay on screen and error handling is left to
        	// the base class.
        	handleDatabaseError();
        }
		
	}
	
    @Override
    public void onResume() {
        super.onResume();

        LinearLayout footerIcons = (LinearLayout) findViewById(R.id.footer_icons);
        String menuKey = "";
        // The footer is cleared first because onResume runs on every return to the screen, and
        // otherwise the icons would pile up.
        footerIcons.removeAllViews();
        ConfigInfo config = getConfigInfo();
        MenuItemBuilder item = new MenuItemBuilder(this).setConference(getConference()).setSubtitle("ExpoHub");
        
        // Each comma-separated key becomes one footer icon, and all of them share one builder with
        // subtitle "ExpoHub". Keys are not trimmed, so "a, b" yields the key " b".
        for (String menuItem : config.getExpoMenu().split(",")) {
            menuKey = menuItem;
            View menuView = MenuViewFactory.getInstance().createView(menuKey, item);
            footerIcons.addView(menuView);
        }
    }
    

    @Override
    protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle("Exhibitor Hub");
		
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("Expo"));
    }
}
