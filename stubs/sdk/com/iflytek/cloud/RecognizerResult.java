package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (see SpeechRecognizer): one result in the engine's JSON.
 */
public class RecognizerResult {
    private final String json;

    RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
