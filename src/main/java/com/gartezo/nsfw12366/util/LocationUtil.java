/*
 * Gets the device position from the Baidu location SDK, builds a Baidu reverse-geocoding request
 * URL for it, and shortens a geocoding result to a bare region name. buildGeocodeUrl and
 * getCityName only format strings; startLocation begins a location request whose fixes go to the
 * caller's listener.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.location.Location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gartezo.nsfw12366.bean.BaiDuBean;

public class LocationUtil {
    /**
     * Puts latitude before longitude in the location parameter, for example "30.1,120.2".
     */
    public static String buildGeocodeUrl(String latitude,String longitude){
        return "http://api.map.baidu.com/geocoder?" +
                "output=json&location=" + latitude + "," + longitude + "&ak=YOUR_BAIDU_MAP_AK";
    }
    /**
     * Turns the coordinates into decimal strings and hands them to buildGeocodeUrl.
     */
    private static String buildGeocodeUrlFromLocation(Location location){
        StringBuffer sb = new StringBuffer();
        sb.append("纬度：").append(location.getLatitude());
        sb.append("\n经度：").append(location.getLongitude());
        String latitude = ""+location.getLatitude();//纬度
        String longitude = ""+location.getLongitude();//经度
        return  buildGeocodeUrl(latitude,longitude);
    }
    public static void startLocation(Context context, BDLocationListener listener){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // 0 asks for one fix: each caller geocodes a single position, and the client is not kept to
        // be stopped.
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        LocationClient locationClient = new LocationClient(context);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    /**
     * As a non-static inner class it needs an enclosing LocationUtil instance to be created; it
     * ignores every fix.
     */
    public class NoOpLocationListener implements BDLocationListener {

        public void onReceiveLocation(BDLocation location) {
        }
    }
    /**
     * The five listed cities keep their own name and any other place falls back to its province.
     * The suffixes are then stripped in order, so "宁波市" becomes "宁波" and "广西壮族自治区" loses "自治区" and
     * then "壮族" to become "广西".
     */
    public static String getCityName(BaiDuBean result){
        String city = "";
        city = result.getResult().getAddressComponent().getCity();
        if( city.equals("宁波市") || city.equals("青岛市") ||
                city.equals("深圳市") || city.equals("厦门市") ||
                city.equals("大连市")
        ){
            city = city;
        }else {
            city = result.getResult().getAddressComponent().getProvince();
        }
        city = city.replace("市","");
        city = city.replace("省","");
        city = city.replace("自治区","");
        city = city.replace("壮族","");
        city = city.replace("回族","");
        city = city.replace("维吾尔","");
        city = city.replace("特别行政区","");
        return city;
    }
}
