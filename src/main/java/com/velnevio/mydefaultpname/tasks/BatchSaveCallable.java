package com.velnevio.mydefaultpname.tasks;

import java.util.concurrent.Callable;

/**
 * Callable object used for save tasks in a batch.
 */
final class BatchSaveCallable implements Callable {

    /**
     * Owner of this batch save task.
     */
    final TaskDao owner;
    
    /**
     * Items to be saved.
     */
    final Iterable tasks;
    
    /**
     * Constructor.
     * @param owner owner of this batch save callable
     * @param tasks items to save
     */
    BatchSaveCallable(final TaskDao owner, final Iterable tasks) {
        this.owner = owner;
        this.tasks = tasks;
    }
    
    @Override
    public final Object call() throws Exception {
        for (Object o : tasks) {
            TaskData task = (TaskData) o;
            
            // check to see if the task already exists.  If it does, we don't want to clobber the completion status of it.
            TaskData t = (TaskData) owner.dao.queryForSameId(task);
            if (t != null) {
            	task.setAchievement(t.getAchievement());
            	task.setFailedTime(t.getFailedTime());
            }
            
            task.setAppClientID(owner.getConference().getClientId());
            task.setAppEventID(owner.getConference().getEventId());
            owner.dao.createOrUpdate(task);
        }
        return null;
    }

}
