/*
 * Plain stand-in for the outside social sign-in service's SDK: the answer to a log-in.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
