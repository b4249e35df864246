package com.velnevio.mydefaultpname.managecontent;

import android.content.DialogInterface;
import android.content.Intent;

import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.service.CleanDataService;

/**
 * Runs the chosen clean-up option for an app: clearing its data (which also
 * removes the app from the list), deleting its large files, or opening its
 * content.
 * 
 */
final class DeleteDataClickListener implements DialogInterface.OnClickListener {

	final SearchContentAppsActivity activity;
	final AppInfo info;
	
	public DeleteDataClickListener(SearchContentAppsActivity activity, AppInfo info){ 
		this.activity = activity;
		this.info = info;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		if(which == 0){
			activity.adapter.remove(info);
			activity.adapter.notifyDataSetInvalidated();
			Intent intent = new Intent(activity, CleanDataService.class);
			intent.putExtra("eventIdExtra", info.getEventID());
			activity.startService(intent);
		}else if(which == 1){
			Intent intent = new Intent(activity, DeleteLargeFilesService.class);
			intent.putExtra("eventIdExtra", info.getEventID());
			activity.startService(intent);
		}else if(which == 2){
			Navigator.showManageContent(activity, info.getEventID());
		}
		dialog.dismiss();
	}
	
}
