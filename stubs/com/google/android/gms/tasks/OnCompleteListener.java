/*
 * Plain stand-in for the outside services' task API: called when a task is complete.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
