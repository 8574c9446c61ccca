/*
 * Callbacks that DeleteRecyclerView fires for a row tap and for a tap on that row's delete
 * control.
 */
package com.pribevex.stockscanner.view.customize.deleteitem;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View itemView, int position);

    void onDeleteClick(int position);
}
