package ru.sollenix.drabetia.utils;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class CustomFirebaseImageLoader implements ModelLoader<String, InputStream> {
    private static final String TAG = "FirebaseImageLoader";

    /**
     * Has no resources, so teardown has nothing to release.
     */
    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CustomFirebaseImageLoader();
        }

        @Override
        public void teardown() { /* Unused */ }
    }

    public static Factory factory() {
        return new Factory();
    }

    /**
     * One fetcher is created per load. It keeps the task so cancel can stop it, and the stream so
     * cleanup can close it.
     */
    private static class FirebaseStorageFetcher implements DataFetcher<InputStream> {
        private StorageReference mRef;
        private StreamDownloadTask mStreamTask;
        private InputStream mInputStream;

        FirebaseStorageFetcher(StorageReference ref) {
            mRef = ref;
        }

        @Override
        public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
            // getStream starts the download asynchronously. Both listeners fire later: success
            // hands the stream to Glide, and failure forwards the exception.
            mStreamTask = mRef.getStream();
            mStreamTask
                    .addOnSuccessListener(
                            taskSnapshot -> {
                                Log.d(TAG, String.format("Image successfully loaded, path of loading image = %s", mRef.getPath()));
                                // The stream is stored before it is handed over, so cleanup can
                                // close it after Glide has finished reading.
                                mInputStream = taskSnapshot.getStream();
                                callback.onDataReady(mInputStream);
                            })
                    .addOnFailureListener(
                            e -> {
                                Log.e(TAG, String.format("Error loading image, path of loading image = %s", mRef.getPath()));
                                callback.onLoadFailed(e);
                            });
        }

        @Override
        public void cleanup() {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                    mInputStream = null; // explicitly null it out
                } catch (IOException e) {
                    Log.w(TAG, "Could not close stream", e);
                }
            }
        }

        @Override
        public void cancel() {
            // Only a download still in progress is cancelled; finished or failed tasks are left
            // alone.
            if (mStreamTask != null && mStreamTask.isInProgress()) {
                mStreamTask.cancel();
            }
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came over the network, which Glide takes into account
            // when deciding what to cache.
            return DataSource.REMOTE;
        }
    }

    @Override
    public boolean handles(String url) {
        return url.startsWith("gs://");
    }

    @Override
    public LoadData<InputStream> buildLoadData(String model, int width, int height,
                                               Options options) {
        StorageReference ref = FirebaseStorage.getInstance().getReferenceFromUrl(model);
        return new LoadData<>(new FirebaseStorageKey(ref), new FirebaseStorageFetcher(ref));
    }

    /**
     * Glide's disk cache identifies entries by this key, which contributes only the storage
     * object's path to the digest.
     */
    public static class FirebaseStorageKey implements Key {
        private StorageReference mRef;

        FirebaseStorageKey(StorageReference ref) {
            mRef = ref;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The path bytes use the platform default charset.
            messageDigest.update(mRef.getPath().getBytes(Charset.defaultCharset()));
        }
    }
}
