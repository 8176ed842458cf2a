/*
 * Binds online message records to item_wangshangliuyan rows, filling title, content, unit name and
 * publish time. A tap on a row opens WebActivity on that message's detail page. The list is held
 * by reference and read both at bind time and at click time.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.bean.WangshangliuyanBean;
import com.gartezo.nsfw12366.util.AppConfig;

import java.util.ArrayList;

/**
 * 网上留言
 */
public class OnlineMessageAdapter extends RecyclerView.Adapter<OnlineMessageAdapter.OnlineMessageViewHolder> {
    private Context context;
    /**
     * Read by position in onBindViewHolder and in the click listener, so it must still hold the
     * item when the row is tapped.
     */
    private ArrayList<WangshangliuyanBean.PageSetBean> pageSets;//显示的数据

    public OnlineMessageAdapter(Context context, ArrayList<WangshangliuyanBean.PageSetBean> pageSets) {
        super();
        this.context = context;
        this.pageSets = pageSets;
    }

    @Override
    public OnlineMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row type, so viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wangshangliuyan, parent, false);
        return new OnlineMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineMessageViewHolder holder, final int position) {
        // Every field is set on each bind, so a recycled row keeps nothing of its previous record.
        holder.titleView.setText(pageSets.get(position).getTitle());
        holder.contentView.setText(pageSets.get(position).getContent());
        holder.unitView.setText(pageSets.get(position).getUnitname());
        holder.timeView.setText(pageSets.get(position).getFbsj());
        // position is fixed when the row is bound; pageSets.get(position) at click time returns
        // whatever record is then in that slot.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The detail page is webUrl plus the message detail path, with the item's code
                // as the id parameter.
                intent.putExtra("url", AppConfig.webUrl + "/pages/onlinemsg/msgdetail.html?id=" + pageSets.get(position).getCode());
                intent.putExtra("title", "网上留言");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return pageSets.size();
    }

    /**
     * Looks up the four TextViews once per inflated row, so binding does no view lookups.
     */
    public class OnlineMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView unitView;
        private TextView timeView;

        private OnlineMessageViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_neirong);
            unitView = (TextView) itemView.findViewById(R.id.tv_jigou);
            timeView = (TextView) itemView.findViewById(R.id.tv_shijian);
        }
    }

}
