/*
 * Attach and detach a view; AbsBasePresenter.create calls attachView after instantiating.
 */
package com.base.ui.presenter;

public interface IBaseMvpPresenter<V> {
    void attachView(V view);

    void detachView();
}
