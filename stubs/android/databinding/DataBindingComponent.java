package android.databinding;

/**
 * Stand-in for the interface that Android's data binding compiler generates for the app
 * (no custom binding adapters are declared, so it is empty).
 */
public interface DataBindingComponent {
}
