/*
 * Dialog without a title that shows one message and an OK label that dismisses it. newInstance
 * stores the message in the arguments bundle, and onCreateView reads it back, attaches the dismiss
 * listener and lets a touch outside cancel the dialog. onResume then sets the window to a fixed
 * width from a dimension resource and a content-wrapping height before calling super.
 */
package com.velnevio.mydefaultpname.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velnevio.apic2016.R;

public class IosDialogFragment extends DialogFragment {
    /**
     * Create the fragment with this factory, because onCreateView reads the "message" argument
     * from getArguments() and needs the bundle set here.
     */
    public static IosDialogFragment newInstance(final String message) {
        IosDialogFragment f = new IosDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.IosDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.ios_dialog, container, false);
        TextView messageTV = (TextView) dialogView.findViewById(R.id.message_tv);
        messageTV.setText(getArguments().getString("message"));
        ((TextView) dialogView.findViewById(R.id.ok_tv)).setOnClickListener(new DismissClickListener(this));
        getDialog().setCanceledOnTouchOutside(true);
        return dialogView;
    }

    @Override
    public void onResume() {
        WindowManager.LayoutParams params = getDialog().getWindow()
                                                       .getAttributes();
        // getDimension returns pixels as a float, and the cast truncates them, so for example
        // 270.6 becomes 270.
        params.width = (int) getActivity().getResources()
                                         .getDimension(R.dimen.ios_dialog_width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow()
                   .setAttributes(params);
        // call super onResume after sizing
        super.onResume();
    }
}
