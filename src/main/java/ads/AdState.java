package ads;

/**
 * Whether a full-screen ad is showing and whether the app is resumed.
 */
public class AdState {
    private static boolean adShowing, appResumed;

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public static void setAppResumed(boolean resumed) {
        appResumed = resumed;
    }
}
