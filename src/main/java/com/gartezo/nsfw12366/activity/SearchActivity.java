package com.gartezo.nsfw12366.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.view.FlowGroupView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    private FlowGroupView flowView;
    private ArrayList<String> keywords;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected void initData() {
        loadKeywords();
        loadCityList();

    }

    @Override
    protected void initView() {
        flowView = (FlowGroupView) findViewById(R.id.flow_view_group);
        listView = (ListView) findViewById(R.id.lv);
    }

    private void loadCityList() {
        String[] mArrays = {"广州", "深圳", "北京", "上海", "香港", "澳门", "天津",};
        ArrayAdapter adapter = new ArrayAdapter<String>(SearchActivity.this, R.layout.item_lishijilu, R.id.tv, mArrays);
        listView.setAdapter(adapter);
    }

    private void loadKeywords() {
        flowView.removeAllViews();
        keywords = new ArrayList<>();
        keywords.add("降龙十八掌");
        keywords.add("黯然销魂掌");
        keywords.add("左右互搏术");
        keywords.add("七十二路空明拳");
        keywords.add("小无相功");
        keywords.add("拈花指");
        keywords.add("打狗棍法");
        keywords.add("蛤蟆功");
        keywords.add("九阴白骨爪");
        keywords.add("一招半式闯江湖");
        keywords.add("醉拳");
        keywords.add("龙蛇虎豹");
        keywords.add("葵花宝典");
        keywords.add("吸星大法");
        keywords.add("如来神掌警示牌");
        for (int i = 0; i < keywords.size(); i++) {
            this.addKeywordView(keywords.get(i));
        }

    }

    private void bindClickToast(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SearchActivity.this, textView.getText().toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void addKeywordView(String text) {

        TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(5, 5, 5, 5);
        textView.setLayoutParams(marginLayoutParams);
        textView.setBackgroundResource(R.drawable.view_resou);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        bindClickToast(textView);
        flowView.addView(textView);

    }

}
