package com.velnevio.mydefaultpname.tasks;

import java.util.Comparator;

public final class TaskOrderComparator implements Comparator {
	
	final TaskSearchActivity activity;
	
	public TaskOrderComparator(TaskSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final int compare(Object object1, Object object2) {
		TaskData task1 = (TaskData) object1;
		TaskData task2 = (TaskData) object2;

		return compareOrder(task1, task2);
	}

	private static int compareOrder(TaskData task1, TaskData task2) {
		int ans;
		try {
			ans = Double.compare(Double.parseDouble(task1.getOrder()),
					Double.parseDouble(task2.getOrder()));
		} catch (NumberFormatException e) {
			ans = -1;
		}

		return ans;
	}
}
