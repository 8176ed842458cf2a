/*
 * Shows filter options as rows and lets the user pick one option by its unit code. A row whose
 * unitcode equals selectedCode is drawn with the jx_saixuan_y background and blue text; every
 * other row gets jx_saixuan_n and dark grey text. A tap stores the new code and bean and redraws
 * all rows, and getSelected returns the picked bean to the caller.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.SaiXuanBean;
import com.gartezo.nsfw12366.listener.SaiXuanListener;

import java.util.ArrayList;

public class SaiXuanAdapter extends RecyclerView.Adapter<SaiXuanAdapter.SaiXuanViewHolder> {

    private Context context;
    private SaiXuanListener listener;
    private ArrayList<SaiXuanBean> list;
    /**
     * Seeded by the constructor so that an earlier choice shows highlighted before any tap; if it
     * matches no row, no row is highlighted.
     */
    private String selectedCode;

    public SaiXuanAdapter(Context context, ArrayList<SaiXuanBean> list,String selectedCode,SaiXuanListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
        this.selectedCode = selectedCode;

    }

    @NonNull
    @Override
    public  SaiXuanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_diqu, parent, false);
        SaiXuanViewHolder viewHolder = new SaiXuanViewHolder(view);
        return viewHolder;
    }
    /**
     * Set only by a tap, so getSelected returns null until the user taps a row, even when the
     * initial selectedCode already highlights one.
     */
    SaiXuanBean selectedBean;

    public SaiXuanBean getSelected() {
        return selectedBean;
    }

    @Override
    public void onBindViewHolder(SaiXuanViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).getUnitdz());
        if(list.get(position).getUnitcode().equals(selectedCode)){
            holder.textView.setBackgroundResource(R.drawable.jx_saixuan_y);
            holder.textView.setTextColor(Color.BLUE);
        }else{
            holder.textView.setBackgroundResource(R.drawable.jx_saixuan_n);
            holder.textView.setTextColor(0xff333333);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCode = list.get(position).getUnitcode();
                // Rebinding every row clears the old highlight and draws the new one, because each
                // row compares its own code against the updated selectedCode.
                notifyDataSetChanged();
                selectedBean= list.get(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SaiXuanViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public SaiXuanViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_dangqian);
        }
    }

}
