// Stand-in for the data binding runtime's DataBindingComponent under its obfuscated name e_2.
package androidx.databinding;

/** The component type the mappers take. */
public interface e_2 extends DataBindingComponent {
}
