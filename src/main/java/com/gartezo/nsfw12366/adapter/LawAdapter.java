/*
 * Binds a list of law entries to RecyclerView rows, with the row layout picked once from the
 * stored "viewVersion" preference. Each row shows the category, the first ten characters of the
 * publish time, the title with the given keywords highlighted by StringUtils, and a click count
 * capped for display. Tapping a row opens WebActivity on an address made of the entry's code
 * between two AppConfig parts. The laws list is kept by reference and read on every bind, so
 * changes to it need an adapter notification.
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
import com.gartezo.nsfw12366.bean.FaGuiBean;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

public class LawAdapter extends RecyclerView.Adapter<LawAdapter.LawViewHolder> {

    private Context context;
    private ArrayList<FaGuiBean.DataBean.PageSetBean> laws;
    private ArrayList<String> keywords;
    private String viewMode;

    public LawAdapter(Context context, ArrayList<FaGuiBean.DataBean.PageSetBean> laws, ArrayList<String> keywords) {
        this.context = context;
        this.laws = laws;
        this.keywords = keywords;
        // Read only here, so a later change to the preference affects only adapters built after
        // it.
        viewMode = SharedPreferencesUtil.getString("viewVersion", "normal");
    }

    @Override
    public LawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Only "normal" and "big" have a layout, and each must contain the ids LawViewHolder looks
        // up.
        if ("normal".equals(viewMode)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_fagui, parent, false);
        } else if ("big".equals(viewMode)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_fagui_big, parent, false);
        }
        return new LawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LawViewHolder holder, final int position) {

        holder.categoryView.setText(laws.get(position).getSslxmc());
        holder.categoryView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_my));
        holder.categoryView.setTextColor(context.getResources().getColor(R.color.my));
        // Keeps characters 0 to 9 of fbsj, so fbsj must have at least ten characters or substring
        // throws StringIndexOutOfBoundsException.
        holder.dateView.setText(laws.get(position).getFbsj().substring(0, 10));
        holder.titleView.setText(StringUtils.highlightKeywords(laws.get(position).getTitle(), keywords));
        // Length stands in for size: "1000" and any longer count show as "999+", while "987" is
        // shown unchanged.
        if (laws.get(position).getDjcs().length() >= 4) {
            holder.clickCountView.setText("999+");
        } else {
            holder.clickCountView.setText(laws.get(position).getDjcs());
        }
        // The listener captures the position from this bind and reads laws at that index when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", AppConfig.webFaguiHeadUrl + laws.get(position).getCode() + AppConfig.webFaguiWeiUrl);
                intent.putExtra("title", "法规");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return laws.size();
    }

    /**
     * Looks up the row's views once per inflated row, so later binds only set their contents.
     */
    public class LawViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView, categoryView, dateView, clickCountView, docNumberView;

        private LawViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            categoryView = (TextView) itemView.findViewById(R.id.tv_kk);
            clickCountView = (TextView) itemView.findViewById(R.id.tv_dianji);
            dateView = (TextView) itemView.findViewById(R.id.tv_shijian);
            docNumberView = (TextView) itemView.findViewById(R.id.tv_wenhao);
        }
    }
}
