/*
 * Reads one comma-joined string from preferences, splits it into links and lists them. A tap
 * passes the link to the system as a VIEW intent, so whichever installed app handles that link
 * opens it.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.StringUtils;

/**
 * Scan history: the links saved in SP_ERWEIMA_LIST_12; a tap opens one.
 */
public class ErweimaListActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_erweima_list;
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        listView = (ListView) findViewById(R.id.lv);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String saved = (String) new PrefsHelper(this).getPreference("SP_ERWEIMA_LIST_12", "");
        // When nothing is saved (the empty default), the list gets no adapter and stays blank.
        if (!StringUtils.isNotEmpty(saved)) {
            return;
        }
        // Split on commas: "a,b" gives two rows, and a link that itself contains a comma becomes
        // two rows. The array is final so that the click listener can index it by row position.
        final String[] links = saved.split(",");
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_lishijilu, R.id.tv, links));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[position])));
            }
        });
    }
}
