/*
 * Shows the logged-in user's profile screen and sends each menu button to a web page or another
 * activity. On every start, if the stored login flag is set, it posts to AppConfig.renzhengUrl.
 * onSuccess parses the reply as BaseBean<VipBean>; when code is 1 it sets the avatar by VIP level,
 * merges the returned user info into the stored User, and shows the nickname and real-name badge.
 * It also switches each menu icon between a red and a plain version according to unread markers
 * and counts. Views are bound in initView before initData creates prefs, the user and the
 * requester, and onStart relies on that order. A logout callback signs the user out only while the
 * stored flag still says logged in.
 */
package com.gartezo.nsfw12366.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.HomeActivity;
import com.gartezo.nsfw12366.activity.MeInfoActivity;
import com.gartezo.nsfw12366.activity.SheZhiActivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.bean.VipBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BitmapUtils;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Acts as the WebCallback of its own NetworkRequester and as the click listener of every menu
 * view.
 */
public class MeFragment extends BaseFragment implements WebCallback, View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.frg_me_big;
    }

    TextView outButton;
    RelativeLayout header;
    ImageView avatar,settingsIcon;
    TextView nameView;
    ImageView realNameVerifiedIcon,realNameUnverifiedIcon;
    TextView friendsView,addressView,favoritesView,consultView,unreadOnlineView,feedbackView,surveyView,customizedView,moreView;

    /**
     * Separate from BaseFragment's private prefs, which logout uses. This one is created in
     * initData and read by onStart and onLogout.
     */
    private PrefsHelper prefs;
    private NetworkRequester requester;
    private User user;
    /**
     * The VIP level from the last successful reply, 0 until one arrives. It is passed to the
     * settings screen as the vip extra.
     */
    int vipLevel=0;

    /**
     * Puts the title and url extras on a WebActivity intent and starts it from the attached
     * context.
     */
    private void openWebPage(String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        this.context.startActivity(intent);
    }

    @Override
    public void onSuccess(String url, String response) {
        // A reply can arrive after onDetach cleared context or before onViewCreated set activity.
        // In either case it is dropped without touching any view.
        if (context == null) {
            return;
        }
        if (activity==null){
            return;
        }
        Gson gson=new Gson();

        // Only the renzhengUrl reply is handled. Replies for other URLs, and replies whose code is
        // not 1, change nothing.
        if (url.equals(AppConfig.renzhengUrl)){
            Type type = new TypeToken<BaseBean<VipBean>>() {
            }.getType();
            BaseBean<VipBean> vipBase = gson.fromJson(response,type);

            if (vipBase.getCode()==1){
                VipBean vipData=vipBase.getData();
                String vipInfo=vipData.getVipInfo();
                // Each level maps to its own head image, shown as a circle. For example, vipInfo
                // "2" sets vipLevel to 2 and shows head_04. Any other value leaves both vipLevel
                // and the avatar as they were.
                switch (vipInfo) {
                    case "0":
                        vipLevel=0;
                        Bitmap bitmap0 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_02);
                        avatar.setImageDrawable(BitmapUtils.toCircleDrawable(context,bitmap0));
                        avatar.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        vipLevel=1;
                        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_03);
                        avatar.setImageDrawable(BitmapUtils.toCircleDrawable(context,bitmap1));
                        avatar.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        vipLevel=2;
                        Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_04);
                        avatar.setImageDrawable(BitmapUtils.toCircleDrawable(context,bitmap2));
                        avatar.setVisibility(View.VISIBLE);
                        break;
                }


                // Replaces the user's Uservo with the result of StringUtils.copyProperties(uib,
                // oldUvb, null), then saves the user back under SP_USER_12 so the next initData
                // reads the merged record. Any exception here is only printed, and the steps below
                // still run.
                try {
                    VipBean.UserInfoBean uib=vipBase.getData().getUserInfo();
                    User.UservoBean oldUvb = user.getUservo();
                    user.setUservo((User.UservoBean)StringUtils.copyProperties(uib,oldUvb,null));
                    prefs.putObject(user, "SP_USER_12");
                }catch (Exception e){
                    e.printStackTrace();
                }


                // The nickname is shown only when it is non-empty; otherwise nameView keeps
                // whatever it showed before.
                if ( user!= null) {
                    String nickName=user.getUservo().getYhnc();
                    if (StringUtils.isNotEmpty(nickName)){
                        nameView.setText(nickName);
                        nameView.setVisibility(View.VISIBLE);
                    }
                }

                String realNameStr=vipBase.getData().getRealName();
                // "0" shows the unverified badge and "1" the verified one, each hiding the other.
                // Any other value leaves both badges as they were.
                switch (realNameStr) {
                    case "0":
                        realNameUnverifiedIcon.setVisibility(View.VISIBLE);
                        realNameVerifiedIcon.setVisibility(View.GONE);
                        break;
                    case "1":
                        realNameUnverifiedIcon.setVisibility(View.GONE);
                        realNameVerifiedIcon.setVisibility(View.VISIBLE);
                        break;
                }

                // Each message entry updates the one menu icon picked by its lmbm code. An unread
                // value that is non-empty and not "0" selects the red icon; anything else selects
                // the plain one. For example, unread "3" with lmbm "yjjy" gives feedbackView
                // personal_icon_yjjy_red. Codes outside the four cases change nothing.
                for (VipBean.MessageBean messageBean:vipBase.getData().getMessage()){
                    if (StringUtils.isNotEmpty(messageBean.getUnread()) && !messageBean.getUnread().equals("0")){
                        String lmbmStr=messageBean.getLmbm();
                        switch (lmbmStr) {
                            case "wsly":
                                Drawable navIcon = context.getResources().getDrawable(R.mipmap.personal_icon_wsly_red);
                                // setCompoundDrawables draws each drawable at its own bounds,
                                // which start empty, so the bounds are first set to the drawable's
                                // minimum size. Without this the icon would be drawn with no size.
                                navIcon.setBounds(0, 0, navIcon.getMinimumWidth(), navIcon.getMinimumHeight());
                                unreadOnlineView.setCompoundDrawables(null, navIcon, null, null);
                                break;
                            case "dzfw":
                                Drawable navIcon2 = context.getResources().getDrawable(R.mipmap.personal_icon_dz_red);
                                navIcon2.setBounds(0, 0, navIcon2.getMinimumWidth(), navIcon2.getMinimumHeight());
                                customizedView.setCompoundDrawables(null, navIcon2, null, null);
                                break;
                            case "yjjy":
                                Drawable navIcon3 = context.getResources().getDrawable(R.mipmap.personal_icon_yjjy_red);
                                navIcon3.setBounds(0, 0, navIcon3.getMinimumWidth(), navIcon3.getMinimumHeight());
                                feedbackView.setCompoundDrawables(null, navIcon3, null, null);
                                break;
                            case "zxdc":
                                Drawable navIcon4 = context.getResources().getDrawable(R.mipmap.personal_icon_zxdc_red);
                                navIcon4.setBounds(0, 0, navIcon4.getMinimumWidth(), navIcon4.getMinimumHeight());
                                surveyView.setCompoundDrawables(null, navIcon4, null, null);
                                break;
                        }
                    }else{
                        // Same mapping with the plain icons. This puts back the plain icon when an
                        // earlier reply had set the red one and the unread value has since dropped
                        // to "0".
                        String lmbmStr=messageBean.getLmbm();
                        switch (lmbmStr) {
                            case "wsly":
                                Drawable navIcon = context.getResources().getDrawable(R.mipmap.personal_icon_wsly);
                                navIcon.setBounds(0, 0, navIcon.getMinimumWidth(), navIcon.getMinimumHeight());
                                unreadOnlineView.setCompoundDrawables(null, navIcon, null, null);
                                break;
                            case "dzfw":
                                Drawable navIcon2 = context.getResources().getDrawable(R.mipmap.personal_icon_dz);
                                navIcon2.setBounds(0, 0, navIcon2.getMinimumWidth(), navIcon2.getMinimumHeight());
                                customizedView.setCompoundDrawables(null, navIcon2, null, null);
                                break;
                            case "yjjy":
                                Drawable navIcon3 = context.getResources().getDrawable(R.mipmap.personal_icon_yjjy);
                                navIcon3.setBounds(0, 0, navIcon3.getMinimumWidth(), navIcon3.getMinimumHeight());
                                feedbackView.setCompoundDrawables(null, navIcon3, null, null);
                                break;
                            case "zxdc":
                                Drawable navIcon4 = context.getResources().getDrawable(R.mipmap.personal_icon_zxdc);
                                navIcon4.setBounds(0, 0, navIcon4.getMinimumWidth(), navIcon4.getMinimumHeight());
                                surveyView.setCompoundDrawables(null, navIcon4, null, null);
                                break;
                        }
                    }
                }

                //我的好友
                try{
                    // A count above 0 gives the red friend icon. Zero, a negative count, or any
                    // exception while reading the count gives the plain one.
                    int friend=vipBase.getData().getFriendCount();
                    if (friend>0){
                        Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.personal_btn_friend_red);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        friendsView.setCompoundDrawables(null, drawableLeft, null, null);
                    }else {
                        Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.personal_btn_friend);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        friendsView.setCompoundDrawables(null, drawableLeft, null, null);
                    }
                }catch (Exception e){
                    Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.personal_btn_friend);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    friendsView.setCompoundDrawables(null, drawableLeft, null, null);
                }

                //我的收藏
                try {
                    // Same rule as the friend icon: red above 0, plain for 0 or less, and plain on
                    // any exception.
                    int favoritesCount = vipBase.getData().getCollectionCount();
                    if (favoritesCount > 0) {
                        Drawable favoritesDrawable = context.getResources().getDrawable(R.mipmap.personal_btn_like_red);
                        favoritesDrawable.setBounds(0, 0, favoritesDrawable.getMinimumWidth(), favoritesDrawable.getMinimumHeight());
                        favoritesView.setCompoundDrawables(null, favoritesDrawable, null, null);
                    } else {
                        Drawable favoritesDrawable = context.getResources().getDrawable(R.mipmap.personal_btn_like);
                        favoritesDrawable.setBounds(0, 0, favoritesDrawable.getMinimumWidth(), favoritesDrawable.getMinimumHeight());
                        favoritesView.setCompoundDrawables(null, favoritesDrawable, null, null);
                    }
                }catch (Exception e){
                    Drawable favoritesDrawable = context.getResources().getDrawable(R.mipmap.personal_btn_like);
                    favoritesDrawable.setBounds(0, 0, favoritesDrawable.getMinimumWidth(), favoritesDrawable.getMinimumHeight());
                    favoritesView.setCompoundDrawables(null, favoritesDrawable, null, null);
                }

                //我的定制
                Drawable designDrawable = context.getResources().getDrawable(R.mipmap.personal_btn_design);
                designDrawable.setBounds(0, 0, designDrawable.getMinimumWidth(), designDrawable.getMinimumHeight());
                // addressView and consultView have no red variant; every successful reply resets
                // them to these fixed icons.
                addressView.setCompoundDrawables(null, designDrawable, null, null);

                //我的咨询
                Drawable consultDrawable = context.getResources().getDrawable(R.mipmap.usericon_zxjl_xxhdpi);
                consultDrawable.setBounds(0, 0, consultDrawable.getMinimumWidth(), consultDrawable.getMinimumHeight());
                consultView.setCompoundDrawables(null, consultDrawable, null, null);

            }

        }

    }

    @Override
    protected void initData() {
        // Runs after initView, so both fields are null while views are being bound. onStart
        // depends on prefs and requester existing by then.
        prefs = new PrefsHelper(context);
        // This is null when nothing is stored. onSuccess then skips the property copy, because the
        // exception is caught.
        user = (User) prefs.getObject("SP_USER_12");

        // The requester reports back to this fragment through onSuccess, onFailure and onLogout.
        requester = new NetworkRequester(activity, this);

    }

    @Override
    protected void initView() {
        outButton=(TextView)rootView.findViewById(R.id.out_btn);
        header=(RelativeLayout) rootView.findViewById(R.id.t);
        avatar=(ImageView)rootView.findViewById(R.id.img_tx);
        settingsIcon=(ImageView)rootView.findViewById(R.id.tv_shezhi);

        nameView=(TextView) rootView.findViewById(R.id.tv_name);

        realNameVerifiedIcon=(ImageView)rootView.findViewById(R.id.img_ysm);
        realNameUnverifiedIcon=(ImageView)rootView.findViewById(R.id.img_wsm);

        friendsView=(TextView)rootView.findViewById(R.id.tv_wdhy);
        addressView=(TextView)rootView.findViewById(R.id.tv_wddz);
        favoritesView=(TextView)rootView.findViewById(R.id.tv_wdsc);
        consultView=(TextView)rootView.findViewById(R.id.tv_wdzx);

        unreadOnlineView=(TextView)rootView.findViewById(R.id.tv_wsly);
        feedbackView=(TextView)rootView.findViewById(R.id.tv_yjjy);
        surveyView=(TextView)rootView.findViewById(R.id.tv_zxdc);
        customizedView=(TextView)rootView.findViewById(R.id.tv_dingzhi);

        moreView=(TextView)rootView.findViewById(R.id.more_btn);

        // Every clickable view shares this fragment as its listener, and onClick tells them apart
        // by view id.
        outButton.setOnClickListener(this);
        avatar.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);

        friendsView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        favoritesView.setOnClickListener(this);
        consultView.setOnClickListener(this);

        unreadOnlineView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        surveyView.setOnClickListener(this);
        customizedView.setOnClickListener(this);

        moreView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.out_btn:
                // Stores "normal" under viewVersion before opening HomeActivity. It then finishes
                // the host activity so that activity does not stay on the back stack.
                SharedPreferencesUtil.putString("viewVersion", "normal" );

                // BaseFragment.startActivity(Context, Class), which adds an empty extras Bundle.
                startActivity(context, HomeActivity.class);
                activity.finish();
                break;
            case R.id.img_tx:
                {
                    // Does the same as openWebPage, with a fixed title and
                    // AppConfig.webYonghuziliaoUrl.
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", "用户资料");
                    intent.putExtra("url", AppConfig.webYonghuziliaoUrl);
                    this.context.startActivity(intent);
                }
                break;
            case R.id.tv_shezhi:
                {
                    Intent intent = new Intent(context, SheZhiActivity.class);
                    intent.putExtra("vip",vipLevel);
                    // Started through the host activity with request code 44, so the result goes
                    // to that activity's onActivityResult. The vip extra carries vipLevel, which
                    // is still 0 if no reply has arrived yet.
                    activity.startActivityForResult(intent, 44);

                }

                break;
            case R.id.tv_dingzhi:
                openWebPage("定制服务", AppConfig.webMyDingzhifuwuUrl);
                break;
            case R.id.tv_wddz:

                openWebPage("我的定制", AppConfig.webMyDingzhiUrl);
                break;

            case R.id.tv_wdsc:
                openWebPage("我的收藏", AppConfig.webMyShoucangUrl);
                break;
            case R.id.tv_wdzx:
                openWebPage("我的咨询", AppConfig.webMyZixunUrl);
                break;
            case R.id.tv_wdhy:

                openWebPage("我的好友", AppConfig.webMyHaoyouUrl);
                break;
            case R.id.tv_wsly:

                openWebPage("网上留言", AppConfig.webMyWangshangliuyanUrl);
                break;
            case R.id.tv_yjjy:

                openWebPage("意见建议", AppConfig.webMyYijianjianyiUrl);
                break;
            case R.id.tv_zxdc:

                openWebPage("在线调查", AppConfig.webMyZaixiandiaochaUrl);
                break;

            case R.id.more_btn:
                Intent intent = new Intent(context, MeInfoActivity.class);
                this.context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request is sent only for a logged-in user, on every start, so the screen refreshes
        // each time it becomes visible. The reply arrives in onSuccess.
        boolean isLogin = (boolean) prefs.getPreference("IS_LOGIN_12", false);
        if(isLogin){
            requester.post(AppConfig.renzhengUrl, (Map<String, String>) null);
        }
    }

    @Override
    public void onLogout(String url, String message) {

        // logout removes IS_LOGIN_12. Once it has run, a second logout callback reads the default
        // false and does nothing, and a user who was never logged in is not sent to the login
        // screen.
        if ((boolean) prefs.getPreference("IS_LOGIN_12", false)){
            logout(message);
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {

    }

}
