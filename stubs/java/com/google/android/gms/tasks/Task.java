// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks), which can't be had
// here: a task that has already succeeded with no result, so its listeners run at once.
package com.google.android.gms.tasks;

public class Task<T> {

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(null);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }
}
