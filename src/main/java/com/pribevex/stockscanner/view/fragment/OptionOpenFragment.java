/*
 * Fetches one signal list from the signal server and shows it. newInstance stores the status in
 * the arguments, and initData builds the request from signalType and that status. Each returned
 * signal becomes a row of symbol and signal over price and date. Subclasses change signalType
 * before initData runs.
 */
package com.pribevex.stockscanner.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.BaseFragment;
import com.pribevex.stockscanner.base.BasePresenter;
import com.pribevex.stockscanner.utils.baseutils.ServerRequest;
import com.pribevex.stockscanner.view.adapter.RowAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The signals of one type and status (1 open, 4 closed) from the signal server, a row each.
 */
public class OptionOpenFragment extends BaseFragment {

    /**
     * Sent as the "type" query value; subclasses overwrite it in their constructor.
     */
    protected String signalType = "option";

    public static OptionOpenFragment newInstance(int status) {
        OptionOpenFragment fragment = new OptionOpenFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_signal_list;
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter is used; the fragment calls ServerRequest itself.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        RowAdapter adapter = new RowAdapter(null);
        RecyclerView list = getView().findViewById(R.id.signal_rec);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // A fragment built with the plain constructor has no arguments, so the status falls back
        // to 1, as it does for CryptoSignalFragment.
        int status = getArguments() == null ? 1 : getArguments().getInt("status");
        // For type "option" and status 4 the request is signal_url + "?type=option&status=4".
        ServerRequest.get(getString(R.string.signal_url) + "?type=" + signalType + "&status=" + status, body -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> signal : ServerRequest.rows(body)) {
                rows.add(new String[]{signal.get("symbol") + "  " + signal.get("signal"),
                        "$" + signal.get("price") + "   " + signal.get("date")});
            }
            adapter.setRows(rows);
        });
    }
}
