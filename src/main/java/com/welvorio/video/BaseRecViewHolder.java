/*
 * ViewHolder base that is its own click listener; the empty onClick leaves dispatch to subclasses.
 */
package com.welvorio.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BaseRecViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    BaseRecViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
    }
}
