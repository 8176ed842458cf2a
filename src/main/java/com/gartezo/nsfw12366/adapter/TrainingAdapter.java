/*
 * Binds training courses to RecyclerView rows showing the title, organiser, enrolled and planned
 * counts, and address, and styles one action button from the course status code. Status "0" offers
 * sign-up, "2" offers cancellation, and the other listed codes show a fixed label. A tap on the
 * button calls SignUpListener.onSignUp or onCancel depending on the label it shows. A tap
 * elsewhere on the row opens WebActivity on AppConfig.webBaomingHeadUrl followed by the course id.
 */
package com.gartezo.nsfw12366.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.bean.BaoMingBean;
import com.gartezo.nsfw12366.listener.SignUpListener;
import com.gartezo.nsfw12366.util.AppConfig;

import java.util.ArrayList;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.TrainingViewHolder> {


    private Context context;
    private ArrayList<BaoMingBean> trainings;
    private SignUpListener listener;

    public TrainingAdapter(Context context, ArrayList<BaoMingBean> trainings, SignUpListener listener) {
        this.context = context;
        this.trainings = trainings;
        this.listener = listener;
    }

    @Override
    public TrainingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_baoming, parent, false);
        return new TrainingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainingViewHolder holder, final int position) {
        holder.titleView.setText(trainings.get(position).getKcmc());
        holder.organizerView.setText("培训机构：" + trainings.get(position).getZbdw());
        // Shows enrolled over planned: bmrs "12" and jhrs "30" give "人次：12/30".
        holder.enrollCountView.setText("人次：" + trainings.get(position).getBmrs() + "/" + trainings.get(position).getJhrs());
        holder.addressView.setText("培训地址：" + trainings.get(position).getPxdd());

        // A switch on a String compares with equals, so a null pxzt throws NullPointerException. A
        // code outside "0" to "5" leaves the button as this recycled holder was last styled.
        switch (trainings.get(position).getPxzt()) {
            // Colour ints are ARGB with an opaque FF alpha. Only the labels set for "0" and "2"
            // lead to a listener call in the click handler below.
            case "0":
                holder.actionButton.setText("我要报名");
                holder.actionButton.setBackgroundResource(R.drawable.shape_woyaobaoming);
                holder.actionButton.setTextColor(0xFF0066EC);
                holder.actionButton.setClickable(true);
                break;
            case "1":
                holder.actionButton.setText("培训过期");
                holder.actionButton.setBackgroundResource(R.drawable.shape_jiesubaoming);
                holder.actionButton.setTextColor(0xFFFFFEFE);
                holder.actionButton.setClickable(false);
                break;
            case "2":
                holder.actionButton.setText("取消报名");
                holder.actionButton.setBackgroundResource(R.drawable.shape_woyaobaoming);
                holder.actionButton.setTextColor(0xFF0066EC);
                holder.actionButton.setClickable(true);
                break;
            case "3":
                holder.actionButton.setText("正在培训");
                holder.actionButton.setBackgroundResource(R.drawable.shape_jiesubaoming);
                holder.actionButton.setTextColor(0xFFFFFEFE);
                holder.actionButton.setClickable(false);
                break;
            case "4":
                holder.actionButton.setText("报名截止");
                holder.actionButton.setBackgroundResource(R.drawable.shape_jiesubaoming);
                holder.actionButton.setTextColor(0xFFFFFEFE);
                holder.actionButton.setClickable(false);
                break;
            case "5":
                holder.actionButton.setText("名额已满");
                holder.actionButton.setBackgroundResource(R.drawable.shape_renyuanyiman);
                holder.actionButton.setTextColor(0xFFFFA42D);
                holder.actionButton.setClickable(false);
                break;
        }
        // The action is chosen by the button's label text, so these strings must match the switch
        // labels exactly. A tap on any other label does nothing.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView button = (TextView) v;
                if (button.getText().equals("取消报名")) {
                    listener.onCancel(trainings.get(position));

                } else if (button.getText().equals("我要报名")) {
                    listener.onSignUp(trainings.get(position));
                }
            }
        });
        // The row click does not depend on status, so an expired or full course still opens its
        // detail page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "培训详情");
                intent.putExtra("url", AppConfig.webBaomingHeadUrl + trainings.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trainings.size();
    }

    /**
     * Looks up the row's views once per inflated item_baoming row.
     */
    public class TrainingViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, organizerView, signupDateView, trainingDateView, enrollCountView, addressView, actionButton;

        public TrainingViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            organizerView = (TextView) itemView.findViewById(R.id.tv_jigou);
            signupDateView = (TextView) itemView.findViewById(R.id.tv_riqi_bm);
            trainingDateView = (TextView) itemView.findViewById(R.id.tv_riqi_px);
            enrollCountView = (TextView) itemView.findViewById(R.id.tv_renci);
            addressView = (TextView) itemView.findViewById(R.id.tv_dizhi);
            actionButton = (TextView) itemView.findViewById(R.id.btn);
        }
    }
}
