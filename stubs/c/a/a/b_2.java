// Stand-in for the material dialogs library's dialog action (no registry here serves it).
package c.a.a;

/** The button that ended a dialog. */
public enum b_2 {
    POSITIVE,
    NEGATIVE
}
