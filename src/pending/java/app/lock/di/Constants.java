package app.lock.di;

/**
 * Both fields are assigned in the static block, so neither is a compile-time constant. They are
 * not inlined and cannot be switch case labels.
 */
public class Constants {
    public static final int firstValue;
    public static final int secondValue;

    static {
        firstValue = 1;
        secondValue = 2;
    }
}
