package app.lock.di;

/**
 * All fields are assigned in the static block, so none is a compile-time constant. They are
 * not inlined and cannot be switch case labels.
 */
public class Constants {
    public static final int firstValue;
    public static final int secondValue;
    public static final int viewModel;

    static {
        firstValue = 1;
        secondValue = 2;
        viewModel = 3;
    }
}
