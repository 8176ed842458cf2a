/*
 * Wraps AndroidX BiometricPrompt so a screen can check for strong biometrics, show a fingerprint
 * prompt and receive the outcomes as int codes through one IndexCallback. checkAuth must run
 * first: it sets the executor and, only when authentication is possible, builds the prompt and
 * reports 0; otherwise it reports 1, 2 or 3. authenticate then shows the prompt, whose callbacks
 * report 100 on success, 101 on a rejected attempt, 102 on cancel and 103 on other errors.
 */
package com.gartezo.nsfw12366.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gartezo.nsfw12366.callback.IndexCallback;

import java.util.concurrent.Executor;

public class BiometricAuthHelper {

    private Executor executor;
    private BiometricPrompt prompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private IndexCallback callback;
    private FragmentActivity activity;

    public BiometricAuthHelper(IndexCallback callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public void createPrompt() {
        // Callbacks run on the executor that checkAuth set, which is the main thread's, so onIndex
        // is called on the main thread.
        prompt = new BiometricPrompt(activity, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                notifyResult(100);
                Log.v("biometric login", "认证成功！");
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A rejected attempt leaves the prompt open, so 101 can arrive several times
                // before a final 100, 102 or 103.
                notifyResult(101);
                Log.v("biometric login", "认证失败！");
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only the negative button counts as cancel. Other errors, such as lockout or
                // dismissing the prompt with back, all report 103.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {//用户取消
                    notifyResult(102);
                    Log.v("biometric login", "取消了！");
                } else {
                    Log.v("biometric login", "多次失败,请稍后前往设置重试！");
                    notifyResult(103);
                }
            }
        });

        promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle("请验证已录入的指纹").setNegativeButtonText("取消").build();
    }

    public void authenticate() {
        // Needs the prompt built on checkAuth's success path; until then prompt is null.
        prompt.authenticate(promptInfo);
    }

    /**
     * 0 指纹可用
     * 1 没有录入指纹
     * 2 硬件暂不可用
     * 3 该设备无此功能
     */
    public void checkAuth() {
        executor = ContextCompat.getMainExecutor(activity);

        int res = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        switch (res) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                createPrompt();
                notifyResult(0);
                break;

            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                notifyResult(2);
                break;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                notifyResult(1);
                break;

            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                notifyResult(3);
                break;

            // Any other canAuthenticate result, such as an unknown status, sends no code at all,
            // so the caller hears nothing.
            default:
                break;
        }
    }

    private void notifyResult(int flag) {
        if (callback != null) {
            callback.onIndex(flag);
        }
    }
}
