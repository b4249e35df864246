/*
 * Lists either the event's tasks or the player leaderboard on one screen whose mode is
 * leaderboardOption: 0 shows open tasks, 1 completed tasks, 3 player points, and any other value
 * all tasks. Footer buttons 76, 77, 75 and 74 switch the mode through onUrlSelected, which reruns
 * the filter. filterItems loads and sorts the matching list into the tasks or players field, and
 * displayResults builds the header summary and an adapter from that field. Tapping a task opens
 * either the QR scanner or TaskDisplayActivity, and a download event with value 21 redraws the
 * screen.
 */
package com.velnevio.mydefaultpname.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.config.EventJson;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.holders.SecondaryIntHolder;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.UrlCallback;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.qrcodes.ScanPayload;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementDao;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.tasks.players.PlayerDataDao;
import com.velnevio.mydefaultpname.tasks.players.PlayerData;
import com.velnevio.mydefaultpname.tasks.players.PlayerItemFactory;
import com.velnevio.mydefaultpname.utils.DeviceFeatures;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TaskSearchActivity extends SearchListActivity implements SwipeRefreshLayout.OnRefreshListener, UrlCallback {

	ListAdapter listAdapter = null;

	List<TaskData> tasks = null;
	List<AchievementData> achievements = null;

	/**
	 * Static, so it outlives this instance and can still be read when a scan result comes back
	 * after the scanner screen.
	 */
	static TaskData selectedTask = null;
	/**
	 * Mode of the screen: it starts from the intent extra, is kept across recreation by the save
	 * and restore overrides, and changes in onUrlSelected.
	 */
	int leaderboardOption = 0;
	TaskMessageException taskStrings = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		taskStrings = new TaskMessageException(getConfigInfo().getTasksText());
		super.onCreate(savedInstanceState);
		taskDao = new TaskDao(getApplicationContext(), getConference());
		playerDao = new PlayerDataDao(getApplicationContext(), getConference());

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		leaderboardOption = getIntent().getIntExtra("leaderboardOption", 0);

		swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		// Pull-to-refresh is enabled only when a leaderboard URL is configured; request code 21 is
		// the value onEvent(SecondaryIntHolder) waits for before redrawing.
		if (StringUtils.hasText(getConfigInfo().getLeaderboardURL())) {
			Navigator.requestDownload(getConference().getEventId(), 21);
			swipeContainer.setOnRefreshListener(this);
		} else {
			swipeContainer.setEnabled(false);
		}


		footerIcons = (LinearLayout) findViewById(R.id.footer_icons);
		footerIcons.removeAllViews();
		// Footer button codes in display order; the last four are the ones onUrlSelected maps to
		// modes, and the first is replaced by 16 when the poster QR scanner is enabled.
		String[] codes = { "3", "76", "77", "75", "74" };

		if (StringUtils.isYes(getConfigInfo().getPosterQRscanner())) {
			codes[0] = "16";
		}

		final MenuItemBuilder menuItemBuilder = new MenuItemBuilder(this).setConference(getConference()).setMenuHost(this);

		for (String code : codes) {
			footerIcons.addView(MenuViewFactory.getInstance().createView(code,
					menuItemBuilder));
		}

		if (!getAccountDetails().isTasksDownloaded()) {
			Toast.makeText(TaskSearchActivity.this,
					"Event Information is still being downloaded.  Please be patient.",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("leaderboardOption", leaderboardOption);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			// This runs after onCreate, so a saved mode overrides the intent extra read there.
			leaderboardOption = savedInstanceState.getInt(
					"leaderboardOption", 0);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.task_search;
	}


	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	public final boolean hasSearchBox() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View v, int position,
			long id) {

		// The header is considered part of the listAdapter
		if (leaderboardOption == 3) {
			// This adapter doesn't have any onItemClick actions currently
		} else if (position > 0) {
			// Position 0 is the header view, so list position 3 maps to adapter item 2; in mode 3
			// the player rows do nothing on tap.
			Intent i = new Intent(TaskSearchActivity.this,
					TaskDisplayActivity.class);
			selectedTask = (TaskData) listAdapter.getItem(position - 1);

			boolean canClick = true;

			// If the task failed check the time elapsed has been above
			// timeToCompleteTask
			if (selectedTask.getFailedTime() != null
					&& StringUtils.hasText(selectedTask.getTimer())) {
				// The subtraction treats the failed time as an elapsedRealtime reading in
				// milliseconds, and the result is compared with the timer in seconds. For example,
				// failed at 100000 and now 130000 gives 30 s, so a timer of 60 blocks the tap.
				long timeSinceFailed = SystemClock.elapsedRealtime()
						- Long.valueOf(selectedTask.getFailedTime());
				timeSinceFailed /= 1000;
				if (timeSinceFailed < Long.valueOf(selectedTask.getTimer())) {
					canClick = false;
					Toast.makeText(this, taskStrings.getField(11), Toast.LENGTH_LONG)
							.show();
				}
			}

			if (canClick) {
				if (selectedTask.getAchievement() != null
						&& StringUtils.isYes(selectedTask.getAchievement()
								.getStatus())) {
					// A won task only shows a message and is not reopened.
					Toast.makeText(this, taskStrings.getField(17), Toast.LENGTH_LONG)
							.show();
				} else {
					// Tasks that need a QR scan open the scanner first
					if (!selectedTask.getQRScanMode().equals("0")
							&& (!selectedTask.getQRScanMode().equals("2") || !StringUtils
									.isYes(selectedTask.getScanned()))) {
						// Reached when the scan mode is not 0 and is either not 2 or not yet
						// scanned: mode 2 scans only until the task is marked scanned, and any
						// other non-zero mode scans every time.
						if (DeviceFeatures.hasCamera()) {
							String taskName = taskStrings.getField(2);
							Intent scanr = new Intent(this,
									SimpleScannerActivity.class);
							if (taskName != null) {
								scanr.putExtra("titleExtra", taskName);
							}
							startActivity(scanr);
						} else {
							Toast.makeText(TaskSearchActivity.this,
									"A device with a camera is required to use this feature.",
									Toast.LENGTH_LONG).show();
						}
					} else {
						i.putExtra("taskExtra", selectedTask);
						startActivity(i);
					}
				}
			}
		}
	}

	@Override
	public void onEvent(ScanPayload event) {
		// Stops further delivery of this payload to other subscribers and handles it on the UI
		// thread through TaskSearchScanRunnable.
		EventBus.getDefault().cancelEventDelivery(event);

		runOnUiThread(new TaskSearchScanRunnable(this, event));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			String contents = data.getStringExtra("SCAN_RESULT");
			// Takes the text after the first '=', or the whole string when there is none, since
			// indexOf gives -1 and the index becomes 0; for example, "task=42" gives code "42".
			int index = contents.indexOf("=") + 1;
			String code = contents.substring(index);
			code = code.trim();

			// Only results that start with "task" are accepted, and the code must then equal the
			// selected task's trimmed group, id or title.
			if (!contents.startsWith("task")) {
				Toast.makeText(
						this, taskStrings.getField(18),
						Toast.LENGTH_LONG).show();
			} else if (code.equals(selectedTask.getGroup().trim())
					|| code.equals(selectedTask.getId().trim())
					|| code.equals(selectedTask.getTitle().trim())) {
				// Marking the task scanned and saving it lets a mode 2 task open directly on the
				// next tap.
				selectedTask.setScanned("1");
				taskDao.saveTask(selectedTask);
				Intent i = new Intent(TaskSearchActivity.this,
						TaskDisplayActivity.class);
				i.putExtra("taskExtra", selectedTask);
				startActivity(i);
			} else {
				Toast.makeText(
						this, taskStrings.getField(18),
						Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	public final List filterItems(CharSequence filterString) {

		try {
			HashMap<String, String> map = new HashMap<String, String>();

			// Tasks that are not completed yet
			if (leaderboardOption == 0) {
				// Open tasks are those with no achievement or whose status isFalseOrEmpty; the
				// empty map fetches every stored task first.
				List<TaskData> tempTasks = taskDao.getTasksByFilter(map);

				tasks = new ArrayList<TaskData>(tempTasks.size());
				
				for (int x = 0; x < tempTasks.size(); x++) {
					TaskData t = tempTasks.get(x);
					if (t.getAchievement() == null
							|| StringUtils.isFalseOrEmpty(t.getAchievement()
									.getStatus())) {
						tasks.add(t);
					}
				}

			} else
			// Completed tasks
			if (leaderboardOption == 1) {
				// Completed tasks come from achievements with status "1", and their task ids
				// select the tasks.
				map.put("status", "1");
				AchievementDao achDao = new AchievementDao(
						getApplicationContext(), getConference());
				achievements = achDao.queryByColumns(map);
				List<String> ids = new ArrayList<String>();
				for (int y = 0; y < achievements.size(); y++) {
					ids.add(achievements.get(y).getTid());
				}

				tasks = taskDao.getTasksByIds(ids);

				for (int z = 0; z < tasks.size(); z++) {
					TaskData t = tasks.get(z);
					// Attach the matching achievement to tasks missing one
					if (t.getAchievement() == null) {
						// A completed task with no linked achievement is repaired by copying in
						// the achievement with its id and saving it. The throw-and-catch that
						// follows makes Crashlytics record a non-fatal exception with a stack
						// trace even when the repair succeeds.
						Crashlytics.log("Achievement is null for task but it is completed: "
								+ t.getId());
						for (int i = 0; i < achievements.size(); i++) {
							Crashlytics.log("Achs: " + achievements.get(i).getTid()
									+ " tid: " + t.getId());
							try {
								if (achievements.get(i).getTid().equals(t.getId())) {
									t.setAchievement(achievements.get(i));
									taskDao.saveTask(t);
								}
							} catch (Exception ex) {
								// A failure on one achievement, such as a null tid, is logged and
								// the loop moves on.
								Crashlytics.log("Error setting ach: " + ex.getMessage());
							}
						}
						
						try {
							throw new ReportingException(
									"Invalid achievements for tasks");
						} catch (Exception ex) {
							Crashlytics.logException(ex);
						}
					}
				}

			} else
			// Player Points
			if (leaderboardOption == 3) {
				QueryParams searchParamsMap = new QueryParams();
				searchParamsMap.addEquals("appEventID", getConference().getEventId());
				// Mode 3 returns the players sorted by PlayerPointsComparator and leaves tasks
				// unchanged; displayResults then reads the players field.
				players = playerDao.query2(searchParamsMap);

				Collections.sort(players, new PlayerPointsComparator(this));
				return players;
			}

			else
			{
				// Any other mode, including 2 from button 75, lists every task.
				tasks = taskDao.getTasksByFilter(map);
			}

			Collections.sort(tasks, new TaskOrderComparator(this));

		} catch (SQLException e) {
			// On a database error the method still returns the tasks field, which may be null or
			// may hold the previous result.
			handleDatabaseError();
		}

		return tasks;
	}

	@Override
	protected final void setupActionBar() {

		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(taskStrings.getField(0));
	}

	@Override
	public final void onRefresh() {
		Navigator.requestDownload(getConference().getEventId(), 21);
	}

	@Override
	public final void onUrlSelected(String buttonId) {
		// An unknown id leaves the mode unchanged but still reruns the filter with the current
		// text.
		switch (buttonId) {
		case "76":
			leaderboardOption = 0;
			break;
		case "77":
			leaderboardOption = 1;
			break;
		case "75":
			leaderboardOption = 2;
			break;
		case "74":
			leaderboardOption = 3;
			break;
		}

		runFilter(filterText);
	}

	View listHeader = null;
	ListView listView2 = null;
	LayoutInflater inflater = null;
	TaskDao taskDao = null;
	PlayerDataDao playerDao = null;

	/**
	 * Used only for the player rows in mode 3; it caches images in memory and on disk and clears
	 * the view before each load.
	 */
	private ImageOptions displayOptions = new ImageOptionsBuilder()
			.cacheInMemory()
			.cacheOnDisk()
			.resetViewBeforeLoading(true)
			.build();

	List<PlayerData> players = null;

	@Override
	public final void displayResults(List filteredBooths) {

		try {
			boolean addHeader = false;
			// The header is inflated once and added to the ListView only on the first call; later
			// calls just rebind its texts.
			if (listHeader == null) {
				listView2 = (ListView) findViewById(android.R.id.list);
				listHeader = inflater.inflate(R.layout.task_list_header,
						listView2, false);
				addHeader = true;
			}

			ImageView image = (ImageView) listHeader
					.findViewById(R.id.task_logo);
			EventJson eventConfig = getConfigInfo().getEventJson();
			if (eventConfig != null
					&& StringUtils.hasText(eventConfig.getTaskLogoUri())) {
				imageLoader.displayImage(image, eventConfig.getTaskLogoUri());
			} else {
				image.setVisibility(View.GONE);
			}

			TextView tasksCompletedTV = (TextView) listHeader
					.findViewById(R.id.tasksCompletedTV);
			TextView tasksPointsAmtTV = (TextView) listHeader
					.findViewById(R.id.tasksPointsTV);

			HashMap<String, String> map = new HashMap<String, String>();
			// The header summary always counts every stored task, whatever mode the list shows.
			List<TaskData> tasksList = taskDao.getTasksByFilter(map);

			int tasksTotal = tasksList.size();
			int completed = 0;
			int points = 0;

			for (TaskData t : tasksList) {

				// Count completed tasks and their points
				if (t.getAchievement() != null
						&& "1".equals(t.getAchievement().getStatus())) {
					// Only tasks with status exactly "1" count. Points are added as doubles into
					// an int, so "5", "10" and "2.5" give 17, and unparsable points add nothing
					// while the task is still counted.
					completed++;
					try {
						Double pVal = Double.parseDouble(t.getPoints());
						points += pVal.doubleValue();
					} catch (Exception ex) {
					}
				}

				try {
					Double.parseDouble(t.getPoints());

				} catch (Exception ex) {

				}
			}

			// For example, 3 completed out of 10 shows a bold "3 / 10" followed by the label from
			// field 12.
			tasksCompletedTV.setText(Html.fromHtml("<b>" + completed + " / "
					+ tasksTotal + "</b> " + taskStrings.getField(12)));
			tasksPointsAmtTV.setText(Html.fromHtml("<b>" + points + "</b> "
					+ taskStrings.getField(13)));

			TextView directions = (TextView) listHeader
					.findViewById(R.id.tasksDirectionsTV);
			directions.setText(taskStrings.getField(1));

			if (addHeader) {
				listView2.addHeaderView(listHeader);
			}

			// Player Points Listable adapter
			if (leaderboardOption == 3) {
				// The adapter is rebuilt on every call from the list that filterItems last stored:
				// players in mode 3 and tasks otherwise.
				listAdapter = new ESListableAdapter<PlayerData>(this,
						R.layout.leaderboard_row_new, players,
						new PlayerItemFactory(getConference()),
						imageLoader, displayOptions);
			} else {
				listAdapter = new TaskListAdapter(this, tasks, imageLoader, taskStrings);
			}

			setListAdapter(listAdapter);

		} catch (SQLException e) {
			handleDatabaseError();
		}

	}

	@Override
	protected void onDestroy() {
		// The DAOs opened in onCreate are closed here, before the base class's teardown.
		taskDao.close();
		playerDao.close();
		super.onDestroy();
	}

	SwipeRefreshLayout swipeContainer = null;
	LinearLayout footerIcons = null;

	@Override
	public void onEvent(SecondaryIntHolder nu) {
		// Value 21 matches the download requested in onCreate and onRefresh; it is consumed here
		// and redrawn on the UI thread, and any other value goes to the base handler.
		if (nu.getValue() == 21) {
			EventBus.getDefault().cancelEventDelivery(nu);
			runOnUiThread(new TaskSearchRefreshRunnable(this));
		} else {
			super.onEvent(nu);
		}
	}

	// Opens the selected task when the scanned code matches its group, id or title
	void onTaskCodeScanned(String code) {
		// Only the task's fields are trimmed here, so a code with surrounding spaces fails the
		// match; on a match the task is saved as scanned before TaskDisplayActivity opens.
		if (code.equals(selectedTask.getGroup().trim())
				|| code.equals(selectedTask.getId().trim())
				|| code.equals(selectedTask.getTitle().trim())) {
			selectedTask.setScanned("1");
			taskDao.saveTask(selectedTask);
			Intent i = new Intent(this, TaskDisplayActivity.class);
			i.putExtra("taskExtra", selectedTask);
			startActivity(i);
		} else {
			Toast.makeText(
					this, taskStrings.getField(18),
					Toast.LENGTH_LONG).show();
		}
	}

}
