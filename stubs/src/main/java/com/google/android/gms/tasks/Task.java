// Stand-in for Google Play services Tasks' Task: a result or an exception, set once; listeners
// without an executor run on the main thread, like the real ones.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Unlike the Play services Task, this stub has no isComplete(), no addOnCanceledListener() and no
 * activity-scoped listeners.
 */
public class Task<TResult> {
    static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
    static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    Task() {
    }

    boolean complete(TResult value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            canceled = cancel;
            result = value;
            exception = e;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new CancellationException("Task is already canceled.");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        Exception e = getException();
        if (exceptionType.isInstance(e)) throw exceptionType.cast(e);
        return getResult();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(MAIN_THREAD, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenComplete(executor, () -> {
            if (getException() != null) listener.onFailure(exception);
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWith(Continuation<? super TResult, R> continuation) {
        return continueWith(MAIN_THREAD, continuation);
    }

    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWith(Executor executor, Continuation<? super TResult, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenComplete(executor, () -> {
            try {
                source.trySetResult(((Continuation<TResult, R>) continuation).then(this));
            } catch (Exception e) {
                fail(source, e);
            }
        });
        return source.getTask();
    }

    public <R> Task<R> continueWithTask(Continuation<? super TResult, Task<R>> continuation) {
        return continueWithTask(MAIN_THREAD, continuation);
    }

    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWithTask(Executor executor, Continuation<? super TResult, Task<R>> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenComplete(executor, () -> {
            try {
                follow(((Continuation<TResult, Task<R>>) continuation).then(this), source);
            } catch (Exception e) {
                fail(source, e);
            }
        });
        return source.getTask();
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<? super TResult, R> continuation) {
        return onSuccessTask(MAIN_THREAD, continuation);
    }

    @SuppressWarnings("unchecked")
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<? super TResult, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenComplete(executor, () -> {
            if (isCanceled()) {
                source.trySetCanceled();
            } else if (getException() != null) {
                source.trySetException(exception);
            } else {
                try {
                    follow(((SuccessContinuation<TResult, R>) continuation).then(result), source);
                } catch (Exception e) {
                    fail(source, e);
                }
            }
        });
        return source.getTask();
    }

    private static <R> void follow(Task<R> next, TaskCompletionSource<R> source) {
        if (next == null) {
            source.trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnCompleteListener(DIRECT, done -> {
            if (done.isCanceled()) source.trySetCanceled();
            else if (done.getException() != null) source.trySetException(done.getException());
            else source.trySetResult(done.getResult());
        });
    }

    private static void fail(TaskCompletionSource<?> source, Exception e) {
        if (e instanceof RuntimeExecutionException && e.getCause() instanceof Exception) {
            source.trySetException((Exception) e.getCause());
        } else {
            source.trySetException(e);
        }
    }
}
