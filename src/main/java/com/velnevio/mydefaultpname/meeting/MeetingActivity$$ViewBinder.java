/*
 * Binds the views of MeetingActivity's layout into its fields and wires the editing controls. Each
 * id is fetched with findRequiredView and cast into the matching field. The date, start-time and
 * end-time fields get touch listeners built from this binder and the target, and the update,
 * delete and cancel buttons get click listeners built the same way. The description strings passed
 * with each lookup name the field and the activity method each view stands for. unbind clears the
 * six view fields only; the listeners stay on the views.
 */
package com.velnevio.mydefaultpname.meeting;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevio.apic2016.R;

public class MeetingActivity$$ViewBinder<T extends MeetingActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs during ButterKnife.bind(this) in MeetingActivity.onCreate, so every field below is set
   * before onCreate reads them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");

    view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'dateClicked'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    // A touch listener rather than a click listener, so the handler sees every MotionEvent;
    // dateClicked opens the picker only on ACTION_UP.
    view.setOnTouchListener(new DateTouchListener(this, target));

    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'timeStartClicked'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view.setOnTouchListener(new StartTimeTouchListener(this, target));

    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'timeEndClicked'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view.setOnTouchListener(new EndTimeTouchListener(this, target));

    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");

    view = finder.findRequiredView(source, R.id.notes, "field 'notes'");
    target.notes = finder.castView(view, R.id.notes, "field 'notes'");

    // The update, delete and cancel buttons are looked up only to attach listeners and are not
    // stored in fields.
    view = finder.findRequiredView(source, R.id.update, "method 'updateClicked'");
    view.setOnClickListener(new UpdateClickListener(this, target));

    view = finder.findRequiredView(source, R.id.delete, "method 'deleteClicked'");
    view.setOnClickListener(new DeleteClickListener(this, target));

    view = finder.findRequiredView(source, R.id.cancel, "method 'cancelClicked'");
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  /**
   * Nulls only the view fields; the touch and click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.startTime = null;
    target.endTime = null;
    target.location = null;
    target.notes = null;
  }
}
