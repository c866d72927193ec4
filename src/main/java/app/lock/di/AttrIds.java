/*
 * Two int ids; tabs, set in the static block, cannot be a switch case label.
 */
package app.lock.di;

public final class AttrIds {

    public static final int colors = 0x7f030001;

    public static final int tabs;

    static {
        tabs = 0x7f03000f;
    }
}
