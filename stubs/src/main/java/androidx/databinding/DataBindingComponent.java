// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which the registry does not serve.
package androidx.databinding;

public interface DataBindingComponent {
}
