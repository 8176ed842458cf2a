/*
 * Shows a full-width region picker pinned to the bottom of the screen. onCreate first sizes the
 * window, then inflates the layout, parses the embedded regionJson into SaiXuanBean items and
 * shows them in a three-column grid through SaiXuanAdapter, which is handed currentCode and the
 * same listener. Results leave only through the SaiXuanListener: reset sends a bean with an empty
 * unitcode, and confirm sends the adapter's selection when there is one. The constructor must
 * store screenHeight and anchorHeight before onCreate, because setWindowParams reads them before
 * any view exists.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.SaiXuanAdapter;
import com.gartezo.nsfw12366.bean.SaiXuanBean;
import com.gartezo.nsfw12366.listener.SaiXuanListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CityFilterDialog extends Dialog {
    private TextView tvCollapse;
    private TextView textView;
    private TextView tvReset;
    private TextView tvCancel;
    private TextView tvConfirm;
    private Context context;
    /**
     * Fixed list of 36 objects, each with unitcode, unitdz and unitregion keys; Gson fills each
     * SaiXuanBean from these keys, and any key with no matching bean field is ignored rather than
     * reported.
     */
    private String regionJson = "[{ \"unitcode\": \"111000000\", \"unitdz\": \"北京\", \"unitregion\": \"11000000\" },{ \"unitcode\": \"112000000\", \"unitdz\": \"天津\", \"unitregion\": \"12000000\" },{ \"unitcode\": \"113000000\", \"unitdz\": \"河北\", \"unitregion\": \"13000000\" },{ \"unitcode\": \"114000000\", \"unitdz\": \"山西\", \"unitregion\": \"14000000\" },{ \"unitcode\": \"115000000\", \"unitdz\": \"内蒙古\", \"unitregion\": \"15000000\" },{ \"unitcode\": \"121000000\", \"unitdz\": \"辽宁\", \"unitregion\": \"21000000\" },{ \"unitcode\": \"122000000\", \"unitdz\": \"吉林\", \"unitregion\": \"22000000\" },{ \"unitcode\": \"123000000\", \"unitdz\": \"黑龙江\", \"unitregion\": \"23000000\" },{ \"unitcode\": \"131000000\", \"unitdz\": \"上海\", \"unitregion\": \"31000000\" },{ \"unitcode\": \"132000000\", \"unitdz\": \"江苏\", \"unitregion\": \"32000000\" },{ \"unitcode\": \"133000000\", \"unitdz\": \"浙江\", \"unitregion\": \"33000000\" },{ \"unitcode\": \"134000000\", \"unitdz\": \"安徽\", \"unitregion\": \"34000000\" },{ \"unitcode\": \"135000000\", \"unitdz\": \"福建\", \"unitregion\": \"35000000\" },{ \"unitcode\": \"136000000\", \"unitdz\": \"江西\", \"unitregion\": \"36000000\" },{ \"unitcode\": \"137000000\", \"unitdz\": \"山东\", \"unitregion\": \"37000000\" },{ \"unitcode\": \"141000000\", \"unitdz\": \"河南\", \"unitregion\": \"41000000\" },{ \"unitcode\": \"142000000\", \"unitdz\": \"湖北\", \"unitregion\": \"42000000\" },{ \"unitcode\": \"143000000\", \"unitdz\": \"湖南\", \"unitregion\": \"43000000\" },{ \"unitcode\": \"144000000\", \"unitdz\": \"广东\", \"unitregion\": \"44000000\" },{ \"unitcode\": \"145000000\", \"unitdz\": \"广西\", \"unitregion\": \"45000000\" },{ \"unitcode\": \"146000000\", \"unitdz\": \"海南\", \"unitregion\": \"46000000\" },{ \"unitcode\": \"150000000\", \"unitdz\": \"重庆\", \"unitregion\": \"50000000\" },{ \"unitcode\": \"151000000\", \"unitdz\": \"四川\", \"unitregion\": \"51000000\" },{ \"unitcode\": \"152000000\", \"unitdz\": \"贵州\", \"unitregion\": \"52000000\" },{ \"unitcode\": \"153000000\", \"unitdz\": \"云南\", \"unitregion\": \"53000000\" },{ \"unitcode\": \"154000000\", \"unitdz\": \"西藏\", \"unitregion\": \"54000000\" },{ \"unitcode\": \"161000000\", \"unitdz\": \"陕西\", \"unitregion\": \"61000000\" },{ \"unitcode\": \"162000000\", \"unitdz\": \"甘肃\", \"unitregion\": \"62000000\" },{ \"unitcode\": \"163000000\", \"unitdz\": \"青海\", \"unitregion\": \"63000000\" },{ \"unitcode\": \"164000000\", \"unitdz\": \"宁夏\", \"unitregion\": \"64000000\" },{ \"unitcode\": \"165000000\", \"unitdz\": \"新疆\", \"unitregion\": \"65000000\" },{ \"unitcode\": \"121020000\", \"unitdz\": \"大连\", \"unitregion\": \"21020000\" },{ \"unitcode\": \"133020000\", \"unitdz\": \"宁波\", \"unitregion\": \"33020000\" },{ \"unitcode\": \"135020000\", \"unitdz\": \"厦门\", \"unitregion\": \"35020000\" },{ \"unitcode\": \"137020000\", \"unitdz\": \"青岛\", \"unitregion\": \"37020000\" },{ \"unitcode\": \"144030000\", \"unitdz\": \"深圳\", \"unitregion\": \"44030000\" }]";
    private RecyclerView recyclerView;
    private LinearLayout regionLayout;
    private SaiXuanListener callback;
    private String currentCode;
    private int screenHeight;

    /**
     * height becomes screenHeight and anchorHeight feeds the window height; code is the current
     * selection passed to the adapter, and none of these are used until onCreate.
     */
    public CityFilterDialog(@NonNull Context context, int height, int anchorHeight, String code, SaiXuanListener callback) {
        super(context, R.style.maoboli_dialog);
        screenHeight = height;
        this.context = context;
        this.callback = callback;
        currentCode = code;
        this.anchorHeight = anchorHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so contentHeight and the window size are settled before the
        // layout is inflated.
        setWindowParams();
        setContentView(R.layout.dialog_heng_xiala);
        recyclerView = findViewById(R.id.rv);
        // Both this view and tvCollapse close the dialog without calling the listener.
        tvCancel = findViewById(R.id.tv);
        tvConfirm = findViewById(R.id.tv_queding);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        tvCollapse = findViewById(R.id.tv_shouqi);
        tvCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        regionLayout = findViewById(R.id.ll);
        tvReset = findViewById(R.id.tv_cz);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset reports a fresh bean where the only value set here is an empty unitcode,
                // then closes the dialog.
                SaiXuanBean bean = new SaiXuanBean();
                bean.setUnitcode("");
                callback.onFilter(bean);
                cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // adapter is assigned further down in onCreate, but clicks can only be delivered
                // after onCreate returns, so it is non-null here; with nothing selected, confirm
                // just closes.
                if (null == adapter.getSelected()) {
                    cancel();
                    return;
                }
                callback.onFilter(adapter.getSelected());
            }
        });
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<SaiXuanBean>>() {
        }.getType();
        // The TypeToken keeps the ArrayList<SaiXuanBean> element type that erasure would drop, so
        // Gson builds SaiXuanBean objects instead of generic maps.
        ArrayList<SaiXuanBean> regionBeanList = gson.fromJson(regionJson, listType);
        adapter = new SaiXuanAdapter(context, regionBeanList, currentCode, callback);
        // Three columns, so the 36 entries fill 12 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Assigned in onCreate and read later by the confirm listener.
     */
    SaiXuanAdapter adapter;
    /**
     * Screen height minus status bar height, written by setWindowParams.
     */
    int contentHeight;
    int offset;

    @Override
    public void show() {
        super.show();

    }

    private void setWindowParams() {
        Window window = getWindow();

        Resources resources = Resources.getSystem();
        // The status bar height is read from the framework's own dimen resource, looked up by name
        // through the system Resources.
        int sbid = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusbarHeight = resources.getDimensionPixelSize(sbid);
        //获取当前窗体对象参数
        WindowManager.LayoutParams lp = window.getAttributes();
        contentHeight = screenHeight - statusbarHeight;
        //设置对话框在底部显示
        lp.gravity = Gravity.BOTTOM;
        //宽度铺满
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Since contentHeight already subtracts the status bar, the two status bar terms cancel
        // and the height is anchorHeight minus screenHeight; e.g. screen 2000, status bar 60 and
        // anchor 2400 give contentHeight 1940 and height 2400 - 1940 - 60 = 400.
        lp.height = anchorHeight - contentHeight - statusbarHeight;
        //去掉窗体的默认padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置生效
        window.setAttributes(lp);
    }

    /**
     * Assigned in the constructor, so it already holds its value when setWindowParams reads it.
     */
    private int anchorHeight;

}
