/*
 * Attaches click handlers to each row as it is attached to the window. Both handlers forward to
 * one settable OnItemClickListener, so adapters such as SaveAdapter need no callbacks of their
 * own. Positions are read at tap time.
 */
package com.pribevex.stockscanner.view.customize.deleteitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;

/**
 * A RecyclerView whose rows report a tap to onItemClick and a tap on their delete control
 * (row_action) to onDeleteClick.
 */
public class DeleteRecyclerView extends RecyclerView {

    private OnItemClickListener listener;

    public DeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                // Set on every attach, replacing any row listener the adapter set while binding.
                row.setOnClickListener(v -> {
                    // A tap before setOnItemClickListener is called does nothing.
                    if (listener != null) {
                        listener.onItemClick(row, getChildAdapterPosition(row));
                    }
                });
                // Every row layout must contain row_action, otherwise findViewById returns null
                // and this throws.
                row.findViewById(R.id.row_action).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDeleteClick(getChildAdapterPosition(row));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
