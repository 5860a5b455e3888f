/*
 * Base bottom-sheet dialog fragment that inflates a binding supplied by a subclass and hands it to
 * a shared ViewBindingHolderImpl tied to the view lifecycle. Once the view exists, it calls the
 * subclass's setupViews. The attached Context is stored in onAttach and cleared in onDetach, so
 * requireAttachedContext only succeeds between those two callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.base.project.base.ViewBindingHolderImpl;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class BaseBindingBottomSheetFragment<ViewBindingType extends ViewBinding> extends BottomSheetDialogFragment implements BindingOwner {

    public Context context;

    /**
     * Throws IllegalArgumentException before onAttach or after onDetach, since the field is null
     * then.
     */
    public final Context requireAttachedContext() {
        final Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            return context;
        }
    }

    public final ViewBindingHolderImpl bindingHolder = new ViewBindingHolderImpl();

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews(Bundle savedInstanceState);

    public final ViewBindingType getBinding() {
        return BindingOwner.DefaultImpls.createBindingWithDefaults(this, null, 1, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tag is the runtime subclass's simple name, and the binding is tied to the view
        // lifecycle rather than the fragment's own.
        return createView(inflateBinding(inflater, container), getViewLifecycleOwner().getLifecycle(), Reflection.getOrCreateKotlinClass(getClass()).getSimpleName(), null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so that any later requireAttachedContext call fails
        // instead of returning a stale context.
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the view through bindingHolder, so subclasses can use
        // getBinding here.
        setupViews(savedInstanceState);
    }

    @Override
    public ViewBinding createBinding(Function1 extraParams) {
        return bindingHolder.createBinding(extraParams);
    }

    public View createView(ViewBinding viewBinding, Lifecycle lifecycle, String tag, Function1 extraParams) {
        return bindingHolder.bind(viewBinding, lifecycle, tag, extraParams);
    }
}
