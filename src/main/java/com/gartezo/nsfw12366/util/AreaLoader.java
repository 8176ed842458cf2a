/*
 * Turns a JSON array of 36 area records, kept as a string constant, into a list of AreaBean
 * objects. Each record has three string keys, unitcode, unitdz and unitregion. loadAreas hands the
 * whole array to Gson, which maps those keys onto AreaBean's fields. Nothing is cached, so every
 * call parses the text again and returns a fresh list that callers may change without affecting
 * one another.
 */
package com.gartezo.nsfw12366.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.bean.AreaBean;

import java.lang.reflect.Type;
import java.util.List;

public class AreaLoader {

    /**
     * Each unitcode here is its unitregion with a leading 1 added, e.g. unitregion 21020000 gives
     * unitcode 121020000, so new entries should keep that pairing. The first 31 regions end in six
     * zeros and the last five in only four. The list is not sorted by code, and the order here is
     * the order of the returned list. Keep the last object without a trailing comma and spell each
     * key exactly, because Gson ignores a key it cannot match and leaves that field at its
     * default.
     */
    private static final String areaJson = "[\n" +
            "{ \"unitcode\": \"111000000\", \"unitdz\": \"北京\", \"unitregion\": \"11000000\" },\n" +
            "{ \"unitcode\": \"112000000\", \"unitdz\": \"天津\", \"unitregion\": \"12000000\" },\n" +
            "{ \"unitcode\": \"113000000\", \"unitdz\": \"河北\", \"unitregion\": \"13000000\" },\n" +
            "{ \"unitcode\": \"114000000\", \"unitdz\": \"山西\", \"unitregion\": \"14000000\" },\n" +
            "{ \"unitcode\": \"115000000\", \"unitdz\": \"内蒙古\", \"unitregion\": \"15000000\" },\n" +
            "{ \"unitcode\": \"121000000\", \"unitdz\": \"辽宁\", \"unitregion\": \"21000000\" },\n" +
            "{ \"unitcode\": \"122000000\", \"unitdz\": \"吉林\", \"unitregion\": \"22000000\" },\n" +
            "{ \"unitcode\": \"123000000\", \"unitdz\": \"黑龙江\", \"unitregion\": \"23000000\" },\n" +
            "{ \"unitcode\": \"131000000\", \"unitdz\": \"上海\", \"unitregion\": \"31000000\" },\n" +
            "{ \"unitcode\": \"132000000\", \"unitdz\": \"江苏\", \"unitregion\": \"32000000\" },\n" +
            "{ \"unitcode\": \"133000000\", \"unitdz\": \"浙江\", \"unitregion\": \"33000000\" },\n" +
            "{ \"unitcode\": \"134000000\", \"unitdz\": \"安徽\", \"unitregion\": \"34000000\" },\n" +
            "{ \"unitcode\": \"135000000\", \"unitdz\": \"福建\", \"unitregion\": \"35000000\" },\n" +
            "{ \"unitcode\": \"136000000\", \"unitdz\": \"江西\", \"unitregion\": \"36000000\" },\n" +
            "{ \"unitcode\": \"137000000\", \"unitdz\": \"山东\", \"unitregion\": \"37000000\" },\n" +
            "{ \"unitcode\": \"141000000\", \"unitdz\": \"河南\", \"unitregion\": \"41000000\" },\n" +
            "{ \"unitcode\": \"142000000\", \"unitdz\": \"湖北\", \"unitregion\": \"42000000\" },\n" +
            "{ \"unitcode\": \"143000000\", \"unitdz\": \"湖南\", \"unitregion\": \"43000000\" },\n" +
            "{ \"unitcode\": \"144000000\", \"unitdz\": \"广东\", \"unitregion\": \"44000000\" },\n" +
            "{ \"unitcode\": \"145000000\", \"unitdz\": \"广西\", \"unitregion\": \"45000000\" },\n" +
            "{ \"unitcode\": \"146000000\", \"unitdz\": \"海南\", \"unitregion\": \"46000000\" },\n" +
            "{ \"unitcode\": \"150000000\", \"unitdz\": \"重庆\", \"unitregion\": \"50000000\" },\n" +
            "{ \"unitcode\": \"151000000\", \"unitdz\": \"四川\", \"unitregion\": \"51000000\" },\n" +
            "{ \"unitcode\": \"152000000\", \"unitdz\": \"贵州\", \"unitregion\": \"52000000\" },\n" +
            "{ \"unitcode\": \"153000000\", \"unitdz\": \"云南\", \"unitregion\": \"53000000\" },\n" +
            "{ \"unitcode\": \"154000000\", \"unitdz\": \"西藏\", \"unitregion\": \"54000000\" },\n" +
            "{ \"unitcode\": \"161000000\", \"unitdz\": \"陕西\", \"unitregion\": \"61000000\" },\n" +
            "{ \"unitcode\": \"162000000\", \"unitdz\": \"甘肃\", \"unitregion\": \"62000000\" },\n" +
            "{ \"unitcode\": \"163000000\", \"unitdz\": \"青海\", \"unitregion\": \"63000000\" },\n" +
            "{ \"unitcode\": \"164000000\", \"unitdz\": \"宁夏\", \"unitregion\": \"64000000\" },\n" +
            "{ \"unitcode\": \"165000000\", \"unitdz\": \"新疆\", \"unitregion\": \"65000000\" },\n" +
            "{ \"unitcode\": \"121020000\", \"unitdz\": \"大连\", \"unitregion\": \"21020000\" },\n" +
            "{ \"unitcode\": \"133020000\", \"unitdz\": \"宁波\", \"unitregion\": \"33020000\" },\n" +
            "{ \"unitcode\": \"135020000\", \"unitdz\": \"厦门\", \"unitregion\": \"35020000\" },\n" +
            "{ \"unitcode\": \"137020000\", \"unitdz\": \"青岛\", \"unitregion\": \"37020000\" },\n" +
            "{ \"unitcode\": \"144030000\", \"unitdz\": \"深圳\", \"unitregion\": \"44030000\" }\n" +
            "]\n";

    public static List<AreaBean> loadAreas() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type AreaBean at runtime. A plain
        // List.class would make Gson fill the list with generic maps instead of AreaBean objects.
        Type listType = new TypeToken<List<AreaBean>>() {
        }.getType();
        // The JSON is only a string, so a syntax error in it shows up as a Gson exception thrown
        // here at runtime, not as a compile error.
        List<AreaBean> areaModels = gson.fromJson(areaJson, listType);
        return areaModels;
    }
}
