package com.pribevex.stockscanner.base;

/**
 * The type a BaseFragment's providePresenter returns.
 */
public interface BasePresenter {
}
