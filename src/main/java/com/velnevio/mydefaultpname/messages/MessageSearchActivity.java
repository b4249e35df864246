/*
 * Searchable, filterable list of the account's messages with pull-to-refresh. filterItems builds a
 * QueryParams from the search text, the bookmark toggle, the All/Unread/Read choice and the
 * account's client and event IDs, and stores the result in messages. displayResults then wraps
 * that field in a MessageAdapter. Pull-to-refresh asks Navigator for download 14; when a
 * SecondaryIntHolder with value 14 reaches onEvent, the event is consumed and RefreshRunnable
 * reruns the filter on the UI thread and stops the spinner.
 */
package com.velnevio.mydefaultpname.messages;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.filters.FilterBarBuilder;
import com.velnevio.mydefaultpname.holders.SecondaryIntHolder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageSearchActivity extends SearchListActivity implements SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener  {

	ArrayAdapter adapter = null;
	List<MessageData> messages = null;
	MessageDao messageDao = null;

	/**
	 * 0 shows all messages, 1 only unread and 2 only read; onCheckedChanged sets it from the
	 * filter bar.
	 */
	int filterIndex = 0;
	
	SwipeRefreshLayout refreshLayout = null;	

	private StringRecord labels = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		messageDao = new MessageDao(this);
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		
		// LinkedHashMap keeps the options in the order All, Unread, Read; each label maps to
		// itself, and onCheckedChanged compares the checked button's tag against these same
		// strings.
		Map<String, String> options = new LinkedHashMap<>(3);
		options.put(getString(R.string.all), getString(R.string.all));
		options.put(getString(R.string.unread), getString(R.string.unread));
		options.put(getString(R.string.read), getString(R.string.read));
		new FilterBarBuilder(this)
				.setHomeScreenVersion(getConfigInfo().getHomeScreenVersion())
				.setNavFgColor(getConfigInfo().getNavFgColor())
				.setNavBgColor(getConfigInfo().getNavBgColor())
				.setListener(this)
				.setHolder(findViewById(R.id.holder))
				.setFilterHolder((ViewGroup) findViewById(R.id.footer_filter_holder))
				.setOptions(options)
				.build().show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		messageDao.close();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.message_search;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected final CharSequence getTitleText() {
		return "Messages";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Navigator.openMessage(this, messages.get(position));
	}
	
	@Override
	public final boolean hasSearchBox() {return true;}


	@Override
	public final boolean hasBookmarkFilter() {return true;}

	
	
	@Override
	public final List filterItems(CharSequence searchText) {
		QueryParams query = new QueryParams();
		query.orderBy("sentUnixTimeStamp DESC");
		
		// bookmarkFiltered comes from the base class's bookmark filter, which hasBookmarkFilter
		// turns on.
		if (bookmarkFiltered) {
			query.addEquals("bookmarked", "1");
		}
		
		// The search text is matched against either the title or the msg column.
		if (StringUtils.hasText(searchText)) {
			query.addOrLike("title", searchText.toString())
			.addOrLike("msg", searchText.toString());
		}
		
		// viewed holds "0" or "1" (MessageView writes "1" when a message is opened), so index 1
		// keeps unread and index 2 keeps read messages; index 0 adds no condition.
		if (filterIndex == 1) {
			query.addEquals("viewed", "0");
		} else if (filterIndex == 2) {
			query.addEquals("viewed", "1");
		}
		
		// Limits results to the signed-in account's client and event, so messages stored for other
		// events are left out.
		query.addEquals("appClientID", getAccountDetails().getAppClientID())
				.addEquals("appEventID", getAccountDetails().getAppEventID());
		
		// Kept in the field because displayResults, onItemClick and the adapter all read messages,
		// not a returned list.
		messages = messageDao.query2(query);
		return messages;
	}

	
	@Override
	public final void displayResults(List results) {
		// The adapter receives the same list object that filterItems stored, so positions match
		// onItemClick.
		adapter = new MessageAdapter(this, messages, messageDao, imageLoader);
		setListAdapter(adapter);
	}
	
	/*
	 * Handles a pull to refresh by starting the message sync
	 */
	@Override
	public final void onRefresh() {
		// This only starts the download; the list is refreshed when a SecondaryIntHolder with
		// value 14 reaches onEvent.
		Navigator.requestDownload(getConference().getEventId(), 14);
	}

	@Override
	protected final void setupActionBar() {
		labels = new StringRecord(getConfigInfo().getLabels());
		
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle("Messages");
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("Default"));
	}
	
	@Override
	public void onEvent(SecondaryIntHolder event) {
		final int index = event.getValue();

		switch (index) {
		case 14:
			// Cancelling delivery stops EventBus from passing this event on to lower-priority
			// subscribers.
			de.greenrobot.event.EventBus.getDefault().cancelEventDelivery(event);
			// onEvent may run on the posting thread, so the list update and the spinner reset are
			// posted to the UI thread.
			runOnUiThread(new RefreshRunnable(this));
			break;
		
		default:
			super.onEvent(event);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checked button's tag holds the option label; a tag that matches none of the three
		// leaves filterIndex as it was.
		String labelIdString = (String) group.findViewById(checkedId).getTag();
		
		if (labelIdString.equals(getString(R.string.all))) {
			filterIndex = 0;
		} else if (labelIdString.equals(getString(R.string.unread))) {
			filterIndex = 1;
		} else if (labelIdString.equals(getString(R.string.read))) {
			filterIndex = 2;
		}
		
		// Reruns the current search text so that the new filter takes effect at once.
		runFilter(filterText);
		
	}
}
