/*
 * Builds a non-cancelable alert dialog whose message and optional positive and negative button
 * titles travel in the fragment arguments, so they survive re-creation. newInstance packs the
 * three strings, onCreateDialog reads them back and adds a button only for each non-null title,
 * and each click or a cancel is forwarded to the listener. The listener is held only in memory, so
 * a re-created fragment has none until setListener is called again, and its notifications are
 * dropped meanwhile.
 */
package com.cyvivex.fanskit.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

@Deprecated
public class TwoButtonDialogFragment extends DialogFragment {
    private static String MESSAGE_KEY = "message";
    private static String POSITIVE_TITLE_KEY = "positiveButtonTitle";
    private static String NEGATIVE_TITLE_KEY = "negativeButtonTitle";

    private ButtonListener listener;

    public static TwoButtonDialogFragment newInstance(String message, String positiveButtonTitle, String negativeButtonTitle){
        TwoButtonDialogFragment fragment = new TwoButtonDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE_KEY, message);
        arguments.putString(POSITIVE_TITLE_KEY, positiveButtonTitle);
        arguments.putString(NEGATIVE_TITLE_KEY, negativeButtonTitle);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Null-checked so a click with no listener registered is ignored rather than failing.
     */
    public void notifyPositive() {
        if(listener != null)
            listener.onPositiveClicked();
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    public void notifyNegative() {
        if(listener != null)
            listener.onNegativeClicked();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel reports the same as the negative button, so the listener only ever sees one of
        // its two callbacks.
        notifyNegative();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        String message = getArguments().getString(MESSAGE_KEY);
        String positiveButtonTitle = getArguments().getString(POSITIVE_TITLE_KEY);
        String negativeButtonTitle = getArguments().getString(NEGATIVE_TITLE_KEY);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(false);
        // A null title leaves that button out entirely; for example, passing null as the negative
        // title gives a one-button dialog.
        if(positiveButtonTitle != null) {
            dialogBuilder.setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    notifyPositive();
                }
            });
        }
        if(negativeButtonTitle != null) {
            dialogBuilder.setNegativeButton(negativeButtonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    notifyNegative();
                }
            });
        }

        return dialogBuilder.create();
    }

    @Deprecated
    public static interface ButtonListener {
        public void onPositiveClicked();
        public void onNegativeClicked();
    }
}
