/*
 * Shows two tabs over one RecyclerView: the user's friends and the user's messages. Friends are
 * sorted by an index letter that PinyinUtil takes from each hync, and a letter side bar jumps
 * through them. Each tab switch restyles the tab headers and posts a list request; onSuccess tells
 * the replies apart by URL and sets a FriendAdapter or a FriendMessageAdapter. friendList is
 * shared by onSuccess and the side-bar listener, and onValue posts a friend delete whose success
 * reloads the friend list.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.FriendAdapter;
import com.gartezo.nsfw12366.adapter.FriendMessageAdapter;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.BaseStringBean;
import com.gartezo.nsfw12366.bean.HaoYouBean;
import com.gartezo.nsfw12366.bean.WoDeXiaoXiBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.listener.ValueListener;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PinyinUtil;
import com.gartezo.nsfw12366.view.RView;
import com.gartezo.nsfw12366.zimu.WaveSideBar;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WoDeHaoYouActivity extends BaseActivity implements WebCallback, View.OnClickListener, ValueListener {

    private TextView haoYouTab, haoYouUnderline, xiaoXiTab, xiaoXiUnderline;
    private ImageView addFriendImage;

    private RView recyclerView;
    private WaveSideBar indexBar;

    /**
     * Starts empty and is replaced on each successful friend-list reply, so the side bar matches
     * nothing before the first load.
     */
    private ArrayList<HaoYouBean.ListBean> friendList = new ArrayList<>();

    /**
     * Holds the adapter built by the last successful list reply; both tabs replace it.
     */
    private RecyclerView.Adapter adapter;

    private NetworkRequester requester;

    @Override
    protected int getLayoutId() {
        return R.layout.act_wodehaoyou;
    }

    void loadFriends() {
        // Handled by the myFriendListUrl branch of onSuccess; no parameter map is built for this
        // request.
        requester.post(AppConfig.myFriendListUrl, (Map) null);
    }

    void loadMessages() {
        requester.post(AppConfig.myMessageListUrl, (Map) null);
    }

    void showFriendTab() {
        // The letter side bar searches friendList, so it is visible only on this tab.
        indexBar.setVisibility(View.VISIBLE);

        // The active tab uses opaque ARGB 0xFF0066EC and the inactive one 0xFF999999; only the
        // active tab shows its underline.
        haoYouTab.setTextColor(0xFF0066EC);
        haoYouUnderline.setVisibility(View.VISIBLE);
        xiaoXiTab.setTextColor(0xFF999999);
        xiaoXiUnderline.setVisibility(View.GONE);
        loadFriends();
    }

    void showMessageTab() {
        indexBar.setVisibility(View.GONE);

        haoYouTab.setTextColor(0xFF999999);
        haoYouUnderline.setVisibility(View.GONE);
        xiaoXiTab.setTextColor(0xFF0066EC);
        xiaoXiUnderline.setVisibility(View.VISIBLE);

        loadMessages();
    }

    @Override
    public void onFailure(String url, VolleyError error) {

    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        if (url.equals(AppConfig.myFriendListUrl)) {
            BaseBean<HaoYouBean> bean = gson.fromJson(response, new TypeToken<BaseBean<HaoYouBean>>() {
            }.getType());

            // Replies with any other code leave the current adapter in place.
            if (bean.getCode() == 1) {
                HaoYouBean data = bean.getData();
                friendList = data == null ? null : data.getList();
                // A missing data object or list becomes empty, so the loop, the adapter and the
                // side-bar search all work on no friends.
                if (friendList == null) friendList = new ArrayList<>();

                for (HaoYouBean.ListBean d : friendList) {
                    // Each friend's hync is copied into name, and its first letter goes into
                    // index, which both the sort and the side-bar lookup read.
                    d.setName(d.getHync());
                    d.setIndex(PinyinUtil.firstLetter(d.getHync()));
                    Logger.logLong("****", "    " + d.getHync() + "  :  " + PinyinUtil.firstLetter(d.getHync()));
                }

                // Sorting after the letters are set groups friends by letter, so the side bar's
                // first match is the start of that letter's group.
                friendList = PinyinUtil.sortByIndex(friendList);

                // This activity is passed as the ValueListener, so the adapter's value callbacks
                // reach onValue.
                adapter = new FriendAdapter(this, friendList, this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
            }

        } else if (url.equals(AppConfig.myMessageListUrl)) {
            BaseBean<WoDeXiaoXiBean> bean = gson.fromJson(response, new TypeToken<BaseBean<WoDeXiaoXiBean>>() {
            }.getType());

            if (bean.getCode() == 1) {

                WoDeXiaoXiBean data = bean.getData();
                // A missing message payload only clears focus and keeps whatever adapter is
                // already showing.
                if (data == null) {
                    recyclerView.clearFocus();
                    return;
                }
                adapter = new FriendMessageAdapter(this, data);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
            }
        } else if (url.equals(AppConfig.friendApplyDeleteUrl)) {
            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            if (bean.getCode() == 1) {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                // A successful delete posts a new friend-list request, whose reply rebuilds the
                // friend adapter.
                loadFriends();
            } else {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_tianjia:
                startActivity(new Intent(this, TianJiaHaoYouActivity.class));
                break;
            case R.id.tv_xiaoxi:
                showMessageTab();
                break;
            case R.id.tv_haoyou:
                showFriendTab();
                break;
        }

    }

    @Override
    protected void initData() {
        // The friend tab is shown and loaded first.
        showFriendTab();
    }

    @Override
    protected void initView() {
        haoYouTab = findViewById(R.id.tv_haoyou);
        haoYouUnderline = findViewById(R.id.tv_haoyou_xian);
        xiaoXiTab = findViewById(R.id.tv_xiaoxi);
        xiaoXiUnderline = findViewById(R.id.tv_xiaoxi_xian);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        haoYouTab.setOnClickListener(this);
        xiaoXiTab.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv);
        indexBar = findViewById(R.id.zimu_bar);
        indexBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Jump to the first friend whose index letter matches the selected one
                for (int i = 0; i < friendList.size(); i++) {
                    // With sorted indexes A, A, B, for example, choosing B matches i = 2 and
                    // scrolls to row 3; a letter no friend has does nothing.
                    if (friendList.get(i).getIndex().equals(index)) {

                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // An offset of 0 puts the matching friend at the top of the list; the
                        // adapter's header row comes first, so friend i is row i + 1.
                        layoutManager.scrollToPositionWithOffset(i + 1, 0);
                        break;
                    }
                }
            }
        });

        addFriendImage = findViewById(R.id.img_tianjia);
        addFriendImage.setOnClickListener(this);

        requester = new NetworkRequester(this, this);
    }

    @Override
    public void onValue(String value) {
        // The string received is posted as bh to the friend delete URL; onSuccess shows the result
        // and reloads friends on code 1.
        Map<String, String> param = new HashMap<>();
        param.put("bh", value);
        requester.post(AppConfig.friendApplyDeleteUrl, param);
    }
}
