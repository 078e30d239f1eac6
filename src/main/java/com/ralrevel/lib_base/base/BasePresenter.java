package com.ralrevel.lib_base.base;

import com.ralrevel.lib_base.rx.RxManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the view and model of a screen and the subscriptions it started.
 */
public class BasePresenter<V, M> {
    protected V mView;
    protected M mModel;
    protected RxManager mRxManager = new RxManager();

    public void setVM(V view, M model) {
        mView = view;
        mModel = model;
    }

    /** Disposes every subscription this presenter started. */
    public void onDestroy() {
        mRxManager.clear();
    }

    /**
     * Makes the presenter and model named by the host's generic arguments {@code <P, M>} and hands
     * the presenter the host as its view. A raw host gets none.
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Object host) {
        Type type = host.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        try {
            P presenter = ((Class<P>) args[0]).getDeclaredConstructor().newInstance();
            presenter.setVM(host, ((Class<?>) args[1]).getDeclaredConstructor().newInstance());
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the presenter of " + host.getClass(), e);
        }
    }
}
