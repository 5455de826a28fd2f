// Stand-in for the material dialogs library's dialog (no registry here serves it), built on the
// platform AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain holder of a platform AlertDialog, unlike the library's MaterialDialog, which is itself a
 * Dialog.
 */
public class MaterialDialog {
    private AlertDialog dialog;

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private CharSequence positiveText;
        private SingleButtonCallback positive, negative;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder iconRes(int iconRes) {
            builder.setIcon(iconRes);
            return this;
        }

        /** Keeps the icon at the default size, which the platform dialog always does. */
        public Builder limitIconToDefaultSize() {
            return this;
        }

        public Builder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder content(CharSequence content) {
            builder.setMessage(content);
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            positive = callback;
            return this;
        }

        /** Run when the dialog is cancelled, as this dialog has no negative button. */
        public Builder onNegative(SingleButtonCallback callback) {
            negative = callback;
            return this;
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            final MaterialDialog dialog = new MaterialDialog();
            builder.setPositiveButton(positiveText, (d, which) -> {
                if (positive != null) positive.onClick(dialog, DialogAction.POSITIVE);
            });
            builder.setOnCancelListener(d -> {
                if (negative != null) negative.onClick(dialog, DialogAction.NEGATIVE);
            });
            dialog.dialog = builder.show();
            return dialog;
        }
    }
}
