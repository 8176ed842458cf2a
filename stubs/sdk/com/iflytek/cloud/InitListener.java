package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (see SpeechRecognizer).
 */
public interface InitListener {
    void onInit(int code);
}
