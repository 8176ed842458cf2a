/*
 * Shows a consult menu whose entries open other screens. Four of them open WebActivity with a
 * title and a URL taken from AppConfig, one opens YiJian12366Activity, and two back views cancel
 * the dialog. When the content is created, the menu layout is given a scale-in animation from its
 * parent's bottom-right corner. A showing flag is raised in show() and lowered in cancel() and
 * dismiss(), and isMenuShown() exposes it.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.activity.YiJian12366Activity;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.PrefsHelper;

public class ConsultMenuDialog extends Dialog implements View.OnClickListener {
    private TextView tvBackFirst;
    private TextView tvBackSecond;
    private TextView tvOnlineMessage;
    private TextView tv12366;
    private TextView tvSmartConsult;
    private TextView tvOnlineConsult;
    private TextView tvPublicWelfare;
    /**
     * Kept so onClick can start activities from it.
     */
    private Context context;
    private PrefsHelper prefs;

    public ConsultMenuDialog(@NonNull Context context) {
        super(context, R.style.maoboli_dialog);
        this.context = context;
        prefs = new PrefsHelper(context);
    }

    private void initViews() {
        tvBackFirst = findViewById(R.id.tv_back1);
        tvBackFirst.setOnClickListener(this);
        tvBackSecond = findViewById(R.id.tv_back2);
        tvBackSecond.setOnClickListener(this);
        tvOnlineMessage = findViewById(R.id.tv_wangshangliuyan);
        tvOnlineMessage.setOnClickListener(this);
        tv12366 = findViewById(R.id.tv_12366);
        tv12366.setOnClickListener(this);
        tvSmartConsult = findViewById(R.id.tv_zhinengzhixun);
        tvSmartConsult.setOnClickListener(this);
        tvOnlineConsult = findViewById(R.id.tv_zaixianzhixun);
        tvOnlineConsult.setOnClickListener(this);
        tvPublicWelfare = findViewById(R.id.tv_zongbaohuzu);
        tvPublicWelfare.setOnClickListener(this);
        menuLayout = findViewById(R.id.a);

        // false lets each child animation keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        // Both axes grow from 0 to full size; RELATIVE_TO_PARENT with value 1 puts the pivot at
        // the parent's right and bottom edges, so the menu grows out of that corner over 600 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 1);
        scaleAnimation.setDuration(600);
        animationSet.addAnimation(scaleAnimation);
        // setAnimation does not start playback at once; the set runs when the view is next drawn.
        menuLayout.setAnimation(animationSet);
    }

    LinearLayout menuLayout;
    /**
     * Dialog.cancel ends by calling dismiss, so closing by either path leaves this false.
     */
    boolean showing = false;

    public boolean isMenuShown() {
        return showing;
    }

    @Override
    public void cancel() {
        super.cancel();
        showing = false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public void onClick(View view) {
        // Back views only close the menu; the launch cases start an activity from the stored
        // context and leave the dialog as it is.
        switch (view.getId()) {
            case R.id.tv_back1:
            case R.id.tv_back2:
                cancel();
                break;
            case R.id.tv_wangshangliuyan:

                // Every web entry builds the same kind of Intent and differs only in its title and
                // url extras.
                Intent messageIntent = new Intent(context, WebActivity.class);
                messageIntent.putExtra("title", "网上留言");
                messageIntent.putExtra("url", AppConfig.webWangshangliuyanUrl);
                context.startActivity(messageIntent);
                break;
            case R.id.tv_12366:
                Intent intent12366 = new Intent(context, YiJian12366Activity.class);
                context.startActivity(intent12366);
                break;
            case R.id.tv_zhinengzhixun:
                Intent intentSmartConsult = new Intent(context, WebActivity.class);
                intentSmartConsult.putExtra("title", "智能咨询");
                intentSmartConsult.putExtra("url", AppConfig.webZhinengZhixunUrl);
                context.startActivity(intentSmartConsult);
                break;
            case R.id.tv_zaixianzhixun:
                Intent consultIntent = new Intent(context, WebActivity.class);
                consultIntent.putExtra("title", "在线咨询");
                consultIntent.putExtra("url", AppConfig.webZaixianZhixunUrl);
                context.startActivity(consultIntent);
                break;
            case R.id.tv_zongbaohuzu:
                Intent intentHuzu = new Intent(context, WebActivity.class);
                intentHuzu.putExtra("title", "众包互助");
                intentHuzu.putExtra("url", AppConfig.webZhongbaohuzuUrl);
                context.startActivity(intentHuzu);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zixun);
        initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void show() {
        super.show();
        showing = true;
    }

}
