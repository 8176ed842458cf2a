/*
 * Lists the tax hotline of each tax unit. Each row shows the unit name after a fixed "国家税务总局"
 * prefix, plus a phone line built from the DICT_FULLNAME value and 12366. Tapping a row's image
 * passes the number to dial, without the hyphen, and the unit's UNITCODE to the EntryListener
 * given to the constructor.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.Home12366bean;
import com.gartezo.nsfw12366.listener.EntryListener;

import java.util.ArrayList;

public class TaxHotlineAdapter extends RecyclerView.Adapter<TaxHotlineAdapter.TaxHotlineViewHolder> {

   private Context context;
   private ArrayList<Home12366bean> list;
   private EntryListener listener;

    public TaxHotlineAdapter(Context context, ArrayList<Home12366bean> list,EntryListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaxHotlineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_12366, parent, false);
        TaxHotlineViewHolder holder = new TaxHotlineViewHolder(view);
        return  holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TaxHotlineViewHolder holder, int position) {
       holder.titleView.setText("国家税务总局"+list.get(position).getUNITNAME());

        // Kept on the holder so that a click dials whatever item the holder currently shows. For a
        // DICT_FULLNAME of "010", the dial text is "01012366" and the label reads
        // "联系电话：010-12366".
        holder.dialText = list.get(position).getDICT_FULLNAME()+"12366";
        holder.phoneView.setText("联系电话："+list.get(position).getDICT_FULLNAME()+"-12366");
        // Only the image reacts to taps; the row and its text do not.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so the constructor must receive a non-null
                // EntryListener.
                listener.onEntry(holder.dialText,list.get(position).getUNITCODE());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TaxHotlineViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView phoneView;
        private ImageView imageView;
        private String dialText;

        private TaxHotlineViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.img);
            phoneView = itemView.findViewById(R.id.tv_haoma);
        }
    }
}
