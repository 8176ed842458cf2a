/*
 * Sends form POSTs and image GETs through Volley on behalf of one activity and reports the results
 * to a WebCallback. Every POST gets the stored app token and a platform marker added to its
 * parameters, plus a cookie header when MyApplication holds a cookie. Each response body is first
 * checked for a logout code, then checked as JSON before onSuccess is called; failures go to
 * onFailure, and some error types also show a toast. Image responses refresh that cookie from
 * their Set-Cookie header, so loadImage supplies the header that later posts send. One instance
 * shares a single loading dialog across all its requests.
 */
package com.gartezo.nsfw12366.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.MyApplication;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.LoginOutBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.dialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetworkRequester {
    private Activity activity;
    private WebCallback callback;
    private PrefsHelper prefs;
    private LoadingDialog loadingDialog;
    private Gson gson;

    /**
     * The activity is the context for the preferences, the dialog, the request queue and the
     * toasts, and its application context holds the cookie.
     */
    public NetworkRequester(Activity activity, WebCallback webCallback) {
        this.activity = activity;
        this.callback = webCallback;
        this.prefs = new PrefsHelper(activity);
        this.loadingDialog = new LoadingDialog(activity);
        this.gson = new Gson();
    }

    /**
     * The three shortcuts all reach postRequest. post and postWithCallback never show the dialog,
     * and postWithDialog uses the callback given to the constructor.
     */
    public void post(final String url, final Map<String, String> map) {
        postWithCallback(url, map, callback);
    }

    public void postWithDialog(final String url, final Map<String, String> map, final boolean showDialog) {
        postRequest(url, map, callback, showDialog);
    }

    public void postWithCallback(String url, Map<String, String> map, WebCallback webCallback) {
        postRequest(url, map, webCallback, false);
    }

    /**
     * The dialog is shown only when showDialog is true, but both response paths cancel it whenever it
     * exists.
     */
    public void postRequest(final String url, final Map<String, String> map, final WebCallback callback, final boolean showDialog) {
        // The field is read once into a local, so show uses the dialog present at call time; the
        // response listeners read the field again when they cancel it.
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && showDialog) {
            loadingDialog.show();
        }
        final Map<String, String> params;
        // A null map is replaced by a new one. A map passed in is changed in place and keeps the
        // two keys added below.
        if (null == map) {
            params = new HashMap<>();
        } else {
            params = map;
        }
        params.put("app_token", (String) prefs.getPreference("SP_APP_TOKEN_12", " "));
        params.put("rooter", "android");
        Log.d("*url=", url);
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                if (NetworkRequester.this.loadingDialog != null) {
                    NetworkRequester.this.loadingDialog.cancel();
                }
                // The TypeToken subclasses capture the generic types, so Gson can read BaseBean
                // with object data or with list data.
                Type type = new TypeToken<BaseBean<Object>>() {
                }.getType();
                Type type2 = new TypeToken<BaseBean<ArrayList<Object>>>() {
                }.getType();
                try {
                    // A code of 301 is routed to onLogout and ends handling. A body that does
                    // not parse as this bean falls through to the normal checks.
                    LoginOutBean loginOutBean = NetworkRequester.this.gson.fromJson(body, LoginOutBean.class);
                    // An empty body parses to null, and the exception from getCode is caught. Such
                    // a body then parses to null below without error and reaches onSuccess.
                    if (301 == loginOutBean.getCode()) {
                        callback.onLogout(url, loginOutBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    // 不是登出响应，按普通数据继续解析
                }
                // The parsed values are discarded, so these parses act only as a format check. The
                // body must parse with either object or list data. If both parses fail, the
                // request ends in onFailure with a ParseError.
                try {
                    NetworkRequester.this.gson.fromJson(body, type);
                    callback.onSuccess(url, body);
                } catch (JsonSyntaxException e1) {
                    try {
                        NetworkRequester.this.gson.fromJson(body, type2);
                        callback.onSuccess(url, body);
                    } catch (JsonSyntaxException e3) {
                        e3.printStackTrace();
                        callback.onFailure(url, new ParseError(e3));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (NetworkRequester.this.loadingDialog != null) {
                    NetworkRequester.this.loadingDialog.cancel();
                }
                error.printStackTrace();
                callback.onFailure(url, error);
                // Toasts are suppressed for these two URLs. onFailure is still called for them.
                if (error != null && !url.equals(AppConfig.tuisongUrl) && !url.equals(AppConfig.getBanbenNewUrl)) {
                    // Volley's error class picks the toast: TimeoutError shows a network-exception
                    // message, and NetworkError and its subclasses show a check-your-network
                    // message. ServerError, ParseError and any other error show nothing.
                    if (error instanceof TimeoutError) {
                        Toast.makeText(NetworkRequester.this.activity, "网络异常！", Toast.LENGTH_SHORT).show();
                    } else if (error instanceof ServerError) {
                    } else {
                        if (error instanceof NetworkError) {
                            Toast.makeText(NetworkRequester.this.activity, "请检查网络", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ParseError) {
                        }
                    }
                }
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The body is decoded as UTF-8 whatever charset the response declares, and its
                    // cache headers are parsed for Volley's cache.
                    return Response.success(new String(response.data, "utf-8"), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                MyApplication myApplication = (MyApplication) NetworkRequester.this.activity.getApplicationContext();
                // Without a cookie, the default headers are used; with one, the returned map
                // carries only the cookie header.
                if (myApplication.getCookie() == null || myApplication.getCookie().length() <= 0) {
                    return super.getHeaders();
                }
                Map<String, String> headers = new HashMap<>();
                headers.put("cookie", myApplication.getCookie());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley encodes these values as the form body of the POST.
                return params;
            }
        };
        // A 60-second timeout, zero retries and a backoff of 1.0 mean a single attempt that fails
        // after 60 seconds without a response.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        RequestQueueHolder.getRequestQueue(this.activity).add(request);
    }

    public void loadImage(final String url, final ImageView imageView) {
        // A width and height of 0 leave the decoded size unlimited, and RGB_565 stores two bytes
        // per pixel. Errors are ignored, so the view keeps its previous image.
        ImageRequest imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
                // Whatever this Set-Cookie header yields replaces the stored cookie that
                // postRequest attaches to later requests; with no header the session goes on.
                synchronized (this) {
                    String setCookie = response.headers.get("Set-Cookie");
                    if (setCookie != null)
                        ((MyApplication) NetworkRequester.this.activity.getApplicationContext()).setCookie(NetworkRequester.this.extractCookies(setCookie));
                    return super.parseNetworkResponse(response);
                }
            }
        };
        RequestQueueHolder.getRequestQueue(this.activity).add(imageRequest);
    }

    /**
     * Only the srv_id and JSESSIONID segments are kept, and text before each name is dropped. For
     * example, "JSESSIONID=abc; Path=/" gives "JSESSIONID=abc", and a header with neither gives
     * "".
     */
    public String extractCookies(String setCookie) {
        StringBuilder sb = new StringBuilder();
        String[] split = setCookie.split(";");
        // For "a=1; srv_id=xyz; JSESSIONID=abc", the segments give "srv_id=xyz;" and
        // "JSESSIONID=abc;". The last semicolon is then removed, giving
        // "srv_id=xyz;JSESSIONID=abc" with no space between them.
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains("srv_id")) {
                // Only the text after the first occurrence of the name in a segment, up to any
                // second occurrence, is kept.
                String[] split2 = split[i].split("srv_id");
                sb.append("srv_id");
                sb.append(split2[1]).append(";");
            }
            if (split[i].contains("JSESSIONID")) {
                String[] split3 = split[i].split("JSESSIONID");
                sb.append("JSESSIONID");
                sb.append(split3[1]).append(";");
            }
        }
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
