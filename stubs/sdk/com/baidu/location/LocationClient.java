package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (a device service no registry serves). start() takes the
 * host's last known fix from Android's LocationManager (GPS, else network) and hands it to the
 * registered listeners on the main thread. With no fix, nothing is reported.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        // With no fix, the listeners are never called, unlike Baidu's client, which still calls
        // back with a location marking the failure.
        if (fix == null) {
            return;
        }
        final BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
