/*
 * Stand-in for afinal's AjaxCallBack (no registry serves afinal): the callbacks FinalHttp makes on
 * the main thread; each does nothing unless overridden.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
