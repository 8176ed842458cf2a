package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the iFlytek speech SDK (a cloud recognizer and the microphone, not served by any
 * registry). What the microphone hears is the system property "iflytek.microphone": between
 * startListening and stopListening the recognizer takes those words and returns them as one last
 * result in the engine's JSON ({"ws":[{"cw":[{"w":word}]},...]}, one entry per space-separated
 * word). With the property empty it reports an error instead.
 */
public class SpeechRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        recognizer.main.post(() -> initListener.onInit(0));
        return recognizer;
    }

    // the stand-in always answers in JSON, in Chinese, from the cloud: the app asks for nothing else
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        // The stub never calls onVolumeChanged, while the iFlytek SDK reports the volume while it
        // records.
        main.post(listener::onBeginOfSpeech);
        return 0;
    }

    public void stopListening() {
        final RecognizerListener heard = listener;
        if (heard == null) {
            return;
        }
        listener = null;
        final String words = System.getProperty("iflytek.microphone", "").trim();
        main.post(() -> {
            heard.onEndOfSpeech();
            if (words.isEmpty()) {
                heard.onError(new SpeechError("no speech"));
                return;
            }
            JsonArray ws = new JsonArray();
            for (String word : words.split("\\s+")) {
                JsonObject candidate = new JsonObject();
                candidate.addProperty("w", word);
                JsonArray cw = new JsonArray();
                cw.add(candidate);
                JsonObject entry = new JsonObject();
                entry.add("cw", cw);
                ws.add(entry);
            }
            JsonObject result = new JsonObject();
            result.add("ws", ws);
            heard.onResult(new RecognizerResult(result.toString()), true);
        });
    }
}
