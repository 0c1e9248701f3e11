// Stand-in for generated code: the data-binding compiler writes this interface with a getter per
// instance binding adapter of the app; the app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
