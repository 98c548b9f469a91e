package com.cloud.smartcleaner.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirmation dialog with a title, a message and a row of buttons, built by ListDialogBuilder.
 */
public class ListDialog {

    /**
     * Collects the dialog's texts; build() makes an AlertDialog whose positive button is the first
     * of buttons (which == -1), negative the cancel text and neutral the first other button.
     */
    public static class ListDialogBuilder {
        private Context context;
        private String title, subTitle, message, cancelText;
        private String[] buttons, otherButtons;
        private DialogInterface.OnClickListener listener;

        public ListDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ListDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ListDialogBuilder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public ListDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ListDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public ListDialogBuilder setButtons(String[] buttons) {
            this.buttons = buttons;
            return this;
        }

        public ListDialogBuilder setOtherButtons(String[] otherButtons) {
            this.otherButtons = otherButtons;
            return this;
        }

        /**
         * All three buttons share this listener; it tells them apart by which (positive -1,
         * negative -2, neutral -3).
         */
        public ListDialogBuilder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * context must be set before build().
         */
        public AlertDialog build() {
            // The subtitle, when given, heads the message.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(subTitle == null ? message : subTitle + "\n" + message);
            // Only buttons[0] is used; extra entries are ignored, and a null or empty array gives
            // no positive button.
            if (buttons != null && buttons.length > 0) builder.setPositiveButton(buttons[0], listener);
            // A null cancel text gives no negative button.
            if (cancelText != null) builder.setNegativeButton(cancelText, listener);
            // Only otherButtons[0] becomes the neutral button.
            if (otherButtons != null && otherButtons.length > 0) builder.setNeutralButton(otherButtons[0], listener);
            return builder.create();
        }
    }
}
