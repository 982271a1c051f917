/*
 * Loading-dialog and toast calls a presenter can make on its view.
 */
package com.base.ui.view;

public interface IBaseMvpView<P> {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showToast(String msg, boolean isShort);
}
