package com.base.ui.presenter;

/**
 * Holds the attached view. After detachView, getView returns null, so late callbacks find no view.
 */
public abstract class AbsBasePresenter<V> implements IBaseMvpPresenter<V> {
    private V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Creates the presenter named by the target's @Presenter annotation and attaches the target,
     * or returns null when the class carries none.
     */
    public static <P> P create(Object target) {
        Presenter annotation = target.getClass().getAnnotation(Presenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            IBaseMvpPresenter presenter = annotation.value().newInstance();
            presenter.attachView(target);
            return (P) presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
