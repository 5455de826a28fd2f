// Stand-in for the material dialogs library's dialog (no registry here serves it), built on the
// platform AlertDialog.
package c.a.a;

import android.app.AlertDialog;
import android.content.Context;

public class f_2 {
    private AlertDialog dialog;

    public void dismiss() {
        dialog.dismiss();
    }

    /** Button callback: a(dialog, action). */
    public interface m {
        void a(f_2 dialog, b_2 action);
    }

    /** The dialog's builder. */
    public static class d_2 {
        private final AlertDialog.Builder builder;
        private CharSequence positiveText;
        private m positive, negative;

        public d_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Icon. */
        public d_2 e(int iconRes) {
            builder.setIcon(iconRes);
            return this;
        }

        /** Keeps the icon at the default size, which the platform dialog always does. */
        public d_2 f() {
            return this;
        }

        /** Title. */
        public d_2 o(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Content. */
        public d_2 c(CharSequence content) {
            builder.setMessage(content);
            return this;
        }

        /** Positive button text. */
        public d_2 m(CharSequence text) {
            positiveText = text;
            return this;
        }

        /** Positive callback. */
        public d_2 l(m callback) {
            positive = callback;
            return this;
        }

        /** Negative callback, run when the dialog is cancelled. */
        public d_2 i(m callback) {
            negative = callback;
            return this;
        }

        /** Builds and shows the dialog. */
        public f_2 n() {
            final f_2 dialog = new f_2();
            builder.setPositiveButton(positiveText, (d, which) -> {
                if (positive != null) positive.a(dialog, b_2.POSITIVE);
            });
            builder.setOnCancelListener(d -> {
                if (negative != null) negative.a(dialog, b_2.NEGATIVE);
            });
            dialog.dialog = builder.show();
            return dialog;
        }
    }
}
