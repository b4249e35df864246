/*
 * Renders the rows of a task list. getView inflates task_list_row only when there is no row to
 * recycle, caches its child views in a TaskViewHolder stored as the view tag, and then rebinds
 * them for the task at each position. A won task, whose achievement status is yes, shows the
 * completed badge and its points with one label. Any other task shows the plain points block. The
 * title and the new flag are shown or hidden per task, and row labels come from the
 * TaskMessageException fields passed in.
 */
package com.velnevio.mydefaultpname.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.impl.FadeInImageListener;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Built through the ArrayAdapter constructor that takes no list, so the parent's own item list
 * stays empty; getItem and getCount are overridden to read the tasks field instead.
 */
public final class TaskListAdapter extends ArrayAdapter {

	Context context;
	List<TaskData> tasks = null;
	ImageLoader imageLoader = null;
	AccountDetails account = null;
	LayoutInflater inflater = null;
	TaskMessageException taskStrings = null;

	@Override
	public final Object getItem(int position) {
		return tasks.get(position);
	}

	public TaskListAdapter(Context context, List<TaskData> tasks,
			ImageLoader imageLoader, TaskMessageException taskStrings) {
		super(context, R.layout.task_list_row);
		this.context = context;
		this.tasks = tasks;
		this.imageLoader = imageLoader;
		account = EventScribeApplication.getAccountDetails();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.taskStrings = taskStrings;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView logo;
		TextView titleText;
		ImageView isNewFlag;

		ImageView completedFlag;
		TextView pointsText;
		TextView pointsLabel;
		RelativeLayout pointsCompletedHolder;
		RelativeLayout pointsHolder;
		TextView pointsCompletedTV;

		// A null convertView means there is no row to recycle, so one is inflated and its views
		// are looked up once; otherwise the views cached in its tag are reused.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.task_list_row, parent, false);

			// Logo
			logo = (ImageView) convertView.findViewById(R.id.task_row_icon);

			// Title
			titleText = (TextView) convertView.findViewById(R.id.list_content);

			// isNew flag
			isNewFlag = (ImageView) convertView.findViewById(R.id.is_new_flag);

			// completed flag
			completedFlag = (ImageView) convertView.findViewById(R.id.completed);

			// Points
			pointsText = (TextView) convertView.findViewById(R.id.points);

			pointsCompletedHolder = (RelativeLayout) convertView
					.findViewById(R.id.points_completed_holder);
			pointsHolder = (RelativeLayout) convertView
					.findViewById(R.id.points_holder);

			// Points label
			pointsLabel = (TextView) convertView.findViewById(R.id.points_label);

			// Points Completed
			pointsCompletedTV = (TextView) convertView
					.findViewById(R.id.points_completed);

			TaskViewHolder taskViewHolder = new TaskViewHolder();
			taskViewHolder.titleText = (titleText);
			taskViewHolder.logo = (logo);
			taskViewHolder.isNewFlag = (isNewFlag);
			taskViewHolder.completedFlag = (completedFlag);
			taskViewHolder.pointsText = (pointsText);
			taskViewHolder.pointsLabel = (pointsLabel);
			taskViewHolder.pointsCompletedHolder = (pointsCompletedHolder);
			taskViewHolder.pointsHolder = (pointsHolder);
			taskViewHolder.pointsCompletedTV = (pointsCompletedTV);

			// The else branch casts this tag back, so every inflated row must get its holder here.
			convertView.setTag(taskViewHolder);

		} else {
			TaskViewHolder taskViewHolder = (TaskViewHolder) convertView
					.getTag();
			logo = taskViewHolder.logo;
			titleText = taskViewHolder.titleText;
			isNewFlag = taskViewHolder.isNewFlag;
			completedFlag = taskViewHolder.completedFlag;
			pointsLabel = taskViewHolder.pointsLabel;
			pointsText = taskViewHolder.pointsText;
			pointsHolder = taskViewHolder.pointsHolder;
			pointsCompletedHolder = taskViewHolder.pointsCompletedHolder;
			pointsCompletedTV = taskViewHolder.pointsCompletedTV;
		}

		final TaskData task = tasks.get(position);

		// Set the logo
		imageLoader.displayImageWithListener(logo, task.getLogo(), new FadeInImageListener());

		// If the task was won
		if (task.getAchievement() != null
				&& StringUtils.isYes(task.getAchievement().getStatus())) {
			// Won branch: for example, points "10" reads as "10 " followed by the label from field
			// 14, shown in the completed block.
			imageLoader.displayImage(completedFlag,
					"drawable://2130837934");
			pointsCompletedTV.setText(task.getPoints() + " "
					+ taskStrings.getField(14));
			// Each branch sets the visibility of both holders because a recycled row keeps the
			// state of the task it showed before; INVISIBLE keeps the hidden block's space in the
			// layout.
			pointsHolder.setVisibility(View.INVISIBLE);
			pointsCompletedHolder.setVisibility(View.VISIBLE);
		}
		// If the task was not won
		else {
			// Unwon tasks show the raw points string and the label from field 13 in separate
			// views.
			pointsText.setText(task.getPoints());
			pointsLabel.setText(taskStrings.getField(13));
			pointsCompletedHolder.setVisibility(View.INVISIBLE);
			pointsHolder.setVisibility(View.VISIBLE);
		}

		// Title
		if (task.hideTitle()) {
			// GONE, unlike INVISIBLE, removes the title's space when hideTitle is true.
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(task.getTitle());
		}

		// isNew flag
		if ((StringUtils.isYes(task.getIsNewFlag()))) {
			isNewFlag.setVisibility(View.VISIBLE);
		} else {
			isNewFlag.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	@Override
	public final int getCount() {
		// Counts the tasks list rather than the parent's empty list, so the ListView asks for
		// exactly tasks.size() rows.
		return tasks.size();
	}

}
