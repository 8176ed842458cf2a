/*
 * Binds recommended items to a feed with two row kinds. SOURCE values NSFW_NSRXT_ZXZB,
 * NSFW_NSRXT_SP and NSFW_ZXFT get an image row, and every other SOURCE gets a plain row.
 * getItemViewType makes that choice, onCreateViewHolder inflates the matching layout in normal or
 * big size from the viewVersion preference, and onBindViewHolder fills the row according to the
 * holder's class. Each row's tag text, colours and tap target come from its SOURCE. Taps open
 * WebActivity pages built from AppConfig URLs and the item ID, or, for image items of TYPE 2, an
 * ACTION_VIEW intent on the item's ABSTRACT.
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
import com.gartezo.nsfw12366.bean.TuiJianBean;
import com.gartezo.nsfw12366.callback.UrlLoader;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

/**
 * 精选
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Indexed by adapter position in getItemViewType, in binding and in every click listener.
     */
    private ArrayList<TuiJianBean.ResultListBean> items;//显示的数据
    /**
     * Passed to StringUtils.highlightKeywords for the titles of both row kinds.
     */
    private ArrayList<String> keywords;
    private ImageLoader imageLoader;
    /**
     * Optional: when non-null it receives the url_js address before the external view intent
     * starts.
     */
    private UrlLoader webLoader;
    /**
     * Read once in the constructor; it selects between the normal and big layouts.
     */
    private String viewVersion;

    /**
     * items and keywords are held by reference, and listener becomes webLoader.
     */
    public RecommendAdapter(Context context, ArrayList<TuiJianBean.ResultListBean> items, ArrayList<String> keywords, UrlLoader listener) {
        super();
        this.context = context;
        this.items = items;
        this.keywords = keywords;

        // Each adapter builds its own in-memory bitmap cache on the app's request queue, so cached
        // images are not shared between adapters.
        RequestQueue mQueue = RequestQueueHolder.getRequestQueue(context);
        this.imageLoader = new ImageLoader(mQueue,
                new BitmapMemoryCache());
        webLoader = listener;

        viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // viewType 1 comes from getItemViewType and means the image layout.
        if (viewType == 1) {
            if ("normal".equals(viewVersion)) {
                view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type2, parent, false);
            } else if ("big".equals(viewVersion)) {
                view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type2_big, parent, false);
            } else {
                // Reached only when viewVersion is neither normal nor big.
                view = null;
            }
            // Both item_shouye_type2 layouts must provide R.id.img, which ImageViewHolder looks
            // up.
            holder = new ImageViewHolder(view);
        } else {
            if ("normal".equals(viewVersion)) {
                view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1, parent, false);
            } else if ("big".equals(viewVersion)) {
                view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1_big, parent, false);
            } else {
                view = null;
            }
            // Plain rows use the same item_shouye_type1 layouts as NoticeAdapter.
            holder = new PlainViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the viewType, picks the branch, so these checks must match the
        // classes created in onCreateViewHolder.
        if (holder instanceof ImageViewHolder) {
            final ImageViewHolder h = (ImageViewHolder) holder;
            h.titleView.setText(StringUtils.highlightKeywords(items.get(position).getTITLE(), keywords));

            // When FBSJ is empty the time is cleared, so a recycled row shows no stale date.
            if (StringUtils.isNotEmpty(items.get(position).getFBSJ())) {
                String timeStr = items.get(position).getFBSJ();
                // Only longer values are cut to ten characters; a value of ten characters or fewer
                // is shown whole.
                if (timeStr.length()>10){
                    timeStr = timeStr.substring(0,10);
                }
                h.timeView.setText(timeStr);
            } else {
                h.timeView.setText("");
            }

            // Length, not value, decides: any count of four or more characters shows 999+.
            if (items.get(position).getDJCS().length()>=4){
                h.clickView.setText("999+");
            }else {
                h.clickView.setText(items.get(position).getDJCS());
            }

            // SOURCE must be non-null, because a switch on a null String throws. NSFW_NSRXT_SP has
            // no case here and falls to default.
            switch (items.get(position).getSOURCE()) {
                //首页置顶在线直播标签
                case "NSFW_NSRXT_ZXZB":
                    // Each tag case sets its own background and text colour, because a recycled
                    // row may carry another source's style.
                    h.tagView.setVisibility(View.VISIBLE);
                    h.tagView.setText("在线直播");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zxzb));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.zxzb));
                    break;
                case "NSFW_ZXFT":
                    h.tagView.setVisibility(View.VISIBLE);
                    h.tagView.setText("视频访谈");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_spft));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.spft));
                    break;
                default:
                    // Hidden rather than blanked, so NSFW_NSRXT_SP rows and unknown sources leave
                    // no tag space.
                    h.tagView.setVisibility(View.GONE);
                    break;
            }


            // The image path in CONTENT is appended to tuijianImgUrl and fetched through this
            // adapter's ImageLoader and its memory cache.
            h.image.setImageUrl(AppConfig.tuijianImgUrl + items.get(position).getCONTENT(),
                    imageLoader);

            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // TYPE 2 items leave WebActivity. ABSTRACT is opened with ACTION_VIEW, while a
                    // separate url_js address goes to webLoader. That address carries the id,
                    // module, tag, a fixed rooter value and the URL-encoded title.
                    if (items.get(position).getTYPE().equals("2")) {
                        Uri uri = Uri.parse(items.get(position).getABSTRACT());

                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                uri);
                        intent.putExtra("url_js", AppConfig.webJsUrl + "?id="+items.get(position).getID()+"&module="+ items.get(position).getSOURCE()+"&tag="+ items.get(position).getXZQH()+"&rooter=android"+"&mc="+ StringUtils.encodeForUrl(items.get(position).getTITLE()));

                        // Read back from the intent, so webLoader gets exactly the string attached
                        // as the extra.
                        String url_js = intent.getStringExtra("url_js");
                        // webLoader is called first and then the view intent starts; a null loader
                        // only skips the call.
                        if (webLoader != null) {
                            webLoader.loadUrl(url_js);
                        }
                        context.startActivity(intent);

                    } else {
                        Intent intent = new Intent(context, WebActivity.class);
                        // Other image items open webShipingHeadUrl + ID + webShipingWeiUrl inside
                        // WebActivity.
                        intent.putExtra("url", AppConfig.webShipingHeadUrl + items.get(position).getID() + AppConfig.webShipingWeiUrl);
                        // The page title is read from the tag view when the row is tapped, not
                        // from the item.
                        intent.putExtra("title", h.tagView.getText());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof PlainViewHolder) {
            final PlainViewHolder h = (PlainViewHolder) holder;
            h.titleView.setText(StringUtils.highlightKeywords(items.get(position).getTITLE(), keywords));

            // Plain rows follow the same date and click-count rules as image rows.
            if (StringUtils.isNotEmpty(items.get(position).getFBSJ())) {
                String timeStr = items.get(position).getFBSJ();
                if (timeStr.length()>10){
                    timeStr = timeStr.substring(0,10);
                }
                h.timeView.setText(timeStr);
            } else {
                h.timeView.setText("");
            }

            if (items.get(position).getDJCS().length()>=4){
                h.clickView.setText("999+");
            }else {
                h.clickView.setText(items.get(position).getDJCS());
            }

            // Each plain source sets its own tag text, tag style and click target. A source not
            // listed clears them, so a recycled row keeps nothing of the row it showed before.
            switch (items.get(position).getSOURCE()) {
                //首页置顶服务通知标签
                case "NSFW_FWTZ":
                    h.tagView.setText("服务通知");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_fwtz));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.fwtz));
                    // Stored on the holder and read by the listener at tap time; only this case
                    // writes url.
                    h.url = AppConfig.webTongzhiHeadUrl + items.get(position).getID() + AppConfig.webTongzhiWeiUrl;

                    // The listener reads h.url rather than rebuilding it, so it uses the value
                    // written by this holder's latest bind.
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("url", h.url);
                            intent.putExtra("title", "服务通知");
                            context.startActivity(intent);
                        }
                    });
                    break;
                //首页众包互助在线问问
                case "NSFW_ZBHZZX_QUESTION":
                    h.tagView.setText("众包互助");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zbhz));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.zbhz));
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, WebActivity.class);
                            // The question page is webZhongbaohuzuByIdUrl with the ID appended
                            // directly and no tail.
                            intent.putExtra("url", AppConfig.webZhongbaohuzuByIdUrl + items.get(position).getID());
                            intent.putExtra("title", "众包互助");
                            context.startActivity(intent);
                        }
                    });
                    break;
                //首页热点问题
                case "2":
                    h.tagView.setText("热点问题");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_er));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.er));
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebActivity.class);
                            // UNITNAME must be non-null. A value of 1 picks the rdDetail path and
                            // any other value picks toDetail; both follow webRedianwentiByIdUrl
                            // plus the ID.
                            if (items.get(position).getUNITNAME().equals("1")) {
                                intent.putExtra("url", AppConfig.webRedianwentiByIdUrl + items.get(position).getID() + "&url=" + "sscx/rdDetail");
                            } else {
                                intent.putExtra("url", AppConfig.webRedianwentiByIdUrl + items.get(position).getID() + "&url=" + "sscx/toDetail");
                            }
                            intent.putExtra("title", "热点问题");
                            context.startActivity(intent);
                        }
                    });
                    break;
                //首页现场培训标签
                case "NSFW_NSRXT_PXB":
                    h.tagView.setText("现场培训");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zxpx));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.zxpx));
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebActivity.class);

                            // Built from webPeixunHeadUrl and the ID alone, with no tail.
                            intent.putExtra("url", AppConfig.webPeixunHeadUrl + items.get(position).getID());
                            intent.putExtra("title", "现场培训");
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "NSFW_VOTE":
                    h.tagView.setText("在线调查");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zxdc));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.zxdc));
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebActivity.class);

                            intent.putExtra("url", AppConfig.webPeixunHeadUrl + items.get(position).getID());
                            intent.putExtra("title", "在线调查");
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "1":
                    h.tagView.setText("税收法规");
                    h.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_my));
                    h.tagView.setTextColor(context.getResources().getColor(R.color.my));
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebActivity.class);
                            // webFaguiWeiUrl follows the ID, in the same head-ID-tail form as the
                            // notice and video URLs.
                            intent.putExtra("url", AppConfig.webFaguiHeadUrl + items.get(position).getID() + AppConfig.webFaguiWeiUrl);
                            intent.putExtra("title", "税收法规");
                            context.startActivity(intent);
                        }
                    });
                    break;
                default:
                    h.tagView.setText("");
                    h.tagView.setBackground(null);
                    // A tap on a row with an unlisted source runs no action.
                    h.itemView.setOnClickListener(null);
                    break;
            }

        }

    }


    /**
     * Row without an image; url holds the tap target only for NSFW_FWTZ rows.
     */
    private class PlainViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView tagView;
        private TextView clickView;//文章点击数
        private TextView timeView;//文章发布时间
        private String url;

        private PlainViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tagView = (TextView) itemView.findViewById(R.id.tv_kk);
            clickView = (TextView) itemView.findViewById(R.id.tv_dianji);
            timeView = (TextView) itemView.findViewById(R.id.tv_shijian);
        }
    }

    /**
     * Row for image sources; image loads its bitmap through the adapter's imageLoader.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView tagView;
        private TextView clickView;//文章点击数
        private TextView timeView;//文章发布时间
        private NetworkImageView image;

        private ImageViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tagView = (TextView) itemView.findViewById(R.id.tv_kk);
            clickView = (TextView) itemView.findViewById(R.id.tv_dianji);
            timeView = (TextView) itemView.findViewById(R.id.tv_shijian);
            image = (NetworkImageView) itemView.findViewById(R.id.img);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the image cases handled in binding. For example, NSFW_ZXFT gives 1 and
        // an ImageViewHolder, while NSFW_FWTZ gives 0 and a PlainViewHolder.
        int type = 0;
        switch (items.get(position).getSOURCE()) {
            case "NSFW_NSRXT_ZXZB":
            case "NSFW_NSRXT_SP":
            case "NSFW_ZXFT":
                type = 1;
                break;
            default:
                break;
        }
        return type;
    }
}
