/*
 * Listener that is handed a SaiXuanBean when a filter is applied.
 */
package com.gartezo.nsfw12366.listener;

import com.gartezo.nsfw12366.bean.SaiXuanBean;

public interface SaiXuanListener {
    void onFilter(SaiXuanBean saiXuanBean);
}
