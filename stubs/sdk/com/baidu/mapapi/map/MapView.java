package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK (a map renderer no registry serves). It draws no map: a plain
 * light view with each marker's image, placed by its offset from the centre at the current zoom
 * (Web Mercator pixels at 256 per tile).
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8F0E0);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls are empty here, while in the Baidu SDK they pause, resume and release
     * the map's rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MapStatus status = map.getMapStatus();
        if (status == null || status.target == null) {
            return;
        }
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        for (Overlay overlay : map.overlays) {
            if (overlay.options instanceof MarkerOptions) {
                MarkerOptions marker = (MarkerOptions) overlay.options;
                if (marker.position == null || marker.icon == null) {
                    continue;
                }
                Bitmap icon = BitmapFactory.decodeResource(getResources(), marker.icon.resourceId);
                float x = (float) (getWidth() / 2.0 + (marker.position.longitude - status.target.longitude) * scale);
                float y = (float) (getHeight() / 2.0 - (marker.position.latitude - status.target.latitude) * scale);
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            }
        }
    }
}
