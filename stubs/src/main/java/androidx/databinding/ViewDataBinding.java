// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which the registry does not serve.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Drops the lifecycle owner so the binding no longer follows it.
     */
    public void unbind() {
        lifecycleOwner = null;
    }
}
