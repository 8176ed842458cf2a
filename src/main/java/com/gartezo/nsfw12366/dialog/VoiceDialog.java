/*
 * Press-and-hold voice input dialog backed by the iFlytek cloud recognizer. initViews wires a tap
 * on the root layout to listener.onCancel, builds a six-frame looping animation for the microphone
 * image, and calls initRecognizer, which creates both the recognizer and the Gson instance used by
 * onResult. Pressing down on the image starts the animation and listening, and lifting resets the
 * image to its first frame and stops listening. Every result, partial or last, is parsed on its
 * own and the joined words are passed to listener.onText without being added to earlier text. The
 * dialog never dismisses itself; closing is left to the listener.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.BaseActivity;
import com.gartezo.nsfw12366.bean.YuYingBean;

/**
 * Push-to-talk dialog. Holding the microphone image records and animates, and each recognized
 * chunk goes to listener.onText.
 */
public class VoiceDialog extends Dialog implements InitListener, RecognizerListener {
    private RelativeLayout rootLayout;
    private ImageView voiceImg;
    private BaseActivity activity;
    /**
     * Must be non-null, because the root-layout click and onResult call it without a check.
     */
    private VoiceDialogListener listener;
    AnimationDrawable frameAnim;
    SpeechRecognizer recognizer;
    Gson gson;

    public VoiceDialog(BaseActivity activity, VoiceDialogListener listener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.listener = listener;
    }

    private void initViews() {
        rootLayout = findViewById(R.id.rl);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; the dialog stays showing unless the listener
                // dismisses it.
                listener.onCancel();
            }
        });
        voiceImg = findViewById(R.id.img_yuyin);
        voiceImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        startRecognition();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecognition();
                        break;
                }
                // Returning true claims the gesture from ACTION_DOWN onward, which is what lets
                // this listener receive the matching ACTION_UP.
                return true;
            }
        });
        frameAnim = new AnimationDrawable();
        // Six frames at 300 ms each make one loop last 1800 ms, and setOneShot(false) repeats it
        // until stopRecognition.
        frameAnim.addFrame(activity.getResources().getDrawable(R.mipmap.dh1), 300);
        frameAnim.addFrame(activity.getResources().getDrawable(R.mipmap.dh2), 300);
        frameAnim.addFrame(activity.getResources().getDrawable(R.mipmap.dh3), 300);
        frameAnim.addFrame(activity.getResources().getDrawable(R.mipmap.dh4), 300);
        frameAnim.addFrame(activity.getResources().getDrawable(R.mipmap.dh5), 300);
        frameAnim.addFrame(activity.getResources().getDrawable(R.mipmap.dh6), 300);
        frameAnim.setOneShot(false);//循环播放
        voiceImg.setBackgroundDrawable(frameAnim);
        initRecognizer();
    }

    void startRecognition() {
        frameAnim.start();
        recognizer.startListening(this);
    }

    void stopRecognition() {
        // Selecting frame 0 before stopping leaves the image on its first frame instead of
        // wherever the loop happened to be.
        frameAnim.selectDrawable(0);
        frameAnim.stop();
        recognizer.stopListening();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_web_yuyin);
        initViews();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public void onInit(int i) {

    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // Requires initRecognizer to have set gson, which happens in initViews during onCreate.
        YuYingBean result = gson.fromJson(recognizerResult.getResultString(), YuYingBean.class);
        StringBuffer buffer = new StringBuffer();
        for (YuYingBean.WsBean ws : result.getWs()) {
            // Only the first candidate of each segment is kept, matching SpeechInputDialog, but
            // the buffer here is local to each result.
            buffer.append(ws.getCw().get(0).getW());
        }
        // Called for every result, including partial ones, so the listener may receive several
        // pieces per press.
        listener.onText(buffer.toString());
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {

    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    void initRecognizer() {
        //1.创建SpeechRecognizer对象，第二个参数：本地听写时传InitListener
        SpeechUtility.createUtility(activity, "appid=YOUR_APP_ID");
        // The dialog is its own InitListener, and because onInit is empty the init status is
        // ignored.
        recognizer = SpeechRecognizer.createRecognizer(activity, this);

        //2.设置听写参数
        recognizer.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
        recognizer.setParameter(SpeechConstant.SUBJECT, null);
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置听写引擎
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置语言
        recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        recognizer.setParameter(SpeechConstant.ACCENT, "zh_cn");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizer.setParameter(SpeechConstant.VAD_EOS, "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");

        // Created here, so onResult works only after initRecognizer has run.
        gson = new Gson();
    }

    /**
     * onText receives each recognized chunk. onCancel fires when the root layout is tapped.
     */
    public interface VoiceDialogListener {
        void onText(String result);

        void onCancel();
    }
}
