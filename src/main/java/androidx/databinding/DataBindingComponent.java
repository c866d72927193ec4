package androidx.databinding;

/**
 * The binding component the app's bindings take; the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
