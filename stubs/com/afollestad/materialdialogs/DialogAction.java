// Stand-in for the material dialogs library's dialog action (no registry here serves it).
package com.afollestad.materialdialogs;

/** The button that ended a dialog. */
public enum DialogAction {
    /**
     * Only two values here, while the library also has NEUTRAL.
     */
    POSITIVE,
    NEGATIVE
}
