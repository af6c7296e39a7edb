package androidx.databinding;

/**
 * The binding component the data-binding layer passes around. The app's binding adapters are all
 * static, so it carries no adapter instances.
 */
public interface DataBindingComponent {
}
