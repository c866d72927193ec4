/*
 * Holds the views of a card for a subclass to fill in: a header title, an inner card, a subtitle
 * and two switches. The constructor passes the component, root and field count to ViewDataBinding
 * and stores each view once. This class declares no bound variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchCardBindingBase extends ViewDataBinding {
  public final AppCompatTextView headerTitle;

  public final CardView innerCard;

  public final Switch screenIncludeForPasswordProtection;

  public final Switch screenIncludeForScreenshotSync;

  public final TextView subtitle;

  /**
   * Views are stored by parameter name, so callers must pass them in this parameter order.
   */
  public SwitchCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerTitle, CardView innerCard,
      Switch screenIncludeForPasswordProtection, Switch screenIncludeForScreenshotSync,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.innerCard = innerCard;
    this.screenIncludeForPasswordProtection = screenIncludeForPasswordProtection;
    this.screenIncludeForScreenshotSync = screenIncludeForScreenshotSync;
    this.subtitle = subtitle;
  }
}
