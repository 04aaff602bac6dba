/*
 * Shows each AMapData's name in a RecyclerView row and reports taps on that name to a listener,
 * along with the row position. The adapter inflates item_data rows and passes its current listener
 * into each new holder. The holder then wires the name view's clicks to that listener. The list is
 * kept by reference, so its size and contents drive getItemCount and binding directly.
 */
package com.zenmerel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {

    private final List<AMapData> list;
    private final LayoutInflater layoutInflater;
    /**
     * This is read only when a holder is created, so set it before rows are inflated; holders
     * built earlier keep the old value, possibly null.
     */
    private RecyclerItemClickListener recyclerItemClickListener;

    public DataAdapter(Context context, List<AMapData> array) {
        this.list = array;
        layoutInflater = LayoutInflater.from(context);
    }

    //bind the layout
    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_data, parent, false);
        // The listener is copied into the holder here rather than looked up at click time.
        return new DataViewHolder(view, recyclerItemClickListener);
    }

    //layout for bind the control within layout
    static class DataViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private final TextView tv_name;
        private final RecyclerItemClickListener recyclerItemClickListener;

        public DataViewHolder(View itemView,
                              RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            this.recyclerItemClickListener = recyclerItemClickListener;
            // Only the name text view gets the click handler, not the whole row.
            tv_name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_name:
                    // With a null listener, taps do nothing.
                    if (null != recyclerItemClickListener) {
                        recyclerItemClickListener.onDataClick(v, getPosition());
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    // Listener interface
    public interface RecyclerItemClickListener {
        public void onDataClick(View view, int position);
    }

}
