/*
 * Binds question-and-answer records to RecyclerView rows and opens the tapped record's detail page
 * in WebActivity. As in the guide list, the "viewVersion" preference is read once in the
 * constructor and selects the normal or big row layout. Each bind fills the tag, date,
 * keyword-highlighted title and capped click count. On tap, the record's source and unit name
 * fields decide which of two detail-page URL forms is built from its code.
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
import com.gartezo.nsfw12366.bean.WenDaBean;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.ArrayList;

/**
 * 问答列表适配器
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private Context context;
    private ArrayList<WenDaBean.DataBean.PageSetBean> pageSets; // 问答数据列表
    /**
     * Read once at construction; later preference changes do not reach this adapter.
     */
    private String viewVersion; // 视图版本
    private ArrayList<String> keywords; // 关键词列表

    /**
     * 构造函数
     * @param context 应用程序上下文
     * @param pageSets 问答数据集合
     * @param keywords 关键词可用于高亮显示
     */
    public QuestionAdapter(Context context, ArrayList<WenDaBean.DataBean.PageSetBean> pageSets, ArrayList<String> keywords) {
        this.context = context;
        this.pageSets = pageSets;
        this.keywords = keywords;
        // 从偏好设置中获取视图版本
        viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, final int position) {
        // 设置并格式化标签
        holder.tagView.setText(pageSets.get(position).getSslxmc());
        holder.tagView.setBackground(context.getResources().getDrawable(R.drawable.jx_kk_my));
        holder.tagView.setTextColor(context.getResources().getColor(R.color.my));
        
        // 设置并格式化日期（仅显示日期部分）
        holder.dateView.setText(pageSets.get(position).getFbsj().substring(0, 10));
        
        // 设置其标题并处理关键词高亮显示
        holder.titleView.setText(StringUtils.highlightKeywords(pageSets.get(position).getTitle(), keywords));
        
        // 点击次数达到4位数时显示“999+”
        if (pageSets.get(position).getDjcs().length() >= 4) {
            holder.clickCountView.setText("999+");
        } else {
            holder.clickCountView.setText(pageSets.get(position).getDjcs());
        }
        
        // 设置点击监听器以打开详情页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                
                // 根据source和unitname的值选择详情页地址格式
                if (StringUtils.isNotEmpty(pageSets.get(position).getSource()) &&
                        StringUtils.isNotEmpty(pageSets.get(position).getUnitname()) && 
                        pageSets.get(position).getSource().equals("2") && 
                        pageSets.get(position).getUnitname().equals("1")) {

                    // 使用rdDetail页面的地址
                    intent.putExtra("url", AppConfig.webWendaHeadUrl + pageSets.get(position).getCode() + "&url=sscx/rdDetail");
                }
                else {
                    // 使用其他URL的标准格式
                    intent.putExtra("url", AppConfig.webWendaHeadUrl + pageSets.get(position).getCode() + AppConfig.webWendaWeiUrl);
                }
                intent.putExtra("title", "问答");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        
        // 根据SharedPreferences中的版本设置使用适当的布局
        if ("normal".equals(viewVersion)) {
            // 标准版
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1, parent, false);
        }
        else if ("big".equals(viewVersion)) {
            // 大文字版
            view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type1_big, parent, false);
        }
        
        // The view here comes from the layout chosen above for "normal" or "big".
        return new QuestionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // 返回列表中的项目数
        return pageSets.size();
    }

    /**
     * 问答项目的ViewHolder
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView; // 标题视图
        private TextView tagView; // 标签视图
        private TextView clickCountView; // 点击次数视图
        private TextView dateView; // 日期视图

        private QuestionViewHolder(View itemView) {
            super(itemView);
            // 绑定ViewHolder中的视图
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tagView = (TextView) itemView.findViewById(R.id.tv_kk);
            clickCountView = (TextView) itemView.findViewById(R.id.tv_dianji);
            dateView = (TextView) itemView.findViewById(R.id.tv_shijian);
        }
    }
}
