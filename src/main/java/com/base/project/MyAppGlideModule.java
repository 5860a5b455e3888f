/*
 * Configures the app-wide Glide instance in two steps that Glide calls itself: applyOptions puts
 * the disk cache in the app's internal cache directory, and registerComponents routes every
 * GlideUrl download through an OkHttp client. The client carries a logging interceptor whose level
 * is NONE, so it logs nothing.
 */
package com.base.project;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import okhttp3.logging.HttpLoggingInterceptor;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * Sets the disk cache limit to 200 * 1024 * 1024 = 209,715,200 bytes, after the base options
     * have been applied.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // A null argument fails fast here, before Glide's builder is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        super.applyOptions(context, builder);
        /*
        Disk Cache Size 200 M Bytes
        */
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 200 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        // The base registration runs first, so the replace below overrides whatever loader it
        // installed for GlideUrl.
        super.registerComponents(context, glide, registry);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // NONE makes the interceptor pass requests through without logging, so changing this level
        // is what turns HTTP logging on.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(interceptor);
        // The client is built once here, and the factory reuses it for every image request.
        OkHttpUrlLoader.Factory okHttpFactory = new OkHttpUrlLoader.Factory(clientBuilder.build());
        // replace, unlike append, drops earlier GlideUrl-to-InputStream loaders, so only this
        // OkHttp factory serves those loads.
        registry.replace(GlideUrl.class, InputStream.class, okHttpFactory);
    }
}
