/*
 * Backs most list screens. Callers pass {title, text} pairs to setRows, and binding fills item_row
 * from them. Row taps and action-button taps go to optional callbacks with the row's position at
 * tap time. Subclasses may set onRowClick after construction or fill rows directly.
 */
package com.pribevex.stockscanner.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of item_row rows, each a title and a text; a tap on a row and on its action control
 * (shown when the action has a label) report the row's position.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {

    public interface OnRowClick {
        void onClick(int position);
    }

    /**
     * Every entry needs at least two strings, because binding reads indexes 0 and 1.
     */
    protected final List<String[]> rows = new ArrayList<>();
    protected OnRowClick onRowClick;
    private final String actionLabel;
    private final OnRowClick onAction;

    public RowAdapter(OnRowClick onRowClick) {
        this(onRowClick, null, null);
    }

    public RowAdapter(OnRowClick onRowClick, String actionLabel, OnRowClick onAction) {
        this.onRowClick = onRowClick;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
    }

    /** Replaces the rows; each is {title, text}. */
    public void setRows(List<String[]> newRows) {
        // The caller's list is copied into rows, so later changes to that list do not show until
        // setRows is called again.
        rows.clear();
        rows.addAll(newRows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(rows.get(position)[0]);
        holder.text.setText(rows.get(position)[1]);
        if (onRowClick != null) {
            // The position is read when the tap happens, so a holder reused for another row
            // reports that row.
            holder.itemView.setOnClickListener(v -> onRowClick.onClick(holder.getAdapterPosition()));
        }
        // Without a label the button is left as the layout inflates it.
        if (actionLabel != null) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(actionLabel);
            // A label with no callback shows the button but attaches nothing, which lets a view
            // such as DeleteRecyclerView handle it instead.
            if (onAction != null) {
                holder.action.setOnClickListener(v -> onAction.onClick(holder.getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;
        final Button action;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            text = itemView.findViewById(R.id.row_text);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
