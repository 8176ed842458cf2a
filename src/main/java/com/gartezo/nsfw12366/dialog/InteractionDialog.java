/*
 * Menu dialog whose entries open web pages for survey, complaint, report, suggestion and video
 * interview, plus a text-interview link that goes to an outside app. onCreate inflates the layout
 * and then initViews looks up each TextView, registers the dialog itself as their click listener,
 * and attaches a grow-in animation to the container. onClick branches on the clicked view's id.
 * Most entries start WebActivity with a "url" and a "title" extra, and the text-interview entry
 * opens its address through ACTION_VIEW. Only the two back entries close the dialog; the others
 * leave it open behind the launched screen.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.gartezo.nsfw12366.util.AppConfig;

public class InteractionDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * These views are looked up in initViews, so they stay null until onCreate has run.
     */
    private TextView backBtn1, backBtn2, surveyBtn, textBtn, videoBtn, complaintBtn, reportBtn, suggestBtn;
    LinearLayout container;

    public InteractionDialog(@NonNull Context context) {
        super(context, R.style.maoboli_dialog);
        this.context = context;
    }

    private void initViews() {
        backBtn1 = findViewById(R.id.tv_back1);
        backBtn1.setOnClickListener(this);
        backBtn2 = findViewById(R.id.tv_back2);
        backBtn2.setOnClickListener(this);
        surveyBtn = findViewById(R.id.tv_zaixiandiaocha);
        surveyBtn.setOnClickListener(this);
        textBtn = findViewById(R.id.tv_wenzifangtan);
        textBtn.setOnClickListener(this);
        videoBtn = findViewById(R.id.tv_shipingfangtan);
        videoBtn.setOnClickListener(this);
        complaintBtn = findViewById(R.id.tv_tousu);
        complaintBtn.setOnClickListener(this);
        reportBtn = findViewById(R.id.tv_jubao);
        reportBtn.setOnClickListener(this);
        suggestBtn = findViewById(R.id.tv_yijianjianyi);
        suggestBtn.setOnClickListener(this);

        // The container scales from 0 to full size on both axes over 600 ms. Its pivot is
        // RELATIVE_TO_PARENT at 1 and 1, which is the parent's right and bottom edge, so the menu
        // grows out of the bottom-right corner. For example, in a 1080 by 1920 parent the pivot is
        // at (1080, 1920).
        container = findViewById(R.id.a);
        // false means each added animation keeps its own interpolator instead of sharing the set's
        // interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 1);
        scaleAnimation.setDuration(600);
        animationSet.addAnimation(scaleAnimation);
        // setAnimation only schedules the animation; it starts when the container is first drawn
        // after the dialog is shown.
        container.setAnimation(animationSet);

    }

    @Override
    public void onClick(View view) {
        // The web-page branches all reuse this one variable, and each branch assigns a fresh
        // Intent before using it.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_back1:
            case R.id.tv_back2:
                // cancel() also dismisses the dialog and notifies any cancel listener, so both
                // back views end the menu the same way.
                cancel();
                break;
            case R.id.tv_jubao:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", AppConfig.webJubaoUrl);
                intent.putExtra("title", "举报");
                context.startActivity(intent);
                break;
            case R.id.tv_shipingfangtan:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", AppConfig.webShipinfangtanUrl);
                intent.putExtra("title", "视频访谈");
                context.startActivity(intent);
                break;
            case R.id.tv_tousu:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", AppConfig.webTousuUrl);
                intent.putExtra("title", "投诉");
                context.startActivity(intent);
                break;
            case R.id.tv_wenzifangtan:
                // Text interview is handed to whichever installed app handles the URI, not to
                // WebActivity. If no app resolves it, startActivity throws
                // ActivityNotFoundException.
                Intent intent1 = new Intent();
                Uri uri = Uri.parse(AppConfig.webWenzifangtanUrl);
                intent1.setAction(Intent.ACTION_VIEW);
                intent1.setData(uri);
                context.startActivity(intent1);
                break;
            case R.id.tv_yijianjianyi:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", AppConfig.webYijianjianyiUrl);
                intent.putExtra("title", "意见建议");
                context.startActivity(intent);
                break;
            case R.id.tv_zaixiandiaocha:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", AppConfig.webZaixiandiaochaUrl);
                intent.putExtra("title", "在线调查");
                context.startActivity(intent);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_hudong);
        initViews();

    }
}
