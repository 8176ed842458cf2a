/*
 * Shows video items with a category tag, a short area label, publish time, keyword-highlighted
 * title and cover image. The row layout size comes from the viewVersion preference, which is read
 * once in the constructor, and covers load through the adapter's own Volley ImageLoader. A tap
 * either opens spdz in an outside viewer and sends a webJsUrl address to the UrlLoader, or opens
 * WebActivity on a page built from the item id.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.gartezo.nsfw12366.bean.ShiPingBean;
import com.gartezo.nsfw12366.callback.UrlLoader;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

public class ZaiXianZhiBoAdapter extends RecyclerView.Adapter<ZaiXianZhiBoAdapter.ZaiXianZhiBoViewHolder> {
    private Context context;
    private ArrayList<ShiPingBean.PageSetBean> list;
    private ImageLoader imageLoader;
    private ArrayList<String> keywords;
    private UrlLoader urlLoader;
    /**
     * Read from SharedPreferences once, with "normal" as the default, so a later change to the
     * stored value affects only adapters created afterwards.
     */
    private String viewVersion;
    public ZaiXianZhiBoAdapter(Context context, ArrayList<ShiPingBean.PageSetBean> list,ArrayList<String> keywords, UrlLoader listener1) {
        this.context = context;
        this.list = list;
        // Each adapter instance builds its own in-memory bitmap cache for cover images, on the
        // app's request queue.
        RequestQueue mQueue = RequestQueueHolder.getRequestQueue(context);
        imageLoader = new ImageLoader(mQueue, new BitmapMemoryCache());
        this.keywords = keywords;
        this.urlLoader = listener1;
        this.viewVersion = SharedPreferencesUtil.getString("viewVersion","normal");
    }

    @NonNull
    @Override
    public ZaiXianZhiBoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if("normal".equals(viewVersion)){
            view = LayoutInflater.from(context).inflate(R.layout.item_zaixianzhibo, parent, false);
        }else if("big".equals(viewVersion)){
            view = LayoutInflater.from(context).inflate(R.layout.item_zaixianzhibo_big, parent, false);
        }

        ZaiXianZhiBoViewHolder holder = new ZaiXianZhiBoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ZaiXianZhiBoViewHolder holder, int position) {
        // sslxmc is comma-separated and only its first part becomes the tag, so "a,b" shows "a"; a
        // value without a comma is shown whole.
        String[] ss = list.get(position).getSslxmc().split(",");
        holder.kkView.setText(ss[0]);
        holder.kkView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_spdb));
        holder.kkView.setTextColor(context.getResources().getColor(R.color.spdb));
        // The click count view is hidden on every row, even though its text is still filled in
        // below.
        holder.clickView.setVisibility(View.GONE);
        holder.areaView.setBackground(context.getResources().getDrawable(R.drawable.jx_dq));
        holder.areaView.setTextColor(context.getResources().getColor(R.color.dq));

        String unitname=  list.get(position).getUnitname();
        // Area names are shortened to fit the tag. "国家税务总局" becomes "总局", "黑龙江" and "内蒙古" keep all
        // three characters, and any other name keeps its first two. A name shorter than two
        // characters makes substring throw.
        if (StringUtils.isNotEmpty(unitname)){
            holder.areaView.setVisibility(View.VISIBLE);
            if (unitname.equals("国家税务总局")){
                unitname = "总局";
            }else if(unitname.equals("黑龙江") || unitname.equals("内蒙古")){
                unitname = unitname.substring(0,3);
            }else{
                unitname = unitname.substring(0,2);
            }
            holder.areaView.setText(unitname);
        }else{
            holder.areaView.setVisibility(View.GONE);
        }


        String fbsj_cus = list.get(position).getFbsj();
        if (fbsj_cus.length()>10) fbsj_cus= fbsj_cus.substring(0,10);
        holder.timeView.setText(fbsj_cus);
        String source =  list.get(position).getSource();
        String title = "";
        // source must be non-null, because a switch on a String throws on null. "NSFW_NSRXT_ZXZB"
        // items get a "[往期直播]" prefix and "NSFW_ZXFT" items get "[视频访谈]"; any other source shows
        // the bare title.
        switch (source){
            case "NSFW_NSRXT_ZXZB":
                //标题前面加 [往期直播]
                title ="[往期直播]";
                title+=list.get(position).getTitle();
                break;
            case "NSFW_ZXFT":
                //标题前面加 [视频访谈]
                title="[视频访谈]";
                title+=list.get(position).getTitle();
                break;
            default:
                title=list.get(position).getTitle();
                break;
        }
        // Keywords are matched against the title after any prefix has been added.
        holder.titleView.setText(StringUtils.highlightKeywords(title,keywords));
        holder.clickView.setText(list.get(position).getDjcs());
        holder.coverView.setImageUrl(AppConfig.apiUrl+list.get(position).getFmdz(),imageLoader);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Items of type "2" open spdz through ACTION_VIEW, so the system picks the app.
                // Other types open WebActivity on an address built from webShipingHeadUrl, the
                // item id and webShipingWeiUrl, titled with the tag text in kkView.
                if(list.get(position).getType().equals("2")){
                    Uri uri = Uri.parse(list.get(position).getSpdz());
                    intent = new Intent(Intent.ACTION_VIEW,uri);
                    // The query carries the id, source as module, xzqh as tag, a fixed
                    // rooter=android, and the title passed through StringUtils.encodeForUrl as mc.
                    String js = AppConfig.webJsUrl+"?id="+list.get(position).getId()
                            +"&module="+list.get(position).getSource()
                            +"&tag="+list.get(position).getXzqh()+
                            "&rooter=android&mc="
                            +StringUtils.encodeForUrl(list.get(position).getTitle());
                    intent.putExtra("url_js",js);

                    // The address is read back from the extra and handed to urlLoader before the
                    // viewer starts; without a UrlLoader, the extra still travels with the
                    // ACTION_VIEW intent.
                    String js_url = intent.getStringExtra("url_js");
                    if (urlLoader!=null) urlLoader.loadUrl(js_url);

                }else{
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title",holder.kkView.getText().toString());
                    intent.putExtra("url", AppConfig.webShipingHeadUrl+list.get(position).getId()+AppConfig.webShipingWeiUrl);
                }
                // Both branches share this call, so the activity starts only after any urlLoader
                // call has returned.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ZaiXianZhiBoViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;
        private TextView kkView;
        private TextView clickView;
        private TextView timeView;
        private  TextView areaView;
        private NetworkImageView coverView;

        private ZaiXianZhiBoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            kkView = itemView.findViewById(R.id.tv_kk);
            clickView = itemView.findViewById(R.id.tv_dianji);
            timeView = itemView.findViewById(R.id.tv_shijian);
            coverView = itemView.findViewById(R.id.img);
            areaView = itemView.findViewById(R.id.tv_diqu);
        }
    }


}
