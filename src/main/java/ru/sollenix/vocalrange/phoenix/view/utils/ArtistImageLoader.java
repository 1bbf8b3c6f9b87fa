/*
 * Turns one Glide image load into an RxJava Observable that emits a single Drawable and completes,
 * or signals an error. Nothing runs until subscription, and each subscriber starts its own
 * request. The target size is fixed at 150 by 100 dp, converted to pixels through the passed
 * DensityUtil, and the image is center-cropped. The request listener is the only bridge between
 * Glide and the emitter.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;

public class ArtistImageLoader {
    public static Observable<Drawable> loadImage(DensityUtil densityUtil, Context context, String url) {
        return Observable
                .<Drawable>create(emitter -> {
                    // The dp values become whole pixels by truncation. For example, at density
                    // 2.0, 150 dp gives 300 px and 100 dp gives 200 px.
                    int width = densityUtil.convertDpToPixels(150).intValue();
                    int height = densityUtil.convertDpToPixels(100).intValue();
                    // Calling submit at the end starts the load at the computed pixel size,
                    // without binding it to a view.
                    Glide
                            .with(context)
                            .load(url)
                            .transforms(new CenterCrop())
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e,
                                                            Object model,
                                                            Target<Drawable> target,
                                                            boolean isFirstResource) {
                                    // A subscriber that has already disposed gets no further
                                    // events.
                                    if (!emitter.isDisposed()) {
                                        emitter.onError(e);
                                        emitter.onComplete();
                                    }
                                    // Returning false lets Glide go on with its own handling of
                                    // the failure.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource,
                                                               Object model,
                                                               Target<Drawable> target,
                                                               DataSource dataSource,
                                                               boolean isFirstResource) {
                                    if (!emitter.isDisposed()) {
                                        emitter.onNext(resource);
                                        emitter.onComplete();
                                    }
                                    // Returning false here lets Glide go on with its own handling
                                    // of the loaded resource.
                                    return false;
                                }
                            })
                            .submit(width, height);
                });
    }
}
