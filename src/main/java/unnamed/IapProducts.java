/*
 * Singleton catalogue of purchasable items: a yearly and a monthly subscription plus a one-time
 * in-app purchase, with labels read from the application's resources and a list of feature badges.
 * Every value is built in static initializers, which run in text order. INSTANCE must therefore
 * come first, and the class must be loaded only after App.Companion.getInstance can return the
 * application. allProducts combines products with the currently empty extraProducts.
 */
package unnamed;

import android.content.res.Resources;

import com.base.project.App;
import com.base.project.R;
import com.solrelix.betacode_framework.billing.BaseProducts;
import com.solrelix.betacode_framework.billing.model.IAPProductType;
import com.solrelix.betacode_framework.billing.model.PriceTag;
import com.solrelix.betacode_framework.billing.model.ProductInfo;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class IapProducts extends BaseProducts {
    /**
     * Declared first because the label and product initializers below call INSTANCE.getResources,
     * and static fields initialize top to bottom.
     */
    public static final IapProducts INSTANCE = new IapProducts();

    private IapProducts() {
        super();
    }

    /**
     * Resolved once at class load, so these final strings do not change if the locale changes
     * later.
     */
    public static final String yearlyLabel = INSTANCE.getResources().getString(R.string.iap_subs_yearly);
    public static final String monthlyLabel = INSTANCE.getResources().getString(R.string.iap_subs_monthly);
    public static final String onetimeLabel = INSTANCE.getResources().getString(R.string.iap_subs_onetime);

    /**
     * Each pair is a drawable id followed by a string id; both badges share the same icon.
     */
    public static final List badges = CollectionsKt.listOf(
            new Pair[]{
                    new Pair(R.drawable.ic_pro_label, R.string.pro_unlimited_ai_messages),
                    new Pair(R.drawable.ic_pro_label, R.string.pro_access_to_latest_llm_models),
            });

    public List getBadges() {
        return badges;
    }

    public List getAllProducts() {
        return allProducts;
    }

    /**
     * Looks up the App instance on every call instead of caching it.
     */
    public final Resources getResources() {
        final App instance = App.Companion.getInstance();
        return instance.getResources();
    }

    public final List getProducts() {
        return products;
    }

    /**
     * Order is yearly, monthly, then one-time; the two subscriptions carry an icon price tag while
     * the in-app item carries a text tag.
     */
    public static final List products = CollectionsKt.listOf(
            new ProductInfo[]{
                    new ProductInfo(
                            IAPProductType.Subscription,
                            INSTANCE.getResources().getString(R.string.yearly),
                            yearlyLabel,
                            false,
                            null,
                            null,
                            new PriceTag.Icon(R.drawable.ic_yearly6),
                            false,
                            152,
                            null),
                    new ProductInfo(
                            IAPProductType.Subscription,
                            INSTANCE.getResources().getString(R.string.monthly),
                            monthlyLabel,
                            false,
                            null,
                            null,
                            new PriceTag.Icon(R.drawable.ic_monthly6),
                            false,
                            152,
                            null),
                    new ProductInfo(
                            IAPProductType.InApp,
                            INSTANCE.getResources().getString(R.string.onetime),
                            onetimeLabel,
                            false,
                            null,
                            null,
                            new PriceTag.Text(R.string.onetime_tag),
                            false,
                            152,
                            null)
            });
    public static final List extraProducts = CollectionsKt.emptyList();
    /**
     * Safe to compute here because products and extraProducts are initialized above; with
     * extraProducts empty, the result holds the same three items as products.
     */
    public static final List allProducts = CollectionsKt.plus((Collection) products, (Iterable) extraProducts);
}
