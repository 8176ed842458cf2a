/*
 * Shows a list of followed items in a RecyclerView, picking one of two row kinds from each item's
 * SOURCE: three video sources get a row with a network image, and every other source gets a
 * text-only row. The row layout size comes from a viewVersion preference read once in the
 * constructor. Binding fills in the title with keyword highlighting, a shortened date, a capped
 * click count and a colored status label. It then attaches a click handler that builds a target
 * URL from AppConfig and the item's fields and starts an activity. Image rows may also push a
 * built JS URL into the UrlLoader given at construction.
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

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.bean.GuanZhuBean;
import com.gartezo.nsfw12366.listener.SignUpListener;
import com.gartezo.nsfw12366.callback.UrlLoader;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

//我的关注适配器
public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list, stored as passed in and not copied; positions in every callback index straight
     * into it, so whoever changes it must notify the adapter.
     */
    private ArrayList<GuanZhuBean.DataBean.ResultListBean> items;

    private Context context;
    /**
     * Volley loader built in the constructor; every NetworkImageView in image rows fetches through
     * it.
     */
    private ImageLoader imageLoader;
    //高亮的关键字
    private ArrayList<String> keywords;
    /**
     * Layouts exist for "normal" and "big" only; the value is read once when the adapter is built,
     * so a changed preference takes effect only in a newly built adapter.
     */
    private String viewMode;

    /**
     * Receives the built JS URL on JS-jump clicks of image rows.
     */
    private UrlLoader webView;
    private SignUpListener itemListener;

    /**
     * Builds its own in-memory bitmap cache on the app's request queue, used only for the item
     * images of this adapter. webView may be null; JS-jump clicks then skip loading the URL into
     * it.
     */
    public AttentionAdapter(Context context, ArrayList<GuanZhuBean.DataBean.ResultListBean> items, ArrayList<String> keywords, UrlLoader webView) {
        this.context = context;
        this.items = items;
        com.android.volley.RequestQueue requestQueue = RequestQueueHolder.getRequestQueue(context);
        this.imageLoader = new ImageLoader(requestQueue, new BitmapMemoryCache());
        this.keywords = keywords;
        this.webView = webView;
        viewMode = SharedPreferencesUtil.getString("viewVersion", "normal");
    }

    /**
     * Returns 1 for the three video sources, which get an image row, and 0 for anything else;
     * onCreateViewHolder and onBindViewHolder branch on these two values. For example SOURCE
     * "NSFW_FWTZ" gives 0 and "NSFW_ZXFT" gives 1.
     */
    @Override
    public int getItemViewType(int position) {

        String sourceType = items.get(position).getSOURCE();

        switch (sourceType) {

            case "NSFW_NSRXT_ZXZB":
            case "NSFW_NSRXT_SP":
            case "NSFW_ZXFT":
                return 1;
        }
        return 0;


    }

    @Override
    public int getItemCount() {
        // Counts every item with no header or footer, so adapter positions equal list indices.
        return items.size();
    }

    /**
     * Chooses among four layouts: the view type picks an image or text row and viewMode picks the
     * normal or big variant, so type 1 in "big" mode inflates item_shouye_type2_big. The holders
     * look up the same view ids in both variants, so the variants must share those ids.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //有配图
        if (viewType == 1) {
            View view = null;
            if ("normal".equals(viewMode)) {
                view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type2, parent, false);
            } else if ("big".equals(viewMode)) {
                view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type2_big, parent, false);
            }
            return new AttentionAdapter.ImageViewHolder(view);
        }


        //不需要配图
        View view = null;
        if ("normal".equals(viewMode)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1, parent, false);
        } else if ("big".equals(viewMode)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1_big, parent, false);
        }
        return new AttentionAdapter.TextViewHolder(view);
    }

    /**
     * Branches on the holder class rather than the view type, which gives the same split because
     * onCreateViewHolder makes an ImageViewHolder only for type 1. Each click handler captures the
     * bind-time position and reads items at that index when tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ImageViewHolder) {

            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            //设置标题
            imageViewHolder.titleView.setText(StringUtils.highlightKeywords(items.get(position).getTITLE(), keywords));

            //设置时间

            if (StringUtils.isNotEmpty(items.get(position).getFBSJ())) {
                // A value longer than 10 characters is cut to its first 10, a value of 10 or fewer
                // is shown whole, and an empty value clears the field so a recycled row does not
                // keep an old date.
                String date = items.get(position).getFBSJ();
                if (items.get(position).getFBSJ().length() > 10) {
                    date = items.get(position).getFBSJ().substring(0, 10);
                }
                imageViewHolder.dateView.setText(date);

            } else {
                imageViewHolder.dateView.setText("");
            }

            //点击数
            if (items.get(position).getDJCS().length() >= 4) {
                imageViewHolder.clickCountView.setText("999+");
            } else {
                imageViewHolder.clickCountView.setText(items.get(position).getDJCS());

            }

            //状态 在线直播（NSFW_NSRXT_ZXZB） 视频点播（NSFW_NSRXT_SP） 视频访谈（NSFW_ZXFT）

            switch (items.get(position).getSOURCE()) {
                case "NSFW_NSRXT_ZXZB":
                    imageViewHolder.statusView.setText("在线直播");
                    imageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zxzb));
                    imageViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.zxzb));
                    break;
                case "NSFW_NSRXT_SP":
                    imageViewHolder.statusView.setText("视频点播");
                    imageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_spdb));
                    imageViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.spdb));
                    break;
                case "NSFW_ZXFT":
                    imageViewHolder.statusView.setText("视频访谈");
                    imageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_spft));
                    imageViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.spft));
                    break;
            }


            // The item's CONTENT is appended to the image base URL, and the image is fetched
            // through the app's queue and this adapter's cache.
            imageViewHolder.imageView.setImageUrl(AppConfig.tuijianImgUrl + items.get(position).getCONTENT(), imageLoader);


            //点击效果
            imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    //是否是JS跳转
                    if (items.get(position).getTYPE().equals("2")) {


                        Uri uri = Uri.parse(items.get(position).getABSTRACT());

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        //拼接js链接
                        String jsUrl = AppConfig.webJsUrl +
                                "?id=" + items.get(position).getID() +
                                "&module=" + items.get(position).getSOURCE() +
                                "&tag=" + items.get(position).getXZQH() +
                                "&rooter=android" +
                                "&mc=" + StringUtils.encodeForUrl(items.get(position).getTITLE()); //标题
                        intent.putExtra("url_js", jsUrl);

                        // The extra is read straight back, so redirectJsUrl equals jsUrl; it is
                        // loaded into webView before the intent is started.
                        String redirectJsUrl = intent.getStringExtra("url_js");

                        if (webView != null) {
                            webView.loadUrl(redirectJsUrl);
                        }


                        context.startActivity(intent);


                    } else {

                        // Any other TYPE opens WebActivity on the video page, with the item's ID
                        // placed between the head and tail URLs from AppConfig. The page title is
                        // the status label the switch above set, so it follows the item's SOURCE.
                        Intent intent = new Intent(context, WebActivity.class);

                        //地址
                        intent.putExtra("url", AppConfig.webShipingHeadUrl + items.get(position).getID() + AppConfig.webShipingWeiUrl);

                        //标题
                        intent.putExtra("title", imageViewHolder.statusView.getText());
                        context.startActivity(intent);

                    }


                }
            });

        } else if (holder instanceof TextViewHolder) {


            // Text rows bind title, date and count the same way as image rows; only the status
            // label and click targets differ.
            TextViewHolder textViewHolder = (TextViewHolder) holder;

            //设置标题
            textViewHolder.titleView.setText(StringUtils.highlightKeywords(items.get(position).getTITLE(), keywords));

            //设置时间

            if (StringUtils.isNotEmpty(items.get(position).getFBSJ())) {
                String date = items.get(position).getFBSJ();
                if (items.get(position).getFBSJ().length() > 10) {

                    date = items.get(position).getFBSJ().substring(0, 10);
                }
                textViewHolder.dateView.setText(date);

            } else {
                textViewHolder.dateView.setText("");
            }
            //点击数
            if (items.get(position).getDJCS().length() >= 4) {
                textViewHolder.clickCountView.setText("999+");
            } else {
                textViewHolder.clickCountView.setText(items.get(position).getDJCS());

            }


            //状态 NSFW_FWTZ(服务通知) NSFW_ZBHZZX_QUESTION(众包互助) 2(热点问题) 1(税收法规) NSFW_VOTE(在线调查) NSFW_NSRXT_PXB(现场培训)
            switch (items.get(position).getSOURCE()) {

                // Each of the six text sources sets its own label, colors and click target. A
                // source outside these six clears them.
                case "NSFW_FWTZ":

                    // Service notices open the notice page, with the ID placed between the notice
                    // head and tail URLs.
                    textViewHolder.statusView.setText("服务通知");
                    textViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_fwtz));
                    textViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.fwtz));


                    //点击其他的情况
                    textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, WebActivity.class);
                            //地址
                            intent.putExtra("url", AppConfig.webTongzhiHeadUrl + items.get(position).getID() + AppConfig.webTongzhiWeiUrl);
                            //标题
                            intent.putExtra("title", "服务通知");
                            context.startActivity(intent);

                        }
                    });


                    break;
                case "NSFW_ZBHZZX_QUESTION":

                    // Crowd-help questions append the ID directly to the question URL, with no
                    // tail part.
                    textViewHolder.statusView.setText("众包互助");
                    textViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zbhz));
                    textViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.zbhz));

                    //点击其他的情况
                    textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, WebActivity.class);
                            //地址
                            intent.putExtra("url", AppConfig.webZhongbaohuzuByIdUrl + items.get(position).getID());
                            //标题
                            intent.putExtra("title", "众包互助");
                            context.startActivity(intent);
                        }
                    });


                    break;
                case "1":

                    // Tax regulations place the ID between the regulation head and tail URLs.
                    textViewHolder.statusView.setText("税收法规");
                    textViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_my));
                    textViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.my));


                    //点击其他的情况
                    textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, WebActivity.class);
                            //地址
                            intent.putExtra("url", AppConfig.webFaguiHeadUrl + items.get(position).getID() + AppConfig.webFaguiWeiUrl);
                            //标题
                            intent.putExtra("title", "税收法规");
                            context.startActivity(intent);
                        }
                    });

                    break;
                case "2":


                    // Hot questions pick the detail page from UNITNAME: "1" appends
                    // &url=sscx/rdDetail and any other value appends &url=sscx/toDetail, after the
                    // ID on the same base URL.
                    textViewHolder.statusView.setText("热点问题");
                    textViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_er));
                    textViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.er));

                    //点击其他的情况
                    textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, WebActivity.class);
                            //地址
                            if (items.get(position).getUNITNAME().equals("1")) {
                                intent.putExtra("url", AppConfig.webRedianwentiByIdUrl + items.get(position).getID() + "&url=sscx/rdDetail");
                            } else {
                                intent.putExtra("url", AppConfig.webRedianwentiByIdUrl + items.get(position).getID() + "&url=sscx/toDetail");

                            }
                            //标题
                            intent.putExtra("title", "热点问题");
                            context.startActivity(intent);
                        }
                    });

                    break;
                case "NSFW_VOTE":

                    // Surveys and on-site training below both append the ID to webPeixunHeadUrl
                    // and differ only in label, colors and title.
                    textViewHolder.statusView.setText("在线调查");
                    textViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zxdc));
                    textViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.zxdc));


                    //点击其他的情况
                    textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, WebActivity.class);
                            //地址
                            intent.putExtra("url", AppConfig.webPeixunHeadUrl + items.get(position).getID());
                            //标题
                            intent.putExtra("title", "在线调查");
                            context.startActivity(intent);

                        }
                    });
                    break;
                case "NSFW_NSRXT_PXB":
                    textViewHolder.statusView.setText("现场培训");
                    textViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_zxpx));
                    textViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.zxpx));
                    //点击其他的情况
                    textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, WebActivity.class);
                            //地址
                            intent.putExtra("url", AppConfig.webPeixunHeadUrl + items.get(position).getID());
                            //标题
                            intent.putExtra("title", "现场培训");
                            context.startActivity(intent);

                        }
                    });
                    break;
                default:
                    // Resetting here matters because holders are recycled: without it a row with
                    // an unknown source would keep the previous row's label, background and click
                    // target.
                    textViewHolder.statusView.setText("");
                    textViewHolder.statusView.setBackground(null);
                    textViewHolder.itemView.setOnClickListener(null);
                    break;
            }


        }
    }


    /**
     * Holder for text rows; it finds the title, status, click count and date views by id in
     * whichever text layout was inflated.
     */
    private class TextViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, statusView, clickCountView, dateView;

        private TextViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            statusView = view.findViewById(R.id.tv_kk);
            clickCountView = view.findViewById(R.id.tv_dianji);
            dateView = view.findViewById(R.id.tv_shijian);
        }
    }

    /**
     * Holder for image rows: the same four text views as TextViewHolder plus the NetworkImageView
     * that loads the item's picture.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {


        private TextView titleView, statusView, clickCountView, dateView;
        private NetworkImageView imageView;

        private ImageViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            statusView = view.findViewById(R.id.tv_kk);
            clickCountView = view.findViewById(R.id.tv_dianji);
            dateView = view.findViewById(R.id.tv_shijian);
            imageView = view.findViewById(R.id.img);
        }
    }

}
