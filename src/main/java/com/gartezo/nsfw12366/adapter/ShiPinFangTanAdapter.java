/*
 * Lists video interview entries, each with a cover image, title, click count and publish time, and
 * opens the chosen entry in WebActivity. Covers are fetched through the Volley ImageLoader built
 * in the constructor, from AppConfig.apiUrl followed by the item's fmdz path. A tap chooses the
 * page address according to the item's splx value and passes it as an intent extra, together with
 * a fixed title.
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
import com.gartezo.nsfw12366.bean.ShiPinFangTanBean;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.RequestQueueHolder;

import java.util.ArrayList;

public class ShiPinFangTanAdapter extends RecyclerView.Adapter<ShiPinFangTanAdapter.ShiPinFangTanViewHolder> {
    private Context context;
    private ArrayList<ShiPinFangTanBean.PageSetBean> list;
    private ImageLoader imageLoader;
    public ShiPinFangTanAdapter(Context context, ArrayList<ShiPinFangTanBean.PageSetBean> list) {
        this.context = context;
        this.list = list;
        // Each adapter instance builds its own in-memory bitmap cache for cover images, on the
        // app's request queue.
        RequestQueue mQueue = RequestQueueHolder.getRequestQueue(context);
        imageLoader = new ImageLoader(mQueue, new BitmapMemoryCache());
    }

    @NonNull
    @Override
    public ShiPinFangTanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipingfangtan, parent, false);
        ShiPinFangTanViewHolder holder = new ShiPinFangTanViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShiPinFangTanViewHolder holder, int position) {
        String fbsj_cus = list.get(position).getFbsj();
        // Publish times longer than 10 characters are cut to their first 10, so a 19-character
        // timestamp shows only its leading 10 characters; shorter values are shown whole.
        if (fbsj_cus.length()>10) fbsj_cus= fbsj_cus.substring(0,10);
        holder.timeView.setText(fbsj_cus);
        holder.titleView.setText(list.get(position).getZt());
        holder.clickView.setText(list.get(position).getDjcs());
        // The cover URL is requested through this adapter's imageLoader, so a cover that repeats
        // is served from its memory cache.
        holder.coverView.setImageUrl(AppConfig.apiUrl+list.get(position).getFmdz(),imageLoader);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // Every entry gets the same fixed title label, whatever the item is.
                intent.putExtra("title","视频访谈");
                // Items with splx "2" carry a complete address in spdz, which is opened directly;
                // any other value builds the address from webShipingHeadUrl, the item number bh
                // and webShipingWeiUrl.
                if(list.get(position).getSplx().equals("2")){
                    intent.putExtra("url", list.get(position).getSpdz());
                }else{
                    intent.putExtra("url", AppConfig.webShipingHeadUrl+list.get(position).getBh()+AppConfig.webShipingWeiUrl);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShiPinFangTanViewHolder extends RecyclerView.ViewHolder {
        private TextView placeholderView;
        private View rootView;
        private TextView titleView;
        private TextView clickView;
        private TextView timeView;
        private NetworkImageView coverView;

        private ShiPinFangTanViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            clickView = itemView.findViewById(R.id.tv_dianji);
            timeView = itemView.findViewById(R.id.tv_shijian);
            coverView = itemView.findViewById(R.id.img);
        }
    }
}
