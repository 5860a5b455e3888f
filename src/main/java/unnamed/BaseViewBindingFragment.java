/*
 * Abstract fragment base that builds its screen from a view binding and adds helpers for banner
 * and interstitial ads and for opening the subscription screen. The platform calls onAttach,
 * onCreateView and onViewCreated in that order. onAttach stores the context. onCreateView asks the
 * subclass to inflate a binding and passes it, with the view lifecycle, to the shared binding
 * holder, whose result becomes the root view. onViewCreated then calls the subclass's setupView.
 * onDetach clears the stored context, so requireAttachedContext and openSubscription work only
 * between attach and detach.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.base.project.base.ViewBindingHolderImpl;
import com.base.project.common.Views;
import com.base.project.presentation.subscription.SubscriptionActivity;
import com.solrelix.betacode_framework.ads.AdsManager;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class BaseViewBindingFragment<ViewBindingType extends ViewBinding> extends Fragment implements BindingOwner {

    /**
     * Set in onAttach and reset to null in onDetach; read it through requireAttachedContext when a
     * non-null value is needed.
     */
    public Context context;
    /**
     * Shared by createBinding, createView and getBinding; onCreateView passes each new binding to
     * it through createView.
     */
    public final ViewBindingHolderImpl<ViewBindingType> bindingHolder = new ViewBindingHolderImpl<>();

    @Override
    public ViewBinding createBinding(Function1 extraParams) {
        return this.bindingHolder.createBinding(extraParams);
    }
    
    public final ViewBindingType getBinding() {
        // Delegates to the BindingOwner default implementation with this fragment as the owner.
        return BindingOwner.DefaultImpls.getBinding(this, null, 1, null);
    }

    @NotNull
    public final Context requireAttachedContext() {
        Context context = this.context;
        // Null before onAttach and after onDetach; the exception keeps callers such as
        // openSubscription from building an intent without a context.
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            return context;
        }
    }

    public View createView(@NotNull ViewBinding binding, @NotNull Lifecycle lifecycle, String key, Function1 extraParams) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The holder's bind produces the view that onCreateView hands back to the fragment
        // manager.
        return this.bindingHolder.bind(binding, lifecycle, key, extraParams);
    }

    public final void showAd(@NonNull FrameLayout adView, boolean isHidden) {
        Intrinsics.checkNotNullParameter(adView, "adView");

        // Hiding first clears the container, so no old banner views remain inside it.
        if (isHidden) {
            adView.removeAllViews();
            Views.hide(adView);
        } else {
            FragmentActivity activity = this.getActivity();

            // With no attached activity, nothing happens and the container is left as it is.
            if (activity != null) {
                AdsManager.Companion.getInstance().showBannerAd(adView, activity);
            }
        }
    }

    public final void loadAd(@NonNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback goes to the ads manager together with the current activity; the manager
        // decides when it runs.
        AdsManager.Companion.getInstance().showInterstitialAd(this.getActivity(), callback);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored after super.onAttach, so requireAttachedContext works from here until onDetach.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewBinding binding = this.inflateBinding(inflater, container);
        // Uses the view's lifecycle rather than the fragment's own; it ends when this view is
        // destroyed, even if the fragment lives on.
        Lifecycle lifecycle = this.getViewLifecycleOwner().getLifecycle();
        // The key is the runtime subclass's simple name, for example "HomeFragment" for a subclass
        // of that name; no extra parameters are passed.
        return this.createView(binding, lifecycle, Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName(), null);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the stored context does not outlive the attachment.
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the view returned by onCreateView already exists when
        // the subclass sets it up.
        this.setupView(savedInstanceState);
    }

    public final void openSubscription() {
        // Throws through requireAttachedContext if the fragment is not attached.
        @NonNull Intent intent = new Intent(this.requireAttachedContext(), SubscriptionActivity.class);
        this.startActivity(intent);
    }

    /**
     * Called from onViewCreated once per created view, with the same saved state.
     */
    public abstract void setupView(Bundle savedInstanceState);

    /**
     * Called from onCreateView to inflate this screen's binding; the container may be null.
     */
    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);
}
