/*
 * Click handler that starts the task search screen from the clicked view's context, with no
 * extras.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Intent;
import android.view.View;

import com.velnevio.mydefaultpname.tasks.TaskSearchActivity;

final class TasksClickListener implements View.OnClickListener {

    final TasksMenuItem menuItem;

    TasksClickListener(TasksMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // Started directly on the view's context, without the new-task flag Navigator adds for
        // non-Activity contexts.
        v.getContext().startActivity(new Intent(v.getContext(), TaskSearchActivity.class));
    }

}
