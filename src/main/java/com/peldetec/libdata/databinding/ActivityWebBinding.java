/*
 * Declares the binding for the activity_web layout, exposing its progress bar, toolbar and WebView
 * as final fields that a concrete subclass fills from the inflated views. The static inflate and
 * bind methods pass DataBindingUtil's default component on to ViewDataBinding, which produces the
 * binding for R.layout.activity_web that is then cast to this type.
 */
package com.peldetec.libdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.R;

/**
 * Binding base class for the web page layout: a toolbar, a progress bar and the WebView.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final SimpleToolBar toolbarHead;

    @NonNull
    public final WebView web;

    /**
     * The subclass locates the views and hands them in here, so each field is set once and keeps
     * the same view for the binding's life.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar pb
        , SimpleToolBar toolbarHead
        , WebView web
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pb = pb;
        this.toolbarHead = toolbarHead;
        this.web = web;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds because the layout id given is activity_web, whose binding class extends
        // this one.
        return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of an activity_web layout for the result to be this binding.
        return (ActivityWebBinding)bind(_bindingComponent, view, R.layout.activity_web);
    }
}
