// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served).
// The generated bindings only hand it on; this app declares no component members.
package androidx.databinding;

public interface DataBindingComponent {
}
