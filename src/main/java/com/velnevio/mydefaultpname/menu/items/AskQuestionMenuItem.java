package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

/**
 * If Poster, opens browser and displays question page on event site.
 * If Attendee, opens up a native email that populates the to field with the
 * ScheduleContacts email.
 *
 */
public final class AskQuestionMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.ask_question);
    }

    @Override
    public int getIconResId() {
        return R.drawable.menu2iconaskquestion;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new AskQuestionClickListener(this);
    }
}
