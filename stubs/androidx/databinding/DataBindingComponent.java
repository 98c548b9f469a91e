// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding, not served).
package androidx.databinding;

/** Holds the binding adapters a binding may use; this app declares none. */
public interface DataBindingComponent {
}
