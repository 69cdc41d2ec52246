// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks), which can't be had
// here: a task that has already succeeded with no result, so its listeners run at once.
package com.google.android.gms.tasks;

public class Task<T> {
    /** Set only by a test's own call (through a stand-in that hands out the task): a cancelled task. */
    public boolean canceled;

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (!canceled) {
            listener.onSuccess(null);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnCanceledListener(OnCanceledListener listener) {
        if (canceled) {
            listener.onCanceled();
        }
        return this;
    }

    public boolean isSuccessful() {
        return !canceled;
    }
}
