/*
 * Shows the stock tab's fixed layout; BaseFragment receives only the layout id and a null
 * presenter.
 */
package com.pribevex.stockscanner.view.fragment;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.BaseFragment;
import com.pribevex.stockscanner.base.BasePresenter;

public class StockFragment extends BaseFragment {
    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_stock;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }
}
