/*
 * Shows a reorderable, swipeable list of text entries in which the first two strings stay hidden.
 * Row p displays textList entry p+2, and the row count is the list size minus 2. Drag and swipe
 * events arrive through the DragCallback methods, which change the shared textList in place and
 * report the new order to the TextCallback. A tap on a row passes its text to onText.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.listener.DragCallback;
import com.gartezo.nsfw12366.listener.TextCallback;
import com.gartezo.nsfw12366.util.Logger;

import java.util.ArrayList;
import java.util.Collections;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> implements DragCallback {

    private Context context;
    private ArrayList<String> textList;
    private TextCallback listener;

    /**
     * viewVersion must be "normal" or "big", the only two values for which onCreateViewHolder
     * inflates a layout.
     */
    public TextListAdapter(Context context, ArrayList<String> textList,TextCallback listener,String viewVersion) {
        this.context = context;
        this.textList = textList;
        this.listener = listener;
        this.viewVersion = viewVersion;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder) {
        // Converts the row position to a list index, so swiping row 0 removes textList entry 2;
        // the adapter is then notified at the row position.
        int pos = holder.getAdapterPosition() +2;
        textList.remove(pos);
        notifyItemRemoved(pos - 2);
    }
    /**
     * 当拖动一个条目的时候，让条目变大
     */
    @Override
    public void onSelected(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    //当拖放的时候，让条目恢复原样
    @Override
    public void onClear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }
    /**
     * Fixed at construction, so switching between the two layouts needs a new adapter.
     */
    private String viewVersion;
    public class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;


        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);

        }
    }
    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if("normal".equals(viewVersion)){
            view = LayoutInflater.from(context).inflate(R.layout.textview_guanli, parent, false);
        }else if("big".equals(viewVersion)){
            view = LayoutInflater.from(context).inflate(R.layout.textview_guanli_big, parent, false);
        }
        TextViewHolder holder = new TextViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        //数据的前两项不在列表中显示，位置需偏移 2
        holder.textView.setText(textList.get(position+2));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                // The text is read from the tapped view rather than from textList, so it is
                // whatever that row was last bound with.
                listener.onText(tv.getText().toString());
            }
        });
    }

    @Override
    public long getItemId(int position) {

        // Only logs the position; the returned id is the RecyclerView default.
        Logger.logLong("***getItemId", " " + position);

        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        Logger.logLong("***getItemCount", " " + textList.size());
        // The two hidden entries are counted out, so a list of five strings gives three rows.
        return textList.size()-2;
    }

    @Override
    public void onMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        //当列表项移动时回调方法，通过srcHolder.getAdapterPosition()
        //与targetHolder.getAdapterPosition()分别获取拖到与目标所在位置
        int fromPos = srcHolder.getAdapterPosition();
        int toPos = targetHolder.getAdapterPosition();
        if (fromPos < textList.size() && toPos < textList.size()) {
            // Dragging row 0 onto row 1, for example, swaps textList entries 2 and 3.
            Collections.swap(textList, fromPos+2 , toPos+2 );
            notifyItemMoved(fromPos, toPos);
            // A swap of cells that are not neighbours also moves the target to the dragged one's place.
            notifyItemMoved(toPos + Integer.signum(fromPos - toPos), fromPos);
            // The callback receives the whole list, including the two hidden leading entries.
            listener.onTextList(textList);
        }
        // Undoes the 1.2x scale set by onSelected after every move step.
        onClear(srcHolder);
    }
}
