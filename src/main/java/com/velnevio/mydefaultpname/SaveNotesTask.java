package com.velnevio.mydefaultpname;

import android.os.AsyncTask;

import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

/**
 * This performs the save in the background so that the user
 * can continue to draw without interruption from the database. 
 *
 */
public final class SaveNotesTask extends AsyncTask<Object, Void, LinkedList<CoordsData>> {
	
	private final DrawSlideActivity activity;
	
	NotesData notes = null;
	LinkedList<CoordsData> segments = null;
	
	
	volatile boolean changed = false;
	
	public SaveNotesTask(DrawSlideActivity activity, LinkedList seg, NotesData note) {
		super();
		this.activity = activity;
		this.segments = seg;
		this.notes = note;
	}

	@Override
	protected LinkedList<CoordsData> doInBackground(Object... unused) {
		return saveSegments();
	}

	@Override
	protected void onPostExecute(LinkedList<CoordsData> result) {
		
		if (changed) {

		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {

	}
	
	/**
	 * Queries the database for all segments associated with this NotesData
	 * entry, then saves the segments on the canvas. This algorithm first checks
	 * if the segments on the canvas and the segments in the database are identical.
	 * If they are identical, no segments are written. If any members
	 * of the set differ, then the stored segments will be deleted from the database and
	 * a new set of segments will be recreated, and the notes are queued for syncing.
	 */
	private LinkedList<CoordsData> saveSegments() {
		Dao<CoordsData, Integer> cdm = activity.database.getTableDao(CoordsData.class);
		Dao<NotesData, Integer> ndm = activity.database.getTableDao(NotesData.class);
		
		changed = false;
		
		List<CoordsData> temp = activity.loadSegments(notes);

		if(segments.size() != temp.size()){
			changed = true;
		}else{
			for(int i = 0;i<segments.size();i++){
				if((temp.get(i).getId()!=segments.get(i).getId())){
					changed = true;
					break;
				}
			}
		}
		
		if (changed) {

			try {
				cdm.callBatchTasks(new DeleteCoordsCallable(this, temp, cdm));
			} catch (SQLException e) {
			} catch (Exception e) {
			}
			
			try {
				cdm.callBatchTasks(new CreateCoordsCallable(this, cdm));
				activity.syncNotes(notes);
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		try {
			ndm.update(notes);
		} catch (SQLException e) {
		}
		
		return new LinkedList<CoordsData>(activity.loadSegments(notes));
	}
}
