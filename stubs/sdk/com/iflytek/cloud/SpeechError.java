package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (see SpeechRecognizer): a recognition error.
 */
public class SpeechError extends Exception {
    /**
     * Carries only a message, while the iFlytek SpeechError also carries an error code.
     */
    SpeechError(String message) {
        super(message);
    }
}
