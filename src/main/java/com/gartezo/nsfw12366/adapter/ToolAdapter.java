/*
 * Shows tool entries as icon-and-title rows and reports the tapped tool's title name to an
 * optional ResultCallback. setListener may be called before or after rows are bound, because each
 * click reads the listener field at the moment it happens.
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
import com.gartezo.nsfw12366.bean.ToolBean;
import com.gartezo.nsfw12366.callback.ResultCallback;

import java.util.List;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {
    private Context context;
    private List<ToolBean> tools;//显示的数据
    /**
     * Null until setListener runs; taps made while it is null do nothing.
     */
    private ResultCallback listener;

    public ToolAdapter(Context context, List<ToolBean> tools) {
        super();
        this.context = context;
        this.tools = tools;
    }

    /**
     * Replaces any earlier callback; passing null turns tap reporting off.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tool, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, final int position) {
        holder.titleView.setText(tools.get(position).getTitleName());

        // getTitleIcon holds a drawable resource id, which is passed straight to setImageResource.
        int resId = tools.get(position).getTitleIcon();
        holder.iconView.setImageResource(resId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The callback receives the title name, not the position, so tools with equal
                    // names look the same to it.
                    listener.onResult(tools.get(position).getTitleName());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return tools.size();
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public ToolViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            iconView = (ImageView) itemView.findViewById(R.id.title_icon);
        }
    }
}
