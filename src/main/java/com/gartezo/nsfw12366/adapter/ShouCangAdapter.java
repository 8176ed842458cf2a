/*
 * Lists saved favorites, one row per PageSetBean, showing its scbt as the title and its scsj
 * unchanged as the save time. Binding sets no click handlers on the rows.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.ShouCangBean;

import java.util.ArrayList;

public class ShouCangAdapter extends RecyclerView.Adapter<ShouCangAdapter.ShouCangViewHolder> {
    private Context context;
    private ArrayList<ShouCangBean.PageSetBean> list;
    /**
     * The list is kept by reference, so the caller can add items to it and then notify this
     * adapter to show them.
     */
    public ShouCangAdapter(Context context, ArrayList<ShouCangBean.PageSetBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public ShouCangViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoucang, parent, false);
        ShouCangViewHolder holder = new ShouCangViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShouCangViewHolder holder, int position) {
        holder.titleView.setText(list.get(position).getScbt());
        // Unlike the other list adapters, this one shows the time string whole, without trimming
        // it to 10 characters.
        holder.timeView.setText(list.get(position).getScsj());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one item_shoucang row; binding fills only the title and time views.
     */
    public class ShouCangViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView contentView;
        private ImageView leftImage;
        private ImageView rightImage;

        public ShouCangViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_shijian);
            contentView = itemView.findViewById(R.id.tv_neirong);
            leftImage = itemView.findViewById(R.id.img_wu);
            rightImage = itemView.findViewById(R.id.img_you);
        }
    }
}
