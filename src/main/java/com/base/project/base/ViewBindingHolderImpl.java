/*
 * Keeps a fragment's view binding only while its lifecycle is alive. bind stores the binding,
 * lifecycle and class name, registers the holder as an observer, runs an optional setup block and
 * returns the root view. createBinding hands out the stored binding until onDestroyView clears it
 * on ON_DESTROY. After that, or before bind has run, it throws. bind must therefore precede any
 * createBinding call.
 */
package com.base.project.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.BindingOwner;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingHolderImpl<ViewBindingType extends ViewBinding> implements BindingOwner, LifecycleObserver {

    public ViewBindingType binding;
    public String className;
    public Lifecycle lifecycle;

    @Override
    public ViewBinding createBinding(Function1 block) {
        ViewBindingType viewBinding = this.binding;
        // binding is null both before bind and after onDestroyView, and each case ends in an
        // exception below.
        if (viewBinding != null) {
            if (block != null) block.invoke(viewBinding);
            return viewBinding;
        } else {
            String name = this.className;
            if (name == null) {
                // className is only set by bind()
                Intrinsics.throwUninitializedPropertyAccessException("className");
            }
            // The message names the class given to bind, or "N/A" if none was given, so a stale
            // access can be traced to its fragment.
            throw new IllegalStateException("Accessing binding outside of Fragment lifecycle: " + name);
        }
    }

    public View bind(ViewBinding fragmentViewBinding, Lifecycle fragmentLifecycle, String aClass, Function1 block) {
        Intrinsics.checkNotNullParameter(fragmentViewBinding, "binding");
        Intrinsics.checkNotNullParameter(fragmentLifecycle, "lifecycle");
        binding = (ViewBindingType) fragmentViewBinding;
        lifecycle = fragmentLifecycle;
        if (fragmentLifecycle != null){
            fragmentLifecycle.addObserver(this);
        }
        // A null class name is stored as "N/A", so the error above always has text to show once
        // bind has run.
        if (aClass == null) {
            aClass = "N/A";
        }
        className = aClass;
        if (block != null) block.invoke(fragmentViewBinding);
        View root = fragmentViewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Removes the observer before nulling the fields so the holder stops receiving events and no
     * longer keeps the lifecycle or the view tree reachable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        if (lifecycle != null)
            lifecycle.removeObserver(this);
        lifecycle = null;
        binding = null;
    }
}
