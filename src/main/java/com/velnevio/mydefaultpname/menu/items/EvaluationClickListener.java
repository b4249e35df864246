/*
 * Opens the presentation's evaluation address, or shows a long toast when it has no text.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.mydefaultpname.account.AccountTemplate;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class EvaluationClickListener implements View.OnClickListener {

    final EvaluationItem menuItem;

    EvaluationClickListener(EvaluationItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        String url = menuItem.presentation.getEvalUrl();
        if (StringUtils.hasText(url)) {
            // AccountTemplate combines the account with the address, and the string from build is
            // what gets opened.
            Navigator.openUrl(v.getContext(), new AccountTemplate(menuItem.appData.getAccount(), url).build());
        } else {
            Toast.makeText(v.getContext(), "Evaluation is unavailable for this presentation.", Toast.LENGTH_LONG).show();
        }
    }

}
