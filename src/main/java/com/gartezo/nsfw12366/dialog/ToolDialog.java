/*
 * Tool menu dialog that opens tax map, tax calendar, booking and tax-topic pages in WebActivity
 * and opens NaShuiRenAcitivity for the taxpayer lookup. onCreate inflates dialog_gongju and then
 * initViews registers the dialog as the click listener of every entry and attaches a grow-in scale
 * animation to the container. onClick maps each view id to one Intent. Only the two back entries
 * close the dialog; the other entries leave it open beneath the launched screen.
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
import com.gartezo.nsfw12366.activity.NaShuiRenAcitivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.util.AppConfig;

public class ToolDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * All these views are filled in by initViews, so they are null until onCreate has run.
     */
    private TextView backBtn1, backBtn2, mapBtn, calendarBtn, bookBtn, taxpayerBtn, topicBtn;
    LinearLayout container;

    public ToolDialog(@NonNull Context context) {
        super(context, R.style.maoboli_dialog);
        this.context = context;
    }

    private void initViews() {
        backBtn1 = findViewById(R.id.tv_back1);
        backBtn1.setOnClickListener(this);
        backBtn2 = findViewById(R.id.tv_back2);
        backBtn2.setOnClickListener(this);
        mapBtn = findViewById(R.id.tv_bansuiditu);
        mapBtn.setOnClickListener(this);
        calendarBtn = findViewById(R.id.tv_rili);
        calendarBtn.setOnClickListener(this);
        bookBtn = findViewById(R.id.tv_yuyuebanshui);
        bookBtn.setOnClickListener(this);
        taxpayerBtn = findViewById(R.id.tv_nashuiren);
        taxpayerBtn.setOnClickListener(this);
        topicBtn = findViewById(R.id.tv_shesuizhuanti);
        topicBtn.setOnClickListener(this);

        // The scale goes from 0 to 1 on both axes over 600 ms. The pivot is at 1 and 1
        // RELATIVE_TO_PARENT, which is the parent's bottom-right corner, so in a 1080 by 1920
        // parent the menu grows from (1080, 1920).
        container = findViewById(R.id.a);
        AnimationSet animationSet = new AnimationSet(false);
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 1);
        scaleAnimation.setDuration(600);
        animationSet.addAnimation(scaleAnimation);
        // setAnimation only schedules the animation, and it plays on the container's first draw
        // after show().
        container.setAnimation(animationSet);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back1:
            case R.id.tv_back2:
                // Both back views share this case, and cancel() dismisses the dialog and fires any
                // cancel listener.
                cancel();
                break;
            case R.id.tv_bansuiditu:
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "办税地图");
                // The map uses its own full address from AppConfig, while the three pages below
                // append a fixed path to AppConfig.webUrl.
                intent.putExtra("url", AppConfig.webTaxMapUrl);
                context.startActivity(intent);
                break;
            case R.id.tv_rili:
                Intent intent1 = new Intent(context, WebActivity.class);
                intent1.putExtra("title", "办税日历");
                // The address is formed by concatenation, so webUrl must not end with a slash, or
                // the result contains "//pages".
                intent1.putExtra("url", AppConfig.webUrl+"/pages/taxcalendar/tax-calendar.html");
                context.startActivity(intent1);
                break;
            case R.id.tv_yuyuebanshui:
                Intent intent2 = new Intent(context, WebActivity.class);
                intent2.putExtra("title", "预约办税");
                intent2.putExtra("url", AppConfig.webUrl+"/pages/booktax/booktax.html");
                context.startActivity(intent2);
                break;
            case R.id.tv_nashuiren:
                // This screen receives only a title extra and no url, unlike the WebActivity
                // entries.
                Intent intent3 = new Intent(context, NaShuiRenAcitivity.class);
                intent3.putExtra("title", "纳税人信息查询");
                context.startActivity(intent3);
                break;
            case R.id.tv_shesuizhuanti:
                Intent intent4 = new Intent(context, WebActivity.class);
                intent4.putExtra("title", "涉税专题");
                intent4.putExtra("url", AppConfig.webUrl+"/pages/taxspecial/tax-special.html");
                context.startActivity(intent4);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_gongju);
        initViews();

    }
}
