/*
 * Tool grid screen: initData builds nine label-and-icon entries, and initView lays the
 * RecyclerView out as a two-column grid. ToolAdapter reports a tapped entry's string through a
 * ResultCallback, and onToolClick turns that string into an Intent. Most entries open WebActivity
 * with "title" and "url" extras; two open their own activities instead. initData dereferences
 * toolList, which only initView assigns, so initView has to have run before initData.
 */
package com.gartezo.nsfw12366.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.NaShuiRenAcitivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.activity.YiJian12366Activity;
import com.gartezo.nsfw12366.adapter.ToolAdapter;
import com.gartezo.nsfw12366.bean.ToolBean;
import com.gartezo.nsfw12366.callback.ResultCallback;
import com.gartezo.nsfw12366.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends BaseFragment {
    RecyclerView toolList;
    private ToolAdapter adapter;
    private ToolBean tool;
    private List<ToolBean> tools;

    /**
     * The string is compared with the exact labels built in initData, so renaming a label there
     * without changing its case here makes the tap do nothing, since there is no default branch.
     */
    private void onToolClick(String code)
    {
        Intent intent;
        switch (code)
        {
            case "智能咨询":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","智能咨询");
                intent.putExtra("url",AppConfig.webZhinengZhixunUrl);
                context.startActivity(intent);
                break;
            case "网上留言":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","网上留言");
                intent.putExtra("url",AppConfig.webWangshangliuyanUrl);
                context.startActivity(intent);
                break;
            case "在线咨询":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","在线咨询");
                intent.putExtra("url",AppConfig.webZaixianZhixunUrl);
                context.startActivity(intent);
                break;
            // Unlike the web entries, this one starts its activity with no extras at all.
            case "转接12366":
                context.startActivity(new Intent(context, YiJian12366Activity.class));
                break;
            case "预约办税":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","预约办税");
                // This url is AppConfig.webUrl with a page path appended, whereas the consulting
                // entries use complete url fields of their own.
                intent.putExtra("url",AppConfig.webUrl+"/pages/booktax/booktax.html");
                context.startActivity(intent);
                break;

            case "办税地图":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","办税地图");
                intent.putExtra("url",AppConfig.webTaxMapUrl);
                context.startActivity(intent);
                break;
            case "办税日历":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","办税日历");
                intent.putExtra("url",AppConfig.webUrl+"/pages/taxcalendar/tax-calendar.html");
                context.startActivity(intent);
                break;
            case "纳税人信息查询":
                // Only a title extra is passed here, because NaShuiRenAcitivity is not given a
                // url.
                intent = new Intent(context, NaShuiRenAcitivity.class);
                intent.putExtra("title","纳税人信息查询");
                context.startActivity(intent);
                break;
            case "涉税专题":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","涉税专题");
                intent.putExtra("url",AppConfig.webUrl+"/pages/taxspecial/tax-special.html");
                context.startActivity(intent);
                break;
        }
    }
    @Override
    protected void initData() {
        // Every call allocates a fresh list, so calling initData again leaves the earlier list
        // unchanged.
        tools = new ArrayList<>();
        tool =  new ToolBean("智能咨询", R.mipmap.btn_ask_znzx);
        tools.add(tool);
        tool =  new ToolBean("网上留言", R.mipmap.btn_ask_wsly);
        tools.add(tool);
        tool = new ToolBean("在线咨询", R.mipmap.btn_ask_zxzx);
        tools.add(tool);
        tool = new ToolBean("转接12366", R.mipmap.btn_yjzj);
        tools.add(tool);
        tool = new ToolBean("预约办税", R.mipmap.btn_yybs);
        tools.add(tool);
        tool = new ToolBean("办税地图", R.mipmap.btn_tool_bsdt);
        tools.add(tool);
        tool = new ToolBean("办税日历", R.mipmap.btn_tool_bsrl);
        tools.add(tool);
        tool = new ToolBean("纳税人信息查询", R.mipmap.btn_nsrxxcx);
        tools.add(tool);
        tool = new ToolBean("涉税专题", R.mipmap.asd5);
        tools.add(tool);

        // The adapter is created only once; on later calls the list just rebuilt above is not
        // handed to the existing adapter, which keeps the one it was constructed with.
        if(adapter == null) {
            adapter = new ToolAdapter(context, tools);
            // The string the adapter reports for a tap is matched against the labels in
            // onToolClick.
            adapter.setListener(new ResultCallback() {
                @Override
                public void onResult(String code) {
                    onToolClick(code);
                }
            });
        }
        // This runs on every initData call, so the same adapter is attached again each time.
        toolList.setAdapter(adapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frg_tool_big;
    }

    @Override
    protected void initView() {
        toolList = rootView.findViewById(R.id.tool_recycler);
        // With two columns, the nine entries fill four full rows and leave a single item in the
        // fifth.
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        toolList.setLayoutManager(layoutManager);

    }
}
