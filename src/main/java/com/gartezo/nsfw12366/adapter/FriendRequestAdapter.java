/*
 * Feeds a ListView of friend requests from one HaoYouShenQingListBean holding two lists read at
 * the same position. The user list supplies the shown phone or email, the nickname and the user
 * id, and the apply list supplies the status, Yhid and Bh. The user list sets the row count, so
 * the apply list needs at least as many entries. Rows whose user id equals the current userId show
 * only a status text. Other rows in status "0" show agree and ignore buttons that forward to the
 * FriendRequestListener.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.HaoYouShenQingListBean;
import com.gartezo.nsfw12366.listener.FriendRequestListener;
import com.gartezo.nsfw12366.util.StringUtils;

//查看好友申请
public class FriendRequestAdapter extends BaseAdapter {

    private Context context;
    private HaoYouShenQingListBean data;
    private String userId;
    private FriendRequestListener listener;

    public FriendRequestAdapter(Context context, HaoYouShenQingListBean data, String userId, FriendRequestListener listener) {

        this.context = context;
        this.data = data;
        this.userId = userId;
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return data.getUserlist().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getUserlist().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an entry when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        RequestViewHolder viewHolder;

        // Row views are inflated once and then recycled: the holder is stored as the view's tag,
        // so later calls skip the id lookups.
        if (convertView == null) {

            // 获得ViewHolder对象
            viewHolder = new RequestViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_haoyoushenqing, null);

            // 找到行布局TextView的引用
            viewHolder.numView = convertView.findViewById(R.id.tv_num);
            viewHolder.nameView = convertView.findViewById(R.id.tv_name);
            viewHolder.statusView = convertView.findViewById(R.id.tv_zhuangtai);
            viewHolder.agreeView = convertView.findViewById(R.id.tv_tongyi);
            viewHolder.ignoreView = convertView.findViewById(R.id.tv_hulue);


            // 通过setTag将convertView与viewHolder关联
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (RequestViewHolder) convertView.getTag();
        }

        //电话号码
        if (StringUtils.isNotEmpty(data.getUserlist().get(position).getYhsjhm())) {

            viewHolder.numView.setText(data.getUserlist().get(position).getYhsjhm());

        } else {
            viewHolder.numView.setText(data.getUserlist().get(position).getYhyx());

        }

        //用户昵称
        viewHolder.nameView.setText(data.getUserlist().get(position).getYhnc());


        //状态 shzt：0：申请，1：同意，其他：拒绝
        String shzt = data.getApplylist().get(position).getShzt();


        //当前用户等于 申请者
        if (data.getUserlist().get(position).getYhid().equals(userId)) {

            // Outgoing requests never show buttons: "0" reads as waiting for a reply, "1" as
            // added, and any other code as failed.
            switch (shzt) {
                case "0":

                    //0:发起申请
                    viewHolder.agreeView.setVisibility(View.GONE);
                    viewHolder.ignoreView.setVisibility(View.GONE);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setText("等待回复");
                    break;
                case "1":
                    viewHolder.agreeView.setVisibility(View.GONE);
                    viewHolder.ignoreView.setVisibility(View.GONE);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setText("添加成功");
                    break;
                default:
                    viewHolder.agreeView.setVisibility(View.GONE);
                    viewHolder.ignoreView.setVisibility(View.GONE);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setText("添加失败");
                    break;
            }

        } else {


            switch (shzt) {
                // Incoming pending requests show both buttons and hide the status text.
                case "0":
                    //待回复
                    viewHolder.agreeView.setVisibility(View.VISIBLE);
                    viewHolder.ignoreView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setVisibility(View.GONE);

                    //点击效果
                    //同意
                    viewHolder.agreeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Agree calls onAgree and ignore calls onIgnore. Both pass the Yhid and
                            // Bh taken from the apply list, not the user list.
                            listener.onAgree(data.getApplylist().get(position).getYhid(), data.getApplylist().get(position).getBh());
                        }
                    });

                    //忽略
                    viewHolder.ignoreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onIgnore(data.getApplylist().get(position).getYhid(), data.getApplylist().get(position).getBh());
                        }
                    });


                    break;
                case "1":
                    // For "1" and any other code the buttons are hidden, so listeners left on them
                    // by an earlier bind of this recycled view cannot be tapped.
                    viewHolder.agreeView.setVisibility(View.GONE);
                    viewHolder.ignoreView.setVisibility(View.GONE);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setText("已同意");
                    break;
                default:
                    viewHolder.agreeView.setVisibility(View.GONE);
                    viewHolder.ignoreView.setVisibility(View.GONE);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setText("已拒绝");
                    break;
            }


        }


        return convertView;

    }

    /**
     * Plain holder kept in each row view's tag; its fields are filled once, when the row is
     * inflated.
     */
    class RequestViewHolder {
        private TextView numView, nameView, statusView, agreeView, ignoreView;

    }
}
