/*
 * Binds a list of guide records to RecyclerView rows and opens the tapped guide's web page in
 * WebActivity. The constructor reads the "viewVersion" preference once, and onCreateViewHolder
 * uses it to choose the normal or big row layout. onBindViewHolder fills the tag, date,
 * keyword-highlighted title and click count from the record at the given position, and attaches a
 * click handler that builds the page URL from that record's code. The list is kept by reference,
 * so the caller's later changes only appear after a notify call.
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

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.bean.ZhiNanBean;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

/**
 * 指南列表适配器
 */
public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {
    /**
     * Same list object the caller passed in; getItemCount and every bind read it directly, so it
     * must not shrink between a notify call and the rebind.
     */
    private ArrayList<ZhiNanBean.DataBean.PageSetBean> guideList; // 指南数据列表
    private Context context;

    /**
     * Read only once in the constructor, so changing the preference affects adapters created
     * afterwards, not this one.
     */
    private String viewVersion; // 视图版本（普通/大字）
    private ArrayList<String> keywords; // 关键词列表

    /**
     * 构造函数
     * @param context 应用程序上下文
     * @param guideList 指南数据集合
     * @param keywords 关键词可用于高亮显示
     */
    public GuideAdapter(Context context, ArrayList<ZhiNanBean.DataBean.PageSetBean> guideList, ArrayList<String> keywords) {
        this.context = context;
        this.guideList = guideList;
        this.keywords = keywords;
        // 从偏好设置中获取视图版本
        viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, final int position) {
        // 格式化标签视图
        holder.tagView.setText(guideList.get(position).getSslxmc());
        holder.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_my));
        holder.tagView.setTextColor(context.getResources().getColor(R.color.my));
        
        // 将日期设置为仅日期部分
        holder.dateView.setText(guideList.get(position).getFbsj().substring(0, 10));
        
        // 设置标题，并处理关键词高亮
        holder.titleView.setText(StringUtils.highlightKeywords(guideList.get(position).getTitle(), keywords));
        
        // 设置点击计数显示限制
        if (guideList.get(position).getDjcs().length() >= 4) {
            holder.clickCountView.setText("999+");
        } else {
            holder.clickCountView.setText(guideList.get(position).getDjcs());
        }
        
        // 设置打开指南项目的点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                // The URL is the configured head, then this record's code, then the configured
                // tail; position is the one captured when the row was bound.
                intent.putExtra("url", AppConfig.webZhinanHeadUrl + guideList.get(position).getCode() + AppConfig.webZhinanWeiUrl);
                intent.putExtra("title", "指南");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        
        // 根据SharedPreferences中的版本设置使用适当的布局
        if ("normal".equals(viewVersion)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1, parent, false);
        }
        else if ("big".equals(viewVersion)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1_big, parent, false);
        }
        return new GuideViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return guideList.size();
    }

    /**
     * 指南项目的ViewHolder
     */
    public class GuideViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView; // 标题视图
        private TextView tagView; // 标签视图
        private TextView clickCountView; // 点击次数视图
        private TextView dateView; // 日期视图

        private GuideViewHolder(View itemView) {
            super(itemView);
            // 绑定ViewHolder中的视图
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tagView = (TextView) itemView.findViewById(R.id.tv_kk);
            clickCountView = (TextView) itemView.findViewById(R.id.tv_dianji);
            dateView = (TextView) itemView.findViewById(R.id.tv_shijian);
        }
    }
}
