/*
 * Fills a list of tax offices, highlights the search keyword in each name, and wires two actions
 * on every row. The call action sends a single number straight to the EntryListener. When the
 * phone field holds several numbers, it builds an ActionSheetDialog whose items each send one
 * number. The route action asks for driving directions through a Baidu Maps URI, and if that
 * launch throws it opens a Baidu web marker page in MapWebAcitivity. Rows are recycled through a
 * holder stored in the view tag, and listeners are set again on every getView so they follow the
 * current position.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.MapWebAcitivity;
import com.gartezo.nsfw12366.bean.BanSuiDituBean;
import com.gartezo.nsfw12366.dialog.ActionSheetDialog;
import com.gartezo.nsfw12366.listener.EntryListener;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

public class TaxOfficeAdapter extends BaseAdapter {

    private ArrayList<BanSuiDituBean> offices;
    private String keyword;
    private ArrayList<String> keywords;
    private Context context;
    private EntryListener callListener;
    ActionSheetDialog phoneDialog;
    String selectedPhone;

    public TaxOfficeAdapter(Context context, ArrayList<BanSuiDituBean> offices, String keyword, EntryListener callListener) {
        this.context = context;
        this.offices = offices;
        this.keyword = keyword;
        // highlightKeywords takes a list, so the single keyword is wrapped in a one-item list.
        keywords = new ArrayList<>();
        keywords.add(keyword);
        this.callListener = callListener;
    }

    @Override
    public int getCount() {
        return offices.size();
    }

    @Override
    public Object getItem(int position) {
        return offices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an office when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TaxOfficeViewHolder holder;
        // Inflates and looks up views only when there is no row to recycle, then stores the holder
        // as the tag so reused rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bansuiditu, null);
            holder = new TaxOfficeViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_dizhi);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_shijian);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_dianhua);
            holder.callButton = (TextView) convertView.findViewById(R.id.img_dianhua);
            holder.routeButton = (TextView) convertView.findViewById(R.id.img_luxian);
            holder.office = offices.get(position);
            convertView.setTag(holder);
        } else {
            holder = (TaxOfficeViewHolder) convertView.getTag();
        }

        holder.nameView.setText(StringUtils.highlightKeywords(offices.get(position).getSwjgmc(), keywords));
        holder.addressView.setText(offices.get(position).getSwjgdz());
        holder.timeView.setText(offices.get(position).getBssj());
        holder.phoneView.setText(offices.get(position).getSwjglxdh());
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A phone field with none of the four separators (full-width or ASCII semicolon
                // and comma) is passed on as one number.
                if (!offices.get(position).getSwjglxdh().contains("；") && !offices.get(position).getSwjglxdh().contains(";") && !offices.get(position).getSwjglxdh().contains(",") && !offices.get(position).getSwjglxdh().contains("，")) {
                    callListener.onEntry(offices.get(position).getSwjglxdh(), null);
                } else {
                    // Turns every separator into ";" so one split handles them all, for example
                    // "111，222转3" becomes ["111", "222转3"]. This branch runs only when a separator
                    // was found, so phone always contains ";" here.
                    String phone = offices.get(position).getSwjglxdh().replaceAll("；", ";").replaceAll("，", ";").replaceAll(",", ";");
                    String phones[];
                    if (phone.contains(";")) {
                        phones = phone.split(";");
                        showPhoneDialog(phones);
                    }
                }
            }
        });
        holder.routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when nothing handles the baidumap
                // scheme, which sends control to the web fallback. Y is written before X in the
                // latlng pair, and the fallback uses the same order.
                try {
                    Intent intent =  new Intent();

                    intent.setData(Uri.parse("baidumap://map/direction" +
                            "?destination=name:" +
                            offices.get(position).getSwjgmc() + "|" +
                            "latlng:" + offices.get(position).getY() + "," + offices.get(position).getX() +
                            "&mode=driving" +
                            "&sy=0" +
                            "&src=YOUR_BAIDU_MAP_SRC"));
                    context.startActivity(intent); //启动调用
                } catch (Exception e) {
                    Intent intent = new Intent(context, MapWebAcitivity.class);
                    intent.putExtra("url", "http://api.map.baidu.com/marker?location=" + offices.get(position).getY() + "," + offices.get(position).getX() + "&title=" + offices.get(position).getSwjgmc() + "&content=" + offices.get(position).getSwjgdz() + "&output=html&src=YOUR_BAIDU_MAP_SRC");
                    context.startActivity(intent);
                }
            }
        });



        return convertView;
    }

    /**
     * Caches a row's views between getView calls.
     */
    public class TaxOfficeViewHolder {
        private TextView nameView;
        private TextView addressView;
        private TextView timeView;
        private TextView phoneView;
        private TextView callButton;
        private TextView routeButton;
        public BanSuiDituBean office;
    }

    /**
     * Builds the chooser for several numbers. Each entry is cut before its first 转, so "222转3" is
     * listed and dialled as "222".
     */
    void showPhoneDialog(String phones[]) {
        ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(context);
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches the dialog through the field that is assigned at the end of this method.
                phoneDialog.cancel();
            }
        });
        for(int i = 0; i < phones.length; i++) {
            if (phones[i].contains("转")) {
                selectedPhone = phones[i].substring(0, phones[i].indexOf("转"));
            } else {
                selectedPhone = phones[i];
            }
            // selectedPhone is overwritten on each pass, so each item's listener keeps its own
            // number through this final copy.
            final String phone = selectedPhone;
            builder.addItem(selectedPhone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes "" as the second argument, while the single-number path passes null.
                    callListener.onEntry(phone, "");
                }
            });
        }
        // Stored in phoneDialog so the cancel listener above can reach it.
        phoneDialog = builder.build();
    }
}
