/*
 * Push-to-talk voice input for a search box: holding the microphone image starts cloud speech
 * recognition and a looping frame animation, and releasing it stops both. onCreate inflates the
 * layout and runs initViews, which ends by calling initRecognizer, so the recognizer and Gson
 * exist before any touch or result arrives. Each recognition result is parsed into a YuYingBean,
 * its words are appended to resultBuffer, and the whole buffer is written into the caller's
 * EditText. The search button passes its click to the caller's listener and then closes the
 * dialog.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.BaseActivity;
import com.gartezo.nsfw12366.bean.YuYingBean;

import java.util.List;

/**
 * 语音输入搜索对话框
 */

public class VoiceSearchDialog extends Dialog implements InitListener, RecognizerListener {
    private ImageView ivVoice;
    private TextView tvCancel;
    private TextView tvSearch;
    private BaseActivity activity;
    private View.OnClickListener searchListener;

    /**
     * A BaseActivity is required because its resources supply the animation frames and it is the
     * context handed to the speech SDK.
     */
    public VoiceSearchDialog(BaseActivity context, EditText editText, View.OnClickListener searchListener) {
        super(context, R.style.dialog);
        activity = context;
        this.editText = editText;
        this.searchListener = searchListener;
    }

    private EditText editText;

    private void initViews() {
        ivVoice = findViewById(R.id.img_yuyin);
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        startVoice();
                        break;
                    case MotionEvent.ACTION_UP:

                        stopVoice();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what lets this listener receive
                // the later ACTION_UP that stops recognition.
                return true;
            }
        });

        voiceAnimation = new AnimationDrawable();
        voiceAnimation.addFrame(activity.getResources().getDrawable(R.mipmap.dh1), 300);
        voiceAnimation.addFrame(activity.getResources().getDrawable(R.mipmap.dh2), 300);
        voiceAnimation.addFrame(activity.getResources().getDrawable(R.mipmap.dh3), 300);
        voiceAnimation.addFrame(activity.getResources().getDrawable(R.mipmap.dh4), 300);
        voiceAnimation.addFrame(activity.getResources().getDrawable(R.mipmap.dh5), 300);
        voiceAnimation.addFrame(activity.getResources().getDrawable(R.mipmap.dh6), 300);
        // Six frames at 300 ms each give a 1.8 s loop that repeats until stopVoice.
        voiceAnimation.setOneShot(false);
        ivVoice.setBackgroundDrawable(voiceAnimation);

        initRecognizer();


        tvCancel = findViewById(R.id.tv_quxiao);
        tvSearch = findViewById(R.id.tv_sousuo);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchListener.onClick(view);
                cancel();
            }
        });
    }

    /**
     * Kept for the dialog's lifetime; results from every press are appended to it in arrival
     * order.
     */
    StringBuffer resultBuffer = new StringBuffer();

    void startVoice() {
        voiceAnimation.start();
        // Passing this routes the session's callbacks, onResult above all, to this dialog.
        recognizer.startListening(this);
    }

    void stopVoice() {
        // Selecting frame 0 before stopping leaves the image on the first frame instead of
        // wherever the loop had reached.
        voiceAnimation.selectDrawable(0);
        voiceAnimation.stop();
        recognizer.stopListening();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yuying);
        initViews();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {

    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // Each call appends, whether or not the boolean marks the last result; only the first cw
        // candidate of each ws entry is used, e.g. entries whose first words are "A" and "B"
        // append "AB".
        YuYingBean bean = gson.fromJson(recognizerResult.getResultString(), YuYingBean.class);
        List<YuYingBean.WsBean> wsList = bean.getWs();
        for (YuYingBean.WsBean wsBean : wsList) {
            resultBuffer = resultBuffer.append(wsBean.getCw().get(0).getW());
        }
        // Writes the whole buffer rather than just this result, so the field shows everything
        // recognized so far.
        editText.setText(resultBuffer.toString());
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onInit(int i) {

    }

    Gson gson;

    void initRecognizer() {
        // SpeechUtility is set up with the activity before the recognizer is created from it, and
        // the recognizer takes this dialog as its InitListener.
        SpeechUtility.createUtility(activity, "appid=YOUR_APP_ID");
        //语音识别
        //创建语音识别对象
        recognizer = SpeechRecognizer.createRecognizer(activity, this);
        //设置语法ID和 SUBJECT 为空
        recognizer.setParameter("cloud_grammar", null);
        recognizer.setParameter("subject", null);
        //设置返回结果格式为json
        recognizer.setParameter("result_type", "json");
        //设置使用云端引擎
        recognizer.setParameter("engine_type", "cloud");
        //设置语言
        recognizer.setParameter("language", "zh_cn");
        //设置普通话
        recognizer.setParameter("accent", "zh_cn");
        //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理，单位毫秒
        recognizer.setParameter("vad_bos", "4000");
        //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        //自动停止录音，单位毫秒
        recognizer.setParameter("vad_eos", "1000");
        //设置标点符号，0 为无标点
        recognizer.setParameter("asr_ptt", "0");
        // Gson is created here, so onResult relies on initRecognizer having run during onCreate.
        gson = new Gson();
    }

    AnimationDrawable voiceAnimation;
    SpeechRecognizer recognizer;

}
