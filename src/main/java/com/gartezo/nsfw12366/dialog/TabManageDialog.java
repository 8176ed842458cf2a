/*
 * A dialog for rearranging tab labels. It picks its layout from the stored view size and fills a
 * grid through TextListAdapter. It hooks an ItemTouchHelper to the grid so that cells can be moved
 * by dragging. The dialog hands the items and the caller's TextCallback on and never reads them
 * again. The back image is the only control handled here, and it cancels the dialog.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.TextListAdapter;
import com.gartezo.nsfw12366.listener.DragHelperCallback;
import com.gartezo.nsfw12366.listener.TextCallback;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * Shows the given items in a three-column grid whose cells can be dragged. The items list and the
 * TextCallback are handed to the adapter unchanged.
 */
public class TabManageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ArrayList<String> items;
    private ImageView backImg;
    RecyclerView recyclerView;
    private TextCallback listener;
    private String viewVersion;
    public TabManageDialog( @NonNull Context context, ArrayList<String> items, TextCallback listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Read once, at construction. "normal" or "big" picks the layout in onCreate, and the
        // adapter gets the same value.
        viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
    }

    private void initViews() {
        backImg = findViewById(R.id.img_back);
        // The dialog is its own listener, and onClick acts only on img_back.
        backImg.setOnClickListener(this);
        initRecycler();
    }

    private void initRecycler() {
        recyclerView = findViewById(R.id.recycleView);
        TextListAdapter adapter = new TextListAdapter(context, items, listener, viewVersion);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        // The drag callback wraps the same adapter the grid shows.
        DragHelperCallback callback = new DragHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // attachToRecyclerView wires the touch gestures; the callback decides which moves are
        // allowed.
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // cancel rather than dismiss, so a cancel listener set by the caller also fires.
                cancel();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up img_back and recycleView, so both layouts used here have to contain
        // them.
        if ("normal".equals(viewVersion)) {
            this.setContentView(R.layout.dialog_searched);
        } else if ("big".equals(viewVersion)) {
            this.setContentView(R.layout.dialog_searched_big);
        }
        initViews();

    }
}
