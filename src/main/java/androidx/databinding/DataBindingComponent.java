package androidx.databinding;

/**
 * Empty: no layout uses an instance binding adapter.
 */
public interface DataBindingComponent {
}
