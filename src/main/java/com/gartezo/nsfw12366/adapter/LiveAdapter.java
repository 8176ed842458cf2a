/*
 * Shows live-stream records as RecyclerView cards with a cover image, first tag, date, title and
 * click count. The constructor builds one Volley ImageLoader, and every bound row's
 * NetworkImageView fetches its cover through it. Tapping a card opens WebActivity, either with the
 * record's own video address or with a detail URL built from its number, depending on the content
 * type field.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.bean.ZaiXianZhiBoBean;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.RequestQueueHolder;

import java.util.ArrayList;

/**
 * 显示直播视频的直播列表适配器
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {
    private ArrayList<ZaiXianZhiBoBean.PageSetBean> liveList; // 目前在线的直播数据列表
    private Context context;

    /**
     * Shared by all rows; passed to each NetworkImageView in onBindViewHolder.
     */
    private ImageLoader imageLoader;

    /**
     * 构造函数
     * @param context 应用程序上下文
     * @param liveList 直播数据集合
     */
    public LiveAdapter(Context context, ArrayList<ZaiXianZhiBoBean.PageSetBean> liveList) {
        // Each adapter creates an ImageLoader on the app's RequestQueue, backed by its own
        // BitmapMemoryCache. All cover images in this list share them.
        this.context = context;
        this.liveList = liveList;
        RequestQueue mQueue = RequestQueueHolder.getRequestQueue(context);
        imageLoader = new ImageLoader(mQueue,
                new BitmapMemoryCache());
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, final int position) {
        // 处理逗号分隔的标签并显示第一个
        String[] s = liveList.get(position).getLbmc().split(",");
        holder.tagView.setText(s[0]);

        // 格式化日期（仅显示日期部分）
        String createdAt = liveList.get(position).getFbsj();
        // Unlike the other list adapters, a timestamp shorter than ten characters is shown as-is
        // instead of failing in substring.
        String date = (createdAt.length() > 10) ? createdAt.substring(0, 10) : createdAt;
        holder.dateView.setText(date);

        // 设置直播的标题
        holder.titleView.setText(liveList.get(position).getZbmc());

        // 设置点击次数
        holder.clickCountView.setText(liveList.get(position).getDjcs());
        
        // 使用NetworkImageView加载封面图片
        holder.coverImage.setImageUrl(AppConfig.apiUrl + liveList.get(position).getFmdz(), imageLoader);

        // 设置打开直播流或视频的点击事件
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "在线直播");
                
                // 内容类型为2时直接使用视频地址，否则拼接详情页地址
                if (liveList.get(position).getZbnrlx().equals("2")) {
                    intent.putExtra("url", liveList.get(position).getSpdz());
                } else {
                    intent.putExtra("url", AppConfig.webShipingHeadUrl + liveList.get(position).getBh() 
                            + AppConfig.webShipingWeiUrl);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zaixianzhibo, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    /**
     * 用于保存视图引用的直播项目ViewHolder
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView; // 直播标题视图
        private TextView tagView; // 标签视图
        private TextView clickCountView; // 点击计数视图
        private TextView dateView; // 日期视图
        private NetworkImageView coverImage; // 封面图片
        private View cardView; // 视图

        private LiveViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the click target, kept here so bind can attach the listener.
            cardView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tagView = (TextView) itemView.findViewById(R.id.tv_kk);
            clickCountView = (TextView) itemView.findViewById(R.id.tv_dianji);
            dateView = (TextView) itemView.findViewById(R.id.tv_shijian);
            coverImage=(NetworkImageView) itemView.findViewById(R.id.img);
        }
    }
}
