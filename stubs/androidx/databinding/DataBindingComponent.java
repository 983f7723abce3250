// Stand-in for the DataBindingComponent interface that the data-binding compiler generates for each app (no such
// compiler runs in this build); this app has no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
