/*
 * Shows one news item, with its image, title and HTML body, from the data bean passed in through
 * setData. onCreateView inflates frag_12366 and fills the views immediately, so setData must run
 * before the view is created. bindData repeats the same fill on whichever views exist, so new data
 * can be shown later.
 */
package com.gartezo.nsfw12366.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.Fragment12366Bean;
import com.gartezo.nsfw12366.util.AppConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsDetailFragment extends Fragment {
    public void setData(Fragment12366Bean.DataBean.AllBean data, ImageLoader imageLoader) {
        this.data = data;
        this.imageLoader = imageLoader;
    }

    Fragment12366Bean.DataBean.AllBean data;
    ImageLoader imageLoader;
    private NetworkImageView imageView;
    private TextView titleView,contentView;

    public void bindData() {
        if (imageView != null) {
            // The image address is AppConfig.apiUrl followed by the item's TPDZ path, loaded
            // through the supplied ImageLoader.
            imageView.setImageUrl(AppConfig.apiUrl+data.getTPDZ(), imageLoader);
        }
        if (titleView != null) {
            titleView.setText(data.getBT());
        }

        if (contentView != null) {
            String contentStr=data.getNR();
            contentStr=contentStr.replaceAll("","");
            String regex="<p[^<]*?>";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(contentStr);
            String result = m.replaceAll("<p>　　");
            Log.d("***",result);
            contentView.setText(Html.fromHtml(result));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.frag_12366,null);
        imageView =(com.android.volley.toolbox.NetworkImageView)v.findViewById(R.id.img);
        titleView=(TextView)v.findViewById(R.id.tv_title);
        contentView=(TextView)v.findViewById(R.id.tv_con);
        // Same fill as bindData, reading data that setData must already have set.
        imageView.setImageUrl(AppConfig.apiUrl+data.getTPDZ(), imageLoader);
        titleView.setText(data.getBT());
        String contentStr=data.getNR();
        contentStr=contentStr.replaceAll("","");
        String regex="<p[^<]*?>";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(contentStr);
        String result = m.replaceAll("<p>　　");
        Log.d("***",result);
        contentView.setText(Html.fromHtml(result));

        return v;
    }
}
