/*
 * Binds notice records to RecyclerView rows. Each row shows a tag taken from the abstract, a
 * capped click count, a date cut from the creation time and a title with keywords highlighted. The
 * row layout is picked from the stored viewVersion preference, and a tap opens WebActivity on the
 * notice page built from the record's bh value.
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
import com.gartezo.nsfw12366.bean.TongZhiBean;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

/**
 * 通知
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    private Context context;
    /**
     * Held by reference, so the caller's list and this adapter see the same rows.
     */
    private ArrayList<TongZhiBean.NoticesBean> notices;//显示的数据
    /**
     * Words passed to StringUtils.highlightKeywords each time a title is bound.
     */
    private ArrayList<String> keywords;
    private String viewVersion;

    public NoticeAdapter(Context context, ArrayList<TongZhiBean.NoticesBean> notices, ArrayList<String> keywords) {
        super();
        this.context = context;
        this.notices = notices;
        this.keywords = keywords;

        // Read only here, so a changed preference takes effect only in a newly built adapter.
        viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Only normal and big inflate a layout; any other stored value leaves view null.
        if ("normal".equals(viewVersion)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1, parent, false);
        } else if ("big".equals(viewVersion)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1_big, parent, false);
        }
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, final int position) {
        // The tag style is set on every bind, so a recycled row shows the notice colours whatever
        // it held before.
        holder.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_tz));
        holder.tagView.setTextColor(context.getResources().getColor(R.color.tz));
        if (StringUtils.isNotEmpty(notices.get(position).getAbstractX())) {
            // Only the first comma-separated part is shown, so an abstract of a,b,c shows a.
            if (notices.get(position).getAbstractX().contains(",")) {
                String[] strings = notices.get(position).getAbstractX().split(",");
                holder.tagView.setText(strings[0]);
                holder.tagView.setVisibility(View.VISIBLE);
            }else {
                holder.tagView.setText(notices.get(position).getAbstractX());
                holder.tagView.setVisibility(View.VISIBLE);
            }
        } else {
            // GONE rather than blank, so a row without an abstract keeps no space for the tag.
            holder.tagView.setVisibility(View.GONE);
        }


        // The cap is decided by string length: 999 shows as is, while 1000 or any longer count
        // shows 999+.
        if (notices.get(position).getDjcs().length()>=4){
            holder.clickView.setText("999+");
        }else {
            holder.clickView.setText(notices.get(position).getDjcs());
        }
        // Keeps the first ten characters, so createTime must hold at least ten.
        holder.timeView.setText(notices.get(position).getCreateTime().substring(0,10));
        holder.titleView.setText(StringUtils.highlightKeywords(notices.get(position).getBt(), keywords));

        // The listener keeps the bind-time position and reads notices again at that position when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", AppConfig.webTongzhiHeadUrl + notices.get(position).getBh() + AppConfig.webTongzhiWeiUrl);
                intent.putExtra("title", "通知");
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return notices.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView tagView;
        private TextView clickView;//文章点击数
        private TextView timeView;//文章发布时间
        private View itemView;

        private NoticeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tagView = (TextView) itemView.findViewById(R.id.tv_kk);
            clickView = (TextView) itemView.findViewById(R.id.tv_dianji);
            timeView = (TextView) itemView.findViewById(R.id.tv_shijian);
            this.itemView = itemView;
        }
    }
}
