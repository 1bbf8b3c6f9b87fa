// Stand-in for Cloud Storage for Firebase's StorageTask (firebase-storage is not served by any
// registry here). The local storage does its work before the task is handed out, so every
// StorageTask is already complete: each call is handed on to a completed play-services task.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Unlike the library's StorageTask, this stub has no pause, resume, getSnapshot or progress and
 * pause listeners, and its listener methods return Task rather than StorageTask, so chained calls
 * to StorageTask-only methods do not compile against it.
 */
public abstract class StorageTask<T> extends Task<T> {
    private Task<T> done;

    void finish(T result, Exception error) {
        done = error == null ? Tasks.forResult(result) : Tasks.forException(error);
    }

    public boolean isInProgress() {
        return false;
    }

    /** Already complete, so there is nothing to cancel. */
    public boolean cancel() {
        return false;
    }

    @Override public boolean isComplete() { return true; }
    @Override public boolean isSuccessful() { return done.isSuccessful(); }
    @Override public boolean isCanceled() { return false; }
    @Override public T getResult() { return done.getResult(); }
    @Override public <X extends Throwable> T getResult(Class<X> type) throws X { return done.getResult(type); }
    @Override public Exception getException() { return done.getException(); }

    @Override public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) { done.addOnSuccessListener(l); return this; }
    @Override public Task<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) { done.addOnSuccessListener(a, l); return this; }
    @Override public Task<T> addOnSuccessListener(Executor e, OnSuccessListener<? super T> l) { done.addOnSuccessListener(e, l); return this; }
    @Override public Task<T> addOnFailureListener(OnFailureListener l) { done.addOnFailureListener(l); return this; }
    @Override public Task<T> addOnFailureListener(Activity a, OnFailureListener l) { done.addOnFailureListener(a, l); return this; }
    @Override public Task<T> addOnFailureListener(Executor e, OnFailureListener l) { done.addOnFailureListener(e, l); return this; }
    @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> l) { done.addOnCompleteListener(t -> l.onComplete(this)); return this; }
    @Override public Task<T> addOnCompleteListener(Activity a, OnCompleteListener<T> l) { done.addOnCompleteListener(a, t -> l.onComplete(this)); return this; }
    @Override public Task<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) { done.addOnCompleteListener(e, t -> l.onComplete(this)); return this; }
    @Override public Task<T> addOnCanceledListener(OnCanceledListener l) { return this; }
    @Override public Task<T> addOnCanceledListener(Activity a, OnCanceledListener l) { return this; }
    @Override public Task<T> addOnCanceledListener(Executor e, OnCanceledListener l) { return this; }

    @Override public <R> Task<R> continueWith(Continuation<T, R> c) { return done.continueWith(t -> c.then(this)); }
    @Override public <R> Task<R> continueWith(Executor e, Continuation<T, R> c) { return done.continueWith(e, t -> c.then(this)); }
    @Override public <R> Task<R> continueWithTask(Continuation<T, Task<R>> c) { return done.continueWithTask(t -> c.then(this)); }
    @Override public <R> Task<R> continueWithTask(Executor e, Continuation<T, Task<R>> c) { return done.continueWithTask(e, t -> c.then(this)); }
    @Override public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> c) { return done.onSuccessTask(c); }
    @Override public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<T, R> c) { return done.onSuccessTask(e, c); }
}
