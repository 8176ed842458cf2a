/*
 * Lists points records, one row per PageSetBean. Each row shows the bean's jfbzbt as the name, its
 * dqjf as a signed score, and the first ten characters of its cjsj as the time. Rows are bound
 * straight from the list passed in, which the caller keeps owning.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.JiFenBean;

import java.util.ArrayList;

public class JiFenAdapter extends RecyclerView.Adapter<JiFenAdapter.JiFenViewHolder> {
    private Context context;
    private ArrayList<JiFenBean.PageSetBean> list;
    public JiFenAdapter(Context context, ArrayList<JiFenBean.PageSetBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public JiFenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jifen, parent, false);
        JiFenViewHolder holder = new JiFenViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull JiFenViewHolder holder, int position) {
        holder.nameView.setText(list.get(position).getJfbzbt());
        // Only positive values get an explicit plus sign, so 5 shows "+5", while 0 shows "0" and
        // -3 shows "-3" through plain string conversion.
        if (list.get(position).getDqjf() > 0){
            holder.scoreView.setText("+"+list.get(position).getDqjf());
        }else{
            holder.scoreView.setText(""+list.get(position).getDqjf());
        }

        // cjsj must be at least 10 characters long, or substring(0,10) throws; a longer timestamp
        // keeps only its first 10 characters.
        holder.timeView.setText(list.get(position).getCjsj().substring(0,10));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class JiFenViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView scoreView;
        private TextView timeView;

        public JiFenViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            scoreView = itemView.findViewById(R.id.tv_num);
            timeView = itemView.findViewById(R.id.tv_shijian);
        }
    }
}
