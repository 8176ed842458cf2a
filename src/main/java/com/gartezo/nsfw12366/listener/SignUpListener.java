/*
 * Listener with sign-up and cancel hooks, each passed a BaoMingBean.
 */
package com.gartezo.nsfw12366.listener;

import com.gartezo.nsfw12366.bean.BaoMingBean;

public interface SignUpListener {
    void onSignUp(BaoMingBean baoMingBean);
    void onCancel(BaoMingBean baoMingBean);
}
