package com.velnevio.mydefaultpname.home;

import java.util.concurrent.Callable;

/**
 * Saves a batch of {@link HomeScreenWidget}s.
 * <p>
 *     Executed via {@link com.j256.ormlite.dao.Dao#callBatchTasks(java.util.concurrent.Callable)}.
 * </p>
 */
final class WidgetSaveTask implements Callable {
	
	private final HomeScreenWidgetDao owner;
	private final Iterable widgets;
	
	
	/**
	 *
	 * @param owner instance to which this callable is attached.
	 * @param widgets chunk of widgets to be saved via this task.
	 */
	WidgetSaveTask(HomeScreenWidgetDao owner,
					Iterable widgets) {
		this.owner = owner;
		this.widgets = widgets;
	}
	
	
	@Override
	public Object call() throws Exception {
		for (HomeScreenWidget widget : (Iterable<HomeScreenWidget>) widgets) {
			owner.dao.createOrUpdate(widget);
		}
		
		return null;
	}
}
