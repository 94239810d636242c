package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler would generate it with one getter per
 * BindingAdapter instance class; the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
