/*
 * Bottom-anchored action sheet assembled in code from a list of labelled items plus a cancel
 * button. ActionSheetBuilder creates the dialog at once and forwards each setting to it; addItem
 * appends a label and its listener as a pair. build() calls buildAndShow, which lays out an
 * optional title, the item buttons with rounded or square backgrounds by position, 1dp separators
 * and a cancel button, then places the window at the bottom with a vertical offset and shows it.
 * Settings therefore take effect only if they are made before build().
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;

import java.util.ArrayList;

/**
 * 操作表对话框用于拨打
 * 提示从一系列选项中选择
 *
 */
public class ActionSheetDialog extends Dialog {
    /**
     * 用于对话框创建的活动上下文
     */
    private Context context;

    /**
     * 显示对话框内容的布局容器
     */
    private LinearLayout container;

    /**
     * 操作表对话框的标题或提示
     */
    private String promptText = "请选择拨打号码";  // 默认提示文本
    /**
     * Created only when promptText is non-null at build time.
     */
    private TextView titleView; // 显示提示文本的视图

    /**
     * 取消按钮标签
     */
    private String cancelText;

    /**
     * 可供用户从中选择的选项/项目标签
     */
    private ArrayList<String> itemTexts;
    /**
     * Filled by buildAndShow with each item button in item order.
     */
    private ArrayList<Button> buttons; // 存储为按钮视图
    private Button cancelButton; // 取消按钮视图

    /**
     * 各选项的点击侦听器
     */
    private ArrayList<View.OnClickListener> itemListeners;
    /**
     * Attached to the cancel button as-is; no code here dismisses the dialog on that tap, so
     * closing is left to this listener.
     */
    private View.OnClickListener cancelListener;

    /**
     * 标题栏、取消按钮和列表项目的显示维度
     * 所有值均以像素为单位
     */
    private int titleHeight; // 标题栏高度
    private int cancelHeight; // 取消按钮高度
    private int itemHeight; // 列表项高度
    private int yOffset; // 屏幕上的垂直偏移量

    /**
     * 颜色和文本大小
     */
    private int titleColor;
    private int cancelColor;
    private int itemColor;
    /**
     * These sizes go to TextView.setTextSize(float), which reads them as SP.
     */
    private int titleTextSize;
    private int cancelTextSize;
    private int itemTextSize;

    /**
     * 对话框的公共构造函数
     * @param context 活动上下文
     */
    public ActionSheetDialog(Context context) {
        super(context, R.style.ActionSheetStyle); // 设置为对话框样式
        // init runs after super so that dpToPx can read the context's display metrics.
        init(context);
    }

    /**
     * 对话框的公共构造函数
     * @param context 活动上下文
     * @param themeResId 主题风格ID
     */
    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * 设置操作表对话框的取消标签的文本颜色
     * @param color 标签颜色
     */
    public void setCancelColor(int color) {
        this.cancelColor = color;
    }

    /**
     * 设置操作表对话框的取消标签的文本大小（以SP为单位）。
     * @param size 标签文本大小
     */
    public void setCancelTextSize(int size) {
        this.cancelTextSize = size;
    }

    /**
     * 设置操作表在屏幕上的垂直位置
     * @param height 要设置偏移量（以dp为单位）
     */
    public void setYOffset(int height) {
        // Converted once on set; at density 2.0, 10dp is stored as 20 pixels.
        this.yOffset = dpToPx(height);
    }

    /**
     * 设置每个列表项的高度（以dp为单位）
     * @param height 每个项目的高度-以dp为单位
     */
    public void setItemHeight(int height) {
        this.itemHeight = dpToPx(height);
    }

    /**
     * 设置列表项标签的文本颜色
     * @param color 标签颜色
     */
    public void setItemColor(int color) {
        this.itemColor = color;
    }

    /**
     * 设置列表项标签的文本大小（以SP为单位）
     * @param size 标签文本大小
     */
    public void setItemTextSize(int size) {
        this.itemTextSize = size;
    }

    /**
     * 设置标题栏的高度
     * @param height 标题栏高度（以像素为单位）
     */
    public void setTitleHeight(int height) {
        // Stored unconverted, in pixels.
        this.titleHeight = height;
    }

