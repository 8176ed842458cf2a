/*
 * Shows a list of areas as one-line text rows and reports which area the user taps. Each row
 * displays its bean's unitdz value, and a tap hands that same bean's unitregion to the listener
 * set through setSelectListener, if one is set.
 */
package com.gartezo.nsfw12366.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.BaseActivity;
import com.gartezo.nsfw12366.bean.AreaBean;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {

    private BaseActivity activity;
    private List<AreaBean> areas;
    /**
     * Stays null until setSelectListener is called; while it is null, taps do nothing.
     */
    private AreaSelectListener selectListener;

    public AreaAdapter(BaseActivity activity, List<AreaBean> areas) {
        this.activity = activity;
        this.areas = areas;
    }

    @NonNull
    @Override
    public  AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rv_diqu, parent, false);
        AreaViewHolder viewHolder = new AreaViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, final int position) {
        // The click handler reads areas at the position captured here, so the list must not change
        // unless the rows are rebound.
        holder.textView.setText(areas.get(position).getUnitdz());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onRegionSelected(areas.get(position).getUnitregion());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_dangqian);
        }
    }

    /**
     * Can be called before or after rows are bound, because the handler reads this field only when
     * a tap happens.
     */
    public void setSelectListener(AreaSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the unitregion of the tapped row, not the text shown in it.
     */
    public interface AreaSelectListener {
        void onRegionSelected(String region);
    }
}
