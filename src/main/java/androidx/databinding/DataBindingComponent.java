package androidx.databinding;

/**
 * Hand-written stand-in for the interface the data-binding compiler generates in the app
 * (empty when the app has no instance binding adapters). The runtime AAR does not ship it.
 */
public interface DataBindingComponent {
}
