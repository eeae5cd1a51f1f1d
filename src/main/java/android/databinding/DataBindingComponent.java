package android.databinding;

/**
 * The component that the data binding build generates for binding adapters. No layout of this
 * app uses an instance adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
