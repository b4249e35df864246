/*
 * Click handler that opens the booth's brochure file outside the app, or shows an alert saying
 * none is available.
 */
package com.velnevio.mydefaultpname.menu.items;

import static com.velnevio.mydefaultpname.utils.StringUtils.hasText;

import android.app.AlertDialog;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * Opens the brochure url. If no brochure is available,
 * a native alert dialog is displayed.
 *
 */
final class BrochureClickListener implements View.OnClickListener {

    final BrochureMenuItem brochureItem;

    BrochureClickListener(BrochureMenuItem item) {
        brochureItem = item;
    }

    @Override
    public void onClick(View v) {
        // Only a booth file for which hasText holds is opened; any other value falls through to
        // the alert.
        if (hasText(brochureItem.booth.getBoothFile())) {
            Navigator.openExternalUrl(v.getContext(), brochureItem.booth.getBoothFile());
        }
        else {
            // The alert title and message are fixed English strings, unlike the OK button label,
            // which comes from resources.
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setTitle("Brochure");
            builder.setMessage("No brochure available");
            // The OK button gets a DismissDialogListener2, whose only action is to close the
            // dialog.
            builder.setPositiveButton(
                    v.getResources().getString(R.string.button_ok),
                    new DismissDialogListener2(this));
            builder.show();
        }
    }
}
