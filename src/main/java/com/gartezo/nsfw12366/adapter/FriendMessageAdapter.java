/*
 * Binds a WoDeXiaoXiBean to rows built from item_haoyou, reading the bean's two lists by row
 * position on every bind. The constructor keeps a reference to the bean, so later changes to its
 * lists appear once the adapter is notified.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.WoDeXiaoXiBean;

/**
 * One row per entry of getUserlist(). The phone number and the name come from that entry.
 */
public class FriendMessageAdapter extends RecyclerView.Adapter<FriendMessageAdapter.FriendViewHolder> {
    private WoDeXiaoXiBean messageBean;
    private Context context;
    private View placeholderView;

    /**
     * 适配器构造函数
     *
     * @param context 应用程序上下文
     * @param messageBean 包含朋友信息的消息对象
     */
    public FriendMessageAdapter(Context context, WoDeXiaoXiBean messageBean) {
        this.messageBean = messageBean;
        this.context = context;
    }

    /**
     * getNewestlist() is read with the same position as getUserlist(), so it must have at least as
     * many entries. For example, user name "A" with newest entry "x" is shown as "A(x)". The index
     * view is hidden on every bind.
     */
    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        // 隐藏索引视图
        holder.indexView.setVisibility(View.GONE);
        
        // 根据位置设置朋友的电话号码
        holder.numView.setText(messageBean.getUserlist().get(position).getYhsjhm());
        
        // 显示朋友的名字，括号中为最新列表中对应的内容
        holder.nameView.setText(messageBean.getUserlist().get(position).getYhnc() + "(" +
                messageBean.getNewestlist().get(position) + ")");
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 为此项目类型膨胀布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoyou, null);
        return new FriendViewHolder(view);
    }
    
    // 获取项目总数
    @Override
    public int getItemCount() {
        // The row count comes from the user list alone, not from the newest list.
        return messageBean.getUserlist().size();
    }

    /**
     * 表示单个朋友条目的ViewHolder
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView; // 索引视图
        /**
         * onBindViewHolder never sets it, so it keeps whatever the layout gives it.
         */
        public ImageView avatarView; // 头像
        public TextView numView; // 电话号码视图
        public TextView nameView; // 朋友名字视图

        public FriendViewHolder(View itemView) {
            super(itemView);
            
            // 绑定视图
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
            avatarView = (ImageView) itemView.findViewById(R.id.img);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
