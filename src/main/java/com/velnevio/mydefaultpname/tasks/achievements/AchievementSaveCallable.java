/*
 * Saves a batch of achievements and links each to its task. Every record gets the conference's
 * client and event IDs and is written through the owner's dao. It is then set on the task whose ID
 * is its tid, but only if that task has no achievement yet or the current one's status passes
 * StringUtils.isFalseOrEmpty.
 */
package com.velnevio.mydefaultpname.tasks.achievements;

import com.velnevio.mydefaultpname.tasks.TaskDao;
import com.velnevio.mydefaultpname.tasks.TaskData;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;

import java.util.concurrent.Callable;

final class AchievementSaveCallable implements Callable<Void> {

	final AchievementDao owner;
	
	final Iterable objects;
	
	AchievementSaveCallable(AchievementDao dao, Iterable objects) {
		owner = dao;
		this.objects = objects;
	}
	
	@Override
	public final Void call() throws Exception {
		TaskDao daoTasks = new TaskDao(owner.appContext, owner.getConference());
		
		for (AchievementData s : (Iterable<AchievementData>) objects) {
			s.setAppClientID(owner.getConference().getClientId());
			s.setAppEventID(owner.getConference().getEventId());
			
			owner.dao.createOrUpdate(s);
			
			// Add to corresponding Task if it exists
			TaskData t = null;
			try {
				t = daoTasks.getTaskById(s.getTid());
				
				if (t.getAchievement() == null 
						|| StringUtils.isFalseOrEmpty(t.getAchievement().getStatus())) {
					t.setAchievement(s);
					daoTasks.saveTask(t);
				}
			} catch (Exception e) {
				// Any failure in the task lookup or task save is logged to Crashlytics, and the
				// loop goes on with the next achievement.
				Crashlytics.log("Task for Achievement tid does not exist: " + s.getTid());
				Crashlytics.logException(e);
			} 
		}
		
		daoTasks.close();
		
		return null;
	}
}