    /**
     * 设置标题栏的文本颜色
     * @param color 标签颜色
     */
    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /**
     * 设置TitleBar标签的文本大小（以SP为单位）。
     * @param size 标题标签文本大小
     */
    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
    }

    /**
     * 设置操作表对话框的提示文本
     *
     * @param text 提示文本
     */
    public void setPromptText(String text) {
        this.promptText = text;
    }

    /**
     * 初始化默认值
     * @param context 活动上下文
     */
    private void init(Context context) {
        // 存储上下文
        this.context = context;

        // 设置操作表对话框的默认值
        cancelText = "取消";
        titleColor = Color.parseColor("#000000"); // 标题文本颜色
        cancelColor = Color.parseColor("#ff0000"); // 红色取消按钮文本
        itemColor = Color.parseColor("#0066ec"); // 项目颜色
        titleTextSize = 14;
        cancelTextSize = 16; // 以SP为单位的大小
        itemTextSize = 16;

        // 设置整个操作表对话框的默认值
        titleHeight = dpToPx(40);
        // dpToPx reads this.context, so these conversions rely on the context having been stored
        // at the start of init; at density 2.0, each 40dp default becomes 80 pixels.
        cancelHeight = dpToPx(40);
        itemHeight = dpToPx(40);
        // Default gap of 10dp between the sheet and the bottom of the screen.
        yOffset = dpToPx(10);

        // 初始化集合变量
        buttons = new ArrayList<>();
        itemTexts = new ArrayList<>();
        itemListeners = new ArrayList<>();
    }

    /**
     * 实际构建及显示操作表对话框的功能
     *
     * @return ActionSheetDialog 对话框实例
     */
    private ActionSheetDialog buildAndShow() {
        // 实例化构造自定义操作表对话框容器。
        container = new LinearLayout(context);
        // Fully transparent, so only the rounded drawables of the title and buttons are visible.
        container.setBackgroundColor(Color.parseColor("#00000000"));
        container.setOrientation(LinearLayout.VERTICAL);

        // 仅当promptText不为null时添加标题
        if (promptText != null) {
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(promptText);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(titleTextSize);
            titleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_top_up));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, titleHeight);
            container.addView(titleView, params);
        }

        // 为每个项目添加按钮
        for (int i = 0; i < itemTexts.size(); i++) {
            // 有标题时，在第一项之前添加间隔线
            if (i == 0 && !(promptText == null)) {
                // 添加间隔线
                View line = new View(context);
                // Separates the title from the first item; only drawn when a title exists and
                // there is at least one item.
                line.setBackgroundColor(Color.parseColor("#eeeeee")); // -- 分界线
                container.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1)));
            }

            // 创建项目按钮
            Button itemButton = new Button(context);
            itemButton.setGravity(Gravity.CENTER);
            itemButton.setText(itemTexts.get(i));
            itemButton.setTextColor(itemColor);
            itemButton.setTextSize(itemTextSize);

            // 设置项目按钮的背景
            // 根据列表的位置
            if (promptText != null) {
                // With a title on top, no item needs a top shape: the last item gets the rounded
                // bottom and the rest are plain white.
                if (i == itemTexts.size() - 1)
                    // 底部按钮
                    itemButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_bottom_selector));
                else
                    itemButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_white_selector)); // 白色选择器
            } else {
                // 操作表中只有一个选项时
                if (itemTexts.size() == 1) {
                    // A lone item without a title is rounded on all sides, the same drawable as
                    // the cancel button.
                    itemButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_white_selector));

                } else if (i == 0) {
                    // 顶部按钮
                    itemButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_top_selector));

                } else if (i == itemTexts.size() - 1) {
                    // 底部按钮
                    itemButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_bottom_selector));

                } else {
                    // 中间按钮
                    itemButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_white_selector)); // 白色选择器
                }
            }

            // 设置项目按钮动作
            itemButton.setOnClickListener(itemListeners.get(i));


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
            container.addView(itemButton, params);
            // Appended on every build, so the list grows if buildAndShow runs more than once.
            buttons.add(itemButton); // 添加到按钮列表中


            // 除最后一项外，在每项之后添加间隔线
            if (i != itemTexts.size() - 1) {
                // 添加分隔线
                View line = new View(context);
                // Separator between neighbouring items; none after the last, so the bottom-rounded
                // button is not followed by a line.
                line.setBackgroundColor(Color.parseColor("#eeeeee")); // -- 分隔线
                container.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1)));
            }
        }

        //添加取消按钮
        cancelButton = new Button(context);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setText(cancelText);
        cancelButton.setTextColor(cancelColor);
        cancelButton.setTextSize(cancelTextSize);
        cancelButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_white_selector));
        cancelButton.setOnClickListener(cancelListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, cancelHeight);
        // Sets the cancel button 10dp apart from the item block.
        params.setMargins(0, dpToPx(10), 0, 0); // 取消按钮上方的边距
        container.addView(cancelButton, params);

        // 将操作表对话框显示在屏幕底部
        this.getWindow().setGravity(Gravity.BOTTOM);
        // With BOTTOM gravity, y counts up from the bottom edge, so a larger offset lifts the
        // sheet higher.
        this.getWindow().getAttributes().y = yOffset; // 到底部的距离
        this.show();
        this.setContentView(container);

        // Set the dialog properties
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // Returns the same dialog, which is already showing.
        return this;
    }

    /**
     * 添加具有指定标签的项目
     * 并设置点击侦听器
     *
     * @param text     项目文本
     * @param listener 点击该项目的侦听器
     */
    private void addItem(String text, View.OnClickListener listener) {
        // 将项添加到列表中
        itemTexts.add(text);
        // Both lists grow together, keeping text and listener at the same index.
        itemListeners.add(listener);
    }

    /**
     * 设置取消按钮文本
     *
     * @param text 按钮文本
     */
    public void setCancelText(String text) {
        this.cancelText = text;
    }

    /**
     * 设置取消按钮的高度
     *
     * @param height 按钮高度（以dp为单位）
     */
    public void setCancelHeight(int height) {
        this.cancelHeight = dpToPx(height);
    }

    /**
     * 设置侦听取消按钮的点击事件的侦听器
     *
     * @param listener 点击侦听器
     */
    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * 将dp转换为像素
     *
     * @param dp dp中的高度
     * @return 像素数
     */
    private int dpToPx(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: at density 3.0, 40dp gives
        // 120.5 and becomes 120; at density 1.5, 1dp gives 2.0 and becomes 2.
        float scale = context.getResources().getDisplayMetrics().density;
        int value = (int) (dp * scale + 0.5f);
        return value;
    }

    /**
     * 用于构建和显示操作表对话框的构建器
     */
    public static class ActionSheetBuilder {
        /**
         * Created in the constructor so every builder setter writes straight into it.
         */
        ActionSheetDialog dialog;

        public ActionSheetBuilder(Context context) {
            dialog = new ActionSheetDialog(context);
        }

        public ActionSheetBuilder addItem(String text, View.OnClickListener listener) {
            this.dialog.addItem(text, listener);
            return this;
        }

        // Cancel Button Color
        public ActionSheetBuilder setCancelColor(int color) {
            this.dialog.setCancelColor(color);
            return this;
        }

        // Cancel Button Text Size
        public ActionSheetBuilder setCancelTextSize(int size) {
            this.dialog.setCancelTextSize(size);
            return this;
        }

        public ActionSheetBuilder setYOffset(int height) {
            this.dialog.setYOffset(height);
            return this;
        }

        public ActionSheetBuilder setItemHeight(int height) {
            this.dialog.setItemHeight(height);
            return this;
        }

        public ActionSheetBuilder setItemColor(int color) {
            this.dialog.setItemColor(color);
            return this;
        }

        public ActionSheetBuilder setItemTextSize(int size) {
            this.dialog.setItemTextSize(size);
            return this;
        }

        // Title Bar Dimensions
        public ActionSheetBuilder setTitleHeight(int height) {
            // Passes pixels through unchanged, unlike the dp-based height setters.
            this.dialog.setTitleHeight(height);
            return this;
        }

        // Title Bar Color
        public ActionSheetBuilder setTitleColor(int color) {
            this.dialog.setTitleColor(color);
            return this;
        }

        // Title Bar Text字体 大小
        public ActionSheetBuilder setTitleTextSize(int size) {
            this.dialog.setTitleTextSize(size);
            return this;
        }

        public ActionSheetBuilder setPromptText(String text) {
            this.dialog.setPromptText(text);
            return this;
        }

        public ActionSheetBuilder setCancelText(String text) {
            this.dialog.setCancelText(text);
            return this;
        }

        // Cancel Button Dimensions
        public ActionSheetBuilder setCancelHeight(int height) {
            this.dialog.setCancelHeight(height);
            return this;
        }

        public ActionSheetBuilder setCancelListener(View.OnClickListener listener) {
            this.dialog.setCancelListener(listener);
            return this;
        }

        public ActionSheetDialog build() {
            // Builds the layout and shows the dialog in one step; settings made on the builder
            // after this call are not applied to the layout.
            return this.dialog.buildAndShow();

        }
    }
}
