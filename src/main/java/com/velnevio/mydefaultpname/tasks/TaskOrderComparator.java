/*
 * Orders tasks ascending by their order text, numerically when both values parse as doubles, with
 * a fallback otherwise.
 */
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
			// "2" versus "10" compares as 2.0 against 10.0, giving -1 where a string comparison
			// would not.
			ans = Double.compare(Double.parseDouble(task1.getOrder()),
					Double.parseDouble(task2.getOrder()));
		} catch (NumberFormatException e) {
			boolean numeric1 = isNumeric(task1.getOrder());
			boolean numeric2 = isNumeric(task2.getOrder());
			if (numeric1 != numeric2) {
				// If only one order parses, the non-numeric one sorts first: "abc" versus "3"
				// gives -1.
				ans = numeric1 ? 1 : -1;
			} else {
				ans = task1.getOrder().compareTo(task2.getOrder());
			}
		}

		return ans;
	}

	private static boolean isNumeric(String value) {
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
