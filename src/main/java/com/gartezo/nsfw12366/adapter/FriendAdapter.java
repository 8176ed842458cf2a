/*
 * Lists friends under a fixed header row that opens the friend-request screen. Adapter positions
 * are shifted by one against the list: position 0 is the header and position n shows list item
 * n-1, which is why getItemCount adds one. Each friend row shows its group index only when it
 * differs from the row above, and its delete button hands the friend's Bh to the ValueListener.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.HaoYouShenQingActivity;
import com.gartezo.nsfw12366.bean.HaoYouBean;
import com.gartezo.nsfw12366.listener.ValueListener;

import java.util.ArrayList;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {

    private ArrayList<HaoYouBean.ListBean> list;
    private Context context;
    private ValueListener listener;

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_ITEM = 1;    //说明是不带有header的

    public FriendAdapter(Context context, ArrayList<HaoYouBean.ListBean> data, ValueListener listener) {
        this.list = data;
        this.context = context;
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            // The header uses its own layout, and its holder looks up no child views.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoyou_tou, null);
            return new FriendViewHolder(v, TYPE_HEADER);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoyou, null);
            return new FriendViewHolder(v, TYPE_ITEM);
        }


    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, final int position) {


        if (getItemViewType(position) == TYPE_HEADER) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HaoYouShenQingActivity.class));

                }
            });

            return;
        }


        HaoYouBean.ListBean item = list.get(position - 1);
        // Group index example: with indices A, A, B the rows at positions 1, 2 and 3 show A,
        // nothing, B. Position 1 always shows its index because there is no item above it to
        // compare with.
        if (position == 1) {
            holder.indexView.setVisibility(View.VISIBLE);
            holder.indexView.setText(item.getIndex());
        } else if (list.get(position - 2).getIndex().equals(item.getIndex())) {
            //与上一项索引相同时隐藏索引
            holder.indexView.setVisibility(View.GONE);
        } else {
            holder.indexView.setVisibility(View.VISIBLE);
            holder.indexView.setText(item.getIndex());
        }

        //名字
        holder.nameView.setText(list.get(position - 1).getName());

        //删除
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item at click time using the bind-time position minus one to skip the
                // header.
                listener.onValue(list.get(position - 1).getBh());
            }
        });


    }

    @Override
    public int getItemCount() {


        // One extra slot for the header at position 0.
        return list.size() + 1;


    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {


        private ImageView avatarView;
        private TextView indexView, numView, nameView;
        public LinearLayout contentLayout;
        public TextView deleteView;

        FriendViewHolder(View view, int viewType) {
            super(view);

            //第二种样式
            if (viewType != TYPE_HEADER) {
                indexView = view.findViewById(R.id.tv_index);
                avatarView = view.findViewById(R.id.img);
                numView = view.findViewById(R.id.tv_num);
                nameView = view.findViewById(R.id.tv_name);
                contentLayout = view.findViewById(R.id.ll_content);
                deleteView = view.findViewById(R.id.tv_delete);
            }

        }
    }


    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }
}
