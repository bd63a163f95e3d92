/*
 * Adds a ViewModel scoped to this fragment on top of the binding fragment. The ViewModel class is
 * read by reflection from the type arguments the subclass gives, and the ViewModel is created
 * during initViews.
 */
package com.lib.common.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewModelFragment<DB extends ViewDataBinding, VM extends BaseViewModel > extends BaseBindingFragment<DB>{

    protected VM viewModel;

    private Class<VM> getViewModelClass() {

        Type type = getClass().getGenericSuperclass();

        Type argType;

        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // Index 1 is VM. This works only when the concrete subclass directly extends this class
        // with real types, such as extends BaseViewModelFragment<FooBinding, FooViewModel>.
        argType = ((ParameterizedType) type).getActualTypeArguments()[1];
        if (argType instanceof Class) {
            return (Class<VM>) argType;
        }
        return null;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }
}
