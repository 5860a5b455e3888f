package com.base.project;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.AppGlideModule;
import unnamed.GlideUrl;
import unnamed.InternalCacheDiskCacheFactory;
import unnamed.Intrinsics;
import unnamed.OkHttpClient;

/**
 * Glide applies this module's options and components when it builds its singleton, so changes here
 * affect every image load in the app.
 */
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        super.applyOptions(context, builder);
        /*
        Disk Cache Size 200 M Bytes
        */
        builder.b((new InternalCacheDiskCacheFactory(context, 200 * 1024 * 1024)));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        super.registerComponents(context, glide, registry);
        // At level NONE the interceptor stays in the OkHttp chain but logs nothing; a higher level
        // would log each image request.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.c(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okHttpClient = (new OkHttpClient.Builder()).a(interceptor);
        OkHttpUrlLoader.Factory okHttpFactory = new OkHttpUrlLoader.Factory(okHttpClient.c());
        glide.j().r(GlideUrl.class, InputStream.class, okHttpFactory);
    }
}
