/*
 * Reads text aloud through the iFlytek cloud synthesizer, splitting text of 100 characters or more
 * into 100-character segments played one after another. speak starts the first segment, and the
 * listener's onCompleted starts each following one, using the segments, segmentIndex and
 * segmentCount fields that speak and stop also reset. A handler shows a loading dialog when speak
 * is called and cancels it once audio begins or a session fails.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.gartezo.nsfw12366.dialog.LoadingDialog;

public class TtsPlayer {
    int segmentIndex = 0;
    int segmentCount = 0;
    /**
     * Number of characters per synthesis request; texts shorter than this are spoken whole.
     */
    int segmentLength = 100;
    SpeechSynthesizer synthesizer;
    Context context;
    String[] segments;
    LoadingDialog waitDialog;
    public TtsPlayer(Context ctx){
        context = ctx;
        synthesizer = SpeechSynthesizer.createSynthesizer(context,null);
        synthesizer.setParameter("voice_name","xiaoyan");
        synthesizer.setParameter("speed", "50");
        // 设置音量，范围0~100
        synthesizer.setParameter("volume", "80");
        synthesizer.setParameter("engine_type", "cloud");
        waitDialog = new LoadingDialog(context);
    }
    public void pause(){
        synthesizer.pauseSpeaking();
    }
    /**
     * Built without a looper, so it runs on the thread that creates the player. Message 1 shows
     * the dialog and 0 cancels it; the listener posts here instead of touching the dialog itself.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    waitDialog.cancel();break;
                case 1:
                    waitDialog.show();
            }
            return false;
        }
    });
    public void speak(String text){
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
        if(text.length()>= segmentLength) {
            // Ceiling division: 250 characters gives 249/100+1 = 3 segments, covering 0-100,
            // 100-200 and 200-250; exactly 100 characters gives one segment.
            segmentCount = (text.length()-1) / segmentLength + 1;
            segments = new String[segmentCount];
            for (int i = 0; i < segmentCount; i++) {
                if (i == segmentCount - 1) {
                    segments[i] = text.substring(i * segmentLength, text.length());
                } else {
                    segments[i] = text.substring(i * segmentLength, (i + 1) * segmentLength);
                }
            }
            segmentIndex = 0;
            synthesizer.startSpeaking(segments[segmentIndex], listener);
        }else {
            // a short text has no segments, so none of an earlier text's follow it
            segmentCount = 0;
            segmentIndex = 0;
            synthesizer.startSpeaking(text, listener);
        }
    }
    public void resume(){
        synthesizer.resumeSpeaking();
    }
    public void stop(){
        synthesizer.stopSpeaking();
        // Clearing the count stops onCompleted from starting another segment after the stop.
        segmentCount = 0;
        segmentIndex = 0;
    }

    private SynthesizerListener listener =  new SynthesizerListener() {

        //会话结束回调接口，播放下一段
        public void onCompleted(SpeechError error) {
            // A failed session ends the reading: the loading dialog goes and no segment follows.
            if (error != null) {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
                return;
            }
            // Moves on only while segments remain; when the count is 0 for a short text, the
            // condition is always false.
            if(segmentIndex<segmentCount-1){
                segmentIndex++;
                synthesizer.startSpeaking(segments[segmentIndex], listener);
            }
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        public void onSpeakBegin() {
            // Runs at the start of every segment, so after the first the cancel finds the dialog
            // already gone.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };
}
