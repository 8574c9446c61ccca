/*
 * Base for fragments that inflate their layout without attaching it, then create a presenter and
 * run the subclass setup hooks once the view exists.
 */
package com.pribevex.stockscanner.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates provideLayoutId(), keeps providePresenter(), then runs initView() and initData() once
 * the view exists, so both may call getView().
 */
public abstract class BaseFragment extends Fragment {

    protected BasePresenter presenter;

    protected abstract int provideLayoutId();

    protected abstract BasePresenter providePresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(provideLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter replaces the old one each time the view is created again, and the field
        // is null before the first onViewCreated.
        presenter = providePresenter();
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
