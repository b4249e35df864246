/*
 * Shows one quiz task and records the user's answer. onCreate reads the task from the launching
 * intent, opens three DAOs and fills the screen: the logo, instructions, question, one radio
 * button per answer, the cancel and submit labels, and an optional booth button in the footer.
 * submitAnswer reads the checked answer and updates or creates the task's achievement. It saves
 * both records, shows a points total when the answer counts as done, then queues a sync record and
 * closes the screen. onCreate must run first because submitAnswer uses the task, the radio group,
 * taskText and the DAOs it sets up, and onDestroy closes those DAOs.
 */
package com.velnevio.mydefaultpname.tasks;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementDao;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class TaskDisplayActivity extends BaseActivity {
	
	TaskData task = null;
	/**
	 * Answers are added in array order, so a radio button's child index is the position of its
	 * answer in the split answers string.
	 */
	RadioGroup RBoptions = null;
	
	TaskDao taskDao = null;
	/**
	 * Supplies screen text by field number: 6 and 7 are the cancel and submit labels, 10 is the
	 * points message with an XXX placeholder, 11 is shown for a wrong answer and 16 when nothing
	 * is selected.
	 */
	TaskMessageException taskText = null;
	AchievementDao achievementDao = null;
	SyncDataDao syncDao = null;

	@Override
	protected final void setupActionBar() {}

	/**
	 * Records the selected answer as an achievement attempt and queues it for sync.
	 */
	static void submitAnswer(TaskDisplayActivity activity) {
		// When no radio button is checked the id is -1; the user only gets a toast and the screen
		// stays open.
		if (activity.RBoptions.getCheckedRadioButtonId() != -1) {
			int checkedId = activity.RBoptions.getCheckedRadioButtonId();
			View checked = activity.RBoptions.findViewById(checkedId);
			int index = activity.RBoptions.indexOfChild(checked);
			// The button text is compared literally with task.getCorrect(), so the stored correct
			// answer must match one split answer exactly.
			String answer = (String) ((RadioButton) activity.RBoptions.getChildAt(index)).getText();
			AchievementData achievement;
			// A first attempt gets attempts "1" and an id made of a random int plus "a", such as
			// "-48213a". A later attempt parses the stored count and adds one, so "2" becomes "3";
			// an unreadable count resets to 1.
			if (activity.task.getAchievement() == null) {
				achievement = new AchievementData();
				achievement.setAppClientID(activity.task.getAppClientID());
				achievement.setAppEventID(activity.task.getAppEventID());
				achievement.setTid(activity.task.getId());
				achievement.setAtmpts("1");
				achievement.setId(new Random().nextInt() + "a");
			} else {
				achievement = activity.task.getAchievement();
				int attempts = 1;
				try {
					attempts = Integer.valueOf(achievement.getAtmpts()).intValue() + 1;
				} catch (NumberFormatException e) {
					//unreadable attempt count, start again at one
				}
				achievement.setAtmpts(String.valueOf(attempts));
			}
			if (answer.equals(activity.task.getCorrect())) {
				achievement.setStatus("1");
			} else {
				// A wrong answer leaves the status unchanged, stamps failedTime with
				// elapsedRealtime and saves the task before the shared save below.
				activity.task.setFailedTime("" + SystemClock.elapsedRealtime());
				activity.taskDao.saveTask(activity.task);
				Toast.makeText(activity, activity.taskText.getField(11), Toast.LENGTH_LONG).show();
			}
			try {
				// The achievement is saved before it is attached to the task, so the saved task
				// refers to a stored achievement. On failure, the sync and finish steps are
				// skipped.
				activity.achievementDao.save(achievement);
				activity.task.setAchievement(achievement);
				activity.taskDao.saveTask(activity.task);
			} catch (SQLException e) {
				Crashlytics.log("Sql exception when setting achievement");
				Crashlytics.logException(e);
				activity.handleDatabaseError();
				return;
			}
			if (StringUtils.isYes(achievement.getStatus())) {
				//sum the points of all completed tasks
				HashMap<String, String> fields = new HashMap<>();
				int total = 0;
				try {
					// An empty filter map is passed. Only tasks whose achievement status is
					// exactly "1" add points.
					for (TaskData other : activity.taskDao.getTasksByFilter(fields)) {
						if (other.getAchievement() != null && "1".equals(other.getAchievement().getStatus())) {
							double current = total;
							try {
								// The running total is kept as an int, so each addition truncates:
								// 10 plus "2.5" gives 12, and another "2.5" gives 14.
								total = (int) (current + Double.parseDouble(other.getPoints()));
							} catch (Exception e) {
								//tasks without valid points add nothing
							}
						}
					}
				} catch (SQLException e) {
					//show the points counted so far
				}
				Toast.makeText(activity, Html.fromHtml(activity.taskText.getField(10).replace("XXX", String.valueOf(total))), Toast.LENGTH_LONG).show();
			}
			AccountDetails details = activity.getAccountDetails();
			TaskData task = activity.task;
			SyncData syncData = new SyncData();
			// The post data is account id, event id, client id, task id, answer and 1 or 0, joined
			// by "@@@", for example "A@@@E@@@C@@@7@@@Blue@@@1". Answers come from splitting on
			// "@@@", so they cannot contain the separator.
			syncData.setDataId("" + task.getId());
			syncData.setDataType("TaskData");
			List<Object> values = new ArrayList<>();
			values.add(details.getAccountID());
			values.add(task.getAppEventID());
			values.add(task.getAppClientID());
			values.add(task.getId());
			values.add(answer);
			if (answer.equals(task.getCorrect())) {
				values.add("1");
			} else {
				values.add("0");
			}
			syncData.setPostData(TextUtils.join("@@@", values));
			activity.syncDao.addData(syncData);
			// The record is stored through syncDao before startSync is given it. finish then
			// closes the screen.
			Navigator.startSync(activity.getApplicationContext(), syncData);
			activity.finish();
		} else {
			Toast.makeText(activity, activity.taskText.getField(16), Toast.LENGTH_LONG).show();
		}
	}

	@Override 
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.task_display);
	  
	  // Every later step dereferences task, so the intent must carry a TaskData under "taskExtra".
	  task = (TaskData) getIntent().getSerializableExtra("taskExtra");
	  
	  // All three DAOs use the current conference and stay open until onDestroy.
	  taskDao = new TaskDao(this, getConference());
	  achievementDao = new AchievementDao(this, getConference());
	  syncDao = new SyncDataDao(this, getConference());
	  
	  ImageView taskImage = (ImageView) findViewById(R.id.task_display_logo);
	  TextView taskInstructions = (TextView) findViewById(R.id.task_instructions);
	  TextView taskQuestion = (TextView) findViewById(R.id.question_text);
	  
	  imageLoader.displayImage(taskImage, task.getLogo());
	  
	  //Set the instructions
	  TextViewUtils.setTextOrHide(taskInstructions, task.getInstructions(), task.getInstructions(), View.GONE);
	  taskQuestion.setText(task.getQuestion());
	  
	  //radioButtons for quiz task
	  RBoptions = (RadioGroup) findViewById(R.id.radiobuttons);
		
	  // For example, "Red@@@Blue" produces two radio buttons.
	  String[] answers = task.getAnswers().split("@@@");
	  
	  // One LayoutParams instance is shared by every answer button, each with a 20 px bottom
	  // margin.
	  RadioGroup.LayoutParams paramsRB = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
	  paramsRB.bottomMargin = 20;
	  
	  for(int i=0;i<answers .length;i++) {
		  RadioButton rb = new RadioButton(this);
		  rb.setText(answers[i]);
		  rb.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.standard_text_small));
		  rb.setTextColor(getResources().getColor(R.color.white));
		  rb.setLayoutParams(paramsRB);
		  RBoptions.addView(rb, i);
	  }
	  
	  // This must be built before the cancel and submit labels are set and before any submit.
	  taskText = new TaskMessageException(getConfigInfo().getTasksText());
	  
	  //Set methods for the buttons - submit and cancel
	  TextView cancelTV = (TextView) findViewById(R.id.cancelTV);
	  cancelTV.setText(Html.fromHtml("<b>" + taskText.getField( 6 ) + "</b>"));
	  cancelTV.setOnClickListener(new FinishClickListener(this));
	  
	  TextView submitTV = (TextView) findViewById(R.id.submitTV);
	  submitTV.setText(Html.fromHtml("<b>" + taskText.getField( 7 ) + "</b>"));
	  submitTV.setOnClickListener(new ScanClickListener(this));
	  
	  
	  //Find the linear layout for adding icons
	  LinearLayout icons = (LinearLayout) findViewById(R.id.task_icons);
	  //We need to determine which icons to show
	  
	  if(StringUtils.hasText(task.getExid())) {
		  findViewById(R.id.task_footer).setVisibility(View.VISIBLE);
		  // All five buttons look up the same booth and have layout weight 1. Making four of them
		  // INVISIBLE keeps their space, so the visible third button sits centred in a fifth of
		  // the row.
		  View one = createBoothButton(task.getExid());
		  View two = createBoothButton(task.getExid());
		  View three = createBoothButton(task.getExid());
		  View four = createBoothButton(task.getExid());
		  View five = createBoothButton(task.getExid());
		  // Every call queries the same id, so if the first button is null the others are null
		  // too, and the footer is hidden below.
		  if(one != null) {

			  //only the third button is shown, the others are invisible placeholders
			  one.setVisibility(View.INVISIBLE);
			  two.setVisibility(View.INVISIBLE);
			  four.setVisibility(View.INVISIBLE);
			  five.setVisibility(View.INVISIBLE);
			  
			  if(one != null) {
				  icons.addView(one);
			  }
			  if(two != null) {
				  icons.addView(two);
			  }
			  if(three != null) {
				  icons.addView(three);
			  }
			  if(four != null) {
				  icons.addView(four);
			  }
			  if(five != null) {
				  icons.addView(five);
			  }
			  // Returning here skips the code below that hides the footer.
			  return;
		  }
	  }
	  //no booths  
	  findViewById(R.id.task_footer).setVisibility(View.GONE);
	}
	
	/**
	 * Looks up the booth by id through an ORMLite DAO. It returns null when no row matches, or
	 * after handleDatabaseError when the query throws. Otherwise it returns an image button that
	 * opens the booth.
	 */
	private View createBoothButton(String boothId) {
		try {
			BoothData booth = database.<Dao<BoothData, String>, BoothData>getDao( BoothData.class ).queryForId( boothId );
			if (booth == null) { return null; }
			BoothClickListener booth_listener = new BoothClickListener(this,booth);
			ImageButton button = new ImageButton(this);
			button.setImageResource(R.drawable.menu2exhibitors);
			button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
			button.setPadding(5, 0, 5, 0);
			button.setClickable(true);
			button.setOnClickListener(booth_listener);
			button.setScaleType(ImageView.ScaleType.FIT_CENTER);
			button.setAdjustViewBounds(true);
			// setBackground is used on Jelly Bean and later; earlier versions fall back to the
			// older setBackgroundDrawable.
			if(DeviceUtils.hasJellyBean())
				button.setBackground(getResources().getDrawable(R.drawable.image_button_selection));
			else
				button.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_button_selection));
			return button;
		} catch (SQLException e) {
			handleDatabaseError();
			return null;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The three DAOs opened in onCreate are closed before the superclass teardown.
		taskDao.close();
		achievementDao.close();
		syncDao.close();
		super.onDestroy();
	}

}
