/*
 * Base presenter that binds one view to a model that is created anew on each attachView. It also
 * gives subclasses a transformer that ends streams when the view is destroyed.
 */
package com.peldetec.lib.nettool.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.peldetec.lib.nettool.rx.LifecycleProvider;

import io.reactivex.ObservableTransformer;

/**
 * Presenter基类: 持有model和view, view是界面时请求随界面销毁而结束
 */
public abstract class BasePresenter<M extends IModel, V extends IView> implements IPresenter<V> {

    private M mModel;
    private V mView;
    private LifecycleProvider mLifecycleProvider;

    protected abstract M createModel();

    @Override
    public void attachView(V v) {
        mView = v;
        mModel = createModel();
        // Only views that are LifecycleOwners, such as AppCompatActivity and Fragment, get a
        // provider; for any other view getLifecycleProvider returns a pass-through transformer.
        if (v instanceof LifecycleOwner) {
            mLifecycleProvider = new LifecycleProvider((LifecycleOwner) v);
        }
    }

    @Override
    public void detachView() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        // After detachView both getModel and getView return null, so callbacks arriving later must
        // check for null.
        mModel = null;
        mView = null;
    }

    protected M getModel() {
        return mModel;
    }

    protected V getView() {
        return mView;
    }

    protected <T> ObservableTransformer<T, T> getLifecycleProvider() {
        if (mLifecycleProvider == null) {
            return upstream -> upstream;
        }
        return mLifecycleProvider.bindToLifecycle();
    }
}
