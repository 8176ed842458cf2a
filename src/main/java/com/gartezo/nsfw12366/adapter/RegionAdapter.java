/*
 * Shows each region as a shortened name in a RecyclerView and hands the tapped region's DiQuBean
 * to the RegionListener given at construction. The regions list is kept by reference and read on
 * every bind.
 */
package com.gartezo.nsfw12366.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.BaseActivity;
import com.gartezo.nsfw12366.bean.DiQuBean;
import com.gartezo.nsfw12366.listener.RegionListener;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {


    private BaseActivity activity;
    private ArrayList<DiQuBean> regions;
    private RegionListener listener;

    public RegionAdapter(BaseActivity activity, ArrayList<DiQuBean> regions, RegionListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.regions = regions;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rv_diqu, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, final int position) {
        holder.regionNameView.setText(regions.get(position).getXzqhmc());
        // Names containing 黑龙江 or 内蒙古 keep three characters and all others keep two, so "黑龙江省"
        // becomes "黑龙江" and "广东省" becomes "广东". A name shorter than its cut throws
        // StringIndexOutOfBoundsException.
        if (regions.get(position).getXzqhmc().contains("黑龙江") || regions.get(position).getXzqhmc().contains("内蒙古")) {
            holder.regionNameView.setText(regions.get(position).getXzqhmc().substring(0, 3));
        } else {
            holder.regionNameView.setText(regions.get(position).getXzqhmc().substring(0, 2));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole bean at the bound position, not the shortened label, so the
                // listener gets every region field.
                listener.onRegionSelected(regions.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    /**
     * Holds the single label found in rv_diqu.
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder{

        private TextView regionNameView;

        public RegionViewHolder(View itemView) {
            super(itemView);
            regionNameView = (TextView) itemView.findViewById(R.id.tv_dangqian);
        }
    }
}
