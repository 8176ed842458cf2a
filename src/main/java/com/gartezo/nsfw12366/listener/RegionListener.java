/*
 * Listener that is handed the DiQuBean chosen as the selected region.
 */
package com.gartezo.nsfw12366.listener;

import com.gartezo.nsfw12366.bean.DiQuBean;

public interface RegionListener {
    void onRegionSelected(DiQuBean diquBean);
}
