/*
 * One feature row: a drawable resource id and its label.
 */
package features;

public class FeatureItem {
    public final int icon;
    public final String title;

    public FeatureItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
