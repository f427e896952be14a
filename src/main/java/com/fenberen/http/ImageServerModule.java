/*
 * Routes Glide's picture loads through the server that BuildApi's "fenberen.server" property
 * names. registerComponents swaps the GlideUrl-to-stream loader for one that passes each model
 * through toServer before handing it to a stock HttpUrlGlideUrlLoader. toServer keeps a picture's
 * path and query and replaces only its scheme, host and port.
 */
package com.fenberen.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.HttpUrl;

/**
 * Glide module (declared in the manifest): when the setting "fenberen.server" of BuildApi is set,
 * pictures are fetched from that server instead of the picture addresses of Constant.
 */
public class ImageServerModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                final HttpUrlGlideUrlLoader loader = new HttpUrlGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        // toServer runs on every fetch and reads the property again each time, so
                        // a change to the property applies to later loads without rebuilding the
                        // loader.
                        return loader.getResourceFetcher(toServer(model), width, height);
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    static GlideUrl toServer(GlideUrl model) {
        // With the property unset, baseUrl returns the empty default given here, HttpUrl.parse
        // gives null, and the model goes on unchanged.
        HttpUrl server = HttpUrl.parse(BuildApi.baseUrl("", ""));
        HttpUrl url = HttpUrl.parse(model.toStringUrl());
        // A picture address that cannot be parsed is also left as it is.
        if (server == null || url == null) {
            return model;
        }
        return new GlideUrl(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString());
    }
}
