package com.pribevex.stockscanner.view.adapter;

import android.content.Context;

import com.pribevex.stockscanner.model.bean.SaveBeen;

import java.util.List;

/**
 * The saved screeners: a row with the name and a delete control, which DeleteRecyclerView handles.
 */
public class SaveAdapter extends RowAdapter {

    private final List<SaveBeen> list;

    public SaveAdapter(Context context, List<SaveBeen> list) {
        super(null, "Delete", null);
        this.list = list;
        for (SaveBeen been : list) {
            rows.add(new String[]{been.getName(), been.getfParams() + "  " + been.getsParams()});
        }
    }

    /** Drops the row and its screener from the list. */
    public void removeItem(int position) {
        list.remove(position);
        rows.remove(position);
        notifyItemRemoved(position);
    }
}
