/*
 * Bottom-anchored voice input dialog that records and transcribes speech with the iFlytek cloud
 * recognizer and passes the final text plus the saved recording to a DataCallback. initViews wires
 * the start/stop button and the close image and then calls initRecognizer, which creates both the
 * recognizer and the Gson instance that onResult needs, so onCreate must run before any result can
 * arrive. Partial results are appended to textBuffer and shown as they come in. When the last
 * result arrives, the text is sent and the view, buffer, button and recording flag are reset for
 * the next round. The close image, a second button press and any touch outside the window all go
 * through stopAndDismiss.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.YuYingBean;
import com.gartezo.nsfw12366.callback.DataCallback;
import com.gartezo.nsfw12366.util.FileUtil;
import com.gartezo.nsfw12366.util.Logger;

public class SpeechInputDialog extends Dialog implements InitListener, RecognizerListener {
    private ImageView closeImg;
    private TextView showContentTv, controlBtn;
    private Context context;
    SpeechRecognizer recognizer;
    /**
     * Toggle state for controlBtn; it becomes true when listening starts and goes back to false on
     * the last result or in stopAndDismiss.
     */
    private boolean recording = false;
    private DataCallback listener;
    Gson gson;
    /**
     * Collects the text of every partial result within one session, and is replaced with a new
     * buffer once the last result has been handled.
     */
    StringBuffer textBuffer = new StringBuffer();

    public SpeechInputDialog(Context context, DataCallback listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }

    private void initViews() {
        closeImg = findViewById(R.id.close_img);
        controlBtn = findViewById(R.id.control_btn);
        showContentTv = findViewById(R.id.show_content_tv);
        controlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!recording) {
                    controlBtn.setText("停止");
                    recording = true;
                    startListening();
                } else {
                    // A second press does not just pause recording; it stops the recognizer and
                    // closes the whole dialog.
                    stopAndDismiss();
                }
            }
        });
        initRecognizer();
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAndDismiss();
            }
        });
    }

    /**
     * Requires initRecognizer to have run, because recognizer is dereferenced here. cancel() also
     * dismisses the dialog.
     */
    void stopAndDismiss() {
        recording = false;
        recognizer.stopListening();
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);   // 窗口外的触摸事件交给后面的窗口
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);  // 接收窗口外的触摸事件
        this.setContentView(R.layout.dialog_web_yuying1);
        initViews();
        // Places the window at the bottom of the screen. Together with the two flags above, the
        // app behind it stays touchable.
        getWindow().setGravity(Gravity.BOTTOM);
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
        YuYingBean result = gson.fromJson(recognizerResult.getResultString(), YuYingBean.class);
        for (YuYingBean.WsBean ws : result.getWs()) {
            // Only the first candidate word of each segment is used. append returns the same
            // buffer, so the reassignment keeps the same object.
            textBuffer = textBuffer.append(ws.getCw().get(0).getW());
        }
        showContentTv.setText(textBuffer.toString());
        // b is true on the session's last result; only then is the text delivered and the state
        // reset.
        if (b) {
            // Reading back from the TextView gives the buffered text, trimmed, so text made only
            // of whitespace counts as empty.
            String text = showContentTv.getText().toString().trim();
            // Empty text, or text equal to the prompt, is not sent.
            if (text.length() > 0 && !"请说出您想咨询的问题".equals(text)) {
                if (listener != null) {
                    try {
                        // The audio file is read from the same path that initRecognizer gave the
                        // recognizer. Any exception from the read or from onData is printed and
                        // swallowed, and the reset below still runs.
                        listener.onData(text, FileUtil.readFileBytes(FileUtil.getRecordPath(context)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The reset happens whether or not anything was sent, so the next press starts from
            // the prompt text.
            showContentTv.setText("请说出您想咨询的问题");
            textBuffer = new StringBuffer();
            controlBtn.setText("开始");
            recording = false;
        }
        Logger.logLong("***onResult****", textBuffer.toString());
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // ACTION_OUTSIDE arrives only because onCreate set FLAG_WATCH_OUTSIDE_TOUCH. Returning
        // true consumes the event after stopping and closing.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            stopAndDismiss();
            return true;
        }
        return super.onTouchEvent(event);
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

    void startListening() {
        recognizer.startListening(this);
    }

    void initRecognizer() {
        //1.创建SpeechRecognizer对象，第二个参数：本地听写时传InitListener
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        // The dialog itself is passed as InitListener, and onInit has an empty body, so the init
        // status code is ignored.
        recognizer = SpeechRecognizer.createRecognizer(context, this);

        //2.设置听写参数
        recognizer.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
        recognizer.setParameter(SpeechConstant.SUBJECT, null);
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置听写引擎
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置语言
        recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 采样率
        recognizer.setParameter(SpeechConstant.SAMPLE_RATE, "8000");
        recognizer.setParameter(SpeechConstant.ACCENT, "zh_cn");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer.setParameter(SpeechConstant.VAD_BOS, "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizer.setParameter(SpeechConstant.VAD_EOS, "10000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存格式
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // 设置音频保存路径
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, FileUtil.getRecordPath(context));
        // Created here rather than at field declaration, so onResult depends on initRecognizer
        // having run.
        gson = new Gson();
    }

}
