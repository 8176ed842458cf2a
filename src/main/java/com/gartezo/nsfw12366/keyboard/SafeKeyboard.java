/*
 * Builds its key grid in code: four rows of digits and letters as weighted TextViews, with the
 * capital key first and the delete key last in the bottom row. Every key edits the EditText's
 * Editable directly at the selection start. The parent layout is shown or hidden as the field
 * gains or loses focus. Case is one flag, and toggling it relabels every letter key; the labels
 * are what the keys insert. Icons for the capital and delete keys can be set after construction
 * and replace their text glyphs.
 */
package com.gartezo.nsfw12366.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The in-app keyboard for the password field, so no system input method sees what is typed. It is
 * inflated from layoutId into parent; the view keyboardViewId in it receives the key rows. It
 * shows while the field has focus. The capital key switches the letters' case, the delete key
 * removes the character before the cursor.
 */
public class SafeKeyboard {
    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private final Context context;
    private final EditText editText;
    private final LinearLayout keyboard;
    private final TextView capitalKey;
    private final TextView deleteKey;
    private boolean capital;
    /**
     * Both stay null until their setters run, and while the icon in use is null the capital key
     * keeps its text glyph.
     */
    private Drawable capitalDefaultIcon, capitalSelectedIcon;

    public SafeKeyboard(Context context, LinearLayout parent, EditText editText, int layoutId, int keyboardViewId) {
        this.context = context;
        this.editText = editText;
        // Inflating against parent without attaching gives the root layout parameters of the
        // parent's type; addView then attaches it once.
        View container = LayoutInflater.from(context).inflate(layoutId, parent, false);
        parent.addView(container);
        keyboard = container.findViewById(keyboardViewId);
        capitalKey = key("⇧");
        capitalKey.setOnClickListener(v -> setCapital(!capital));
        deleteKey = key("⌫");
        deleteKey.setOnClickListener(v -> {
            // A start of 0 (cursor at the front) or -1 (no cursor) skips the delete. With a range
            // selected, only the character before the range is removed, not the range itself.
            int start = editText.getSelectionStart();
            if (start > 0) {
                editText.getText().delete(start - 1, start);
            }
        });
        for (int i = 0; i < ROWS.length; i++) {
            LinearLayout row = new LinearLayout(context);
            // The bottom row gets the capital key before its letters and delete after them, so it
            // has 9 equal cells: 7 letters plus 2.
            if (i == ROWS.length - 1) {
                row.addView(capitalKey, weight());
            }
            for (char c : ROWS[i].toCharArray()) {
                final TextView key = key(String.valueOf(c));
                key.setOnClickListener(v -> {
                    Editable text = editText.getText();
                    // The key's current label is inserted, so after a capital toggle the "q" key
                    // inserts "Q". max(0, …) turns a missing cursor (-1) into the front of the
                    // text, and selected text is not replaced.
                    text.insert(Math.max(0, editText.getSelectionStart()), key.getText());
                });
                row.addView(key, weight());
            }
            if (i == ROWS.length - 1) {
                row.addView(deleteKey, weight());
            }
            keyboard.addView(row);
        }
        // Keeps the system soft keyboard from opening when this field gets focus.
        editText.setShowSoftInputOnFocus(false);
        // Focus toggles the whole parent, not only the inflated container.
        editText.setOnFocusChangeListener((v, hasFocus) -> parent.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        // A click on a field that already has focus causes no focus change, so this listener is
        // what re-shows the keyboard in that case.
        editText.setOnClickListener(v -> parent.setVisibility(View.VISIBLE));
        // Sets the starting visibility from the current focus, since the focus listener reacts
        // only to later changes.
        parent.setVisibility(editText.hasFocus() ? View.VISIBLE : View.GONE);
    }

    private TextView key(String label) {
        TextView key = new TextView(context);
        key.setText(label);
        key.setTextSize(18);
        key.setGravity(Gravity.CENTER);
        // Padding is given in pixels, while the text size above is in scaled points.
        key.setPadding(0, 16, 0, 16);
        return key;
    }

    private LinearLayout.LayoutParams weight() {
        // A width of 0 with weight 1 divides each row evenly among its keys.
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private void setCapital(boolean capital) {
        this.capital = capital;
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) keyboard.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView key = (TextView) row.getChildAt(j);
                // The capital and delete keys are skipped because their labels are glyphs or
                // icons, not letters.
                if (key != capitalKey && key != deleteKey) {
                    String label = key.getText().toString();
                    // Changing case leaves digits unchanged, so the digit row needs no special
                    // case.
                    key.setText(capital ? label.toUpperCase() : label.toLowerCase());
                }
            }
        }
        // When the icon for the new state is null nothing changes, and the key keeps its glyph or
        // the icon it showed last.
        showIcon(capitalKey, capital ? capitalSelectedIcon : capitalDefaultIcon);
    }

    private void showIcon(TextView key, Drawable icon) {
        // A non-null icon clears the key's text and is drawn above it at its intrinsic size; a
        // null icon leaves the key as it is.
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            key.setText("");
            key.setCompoundDrawables(null, icon, null, null);
        }
    }

    public void setDeleteIcon(Drawable icon) {
        showIcon(deleteKey, icon);
    }

    public void setCapitalDefaultIcon(Drawable icon) {
        capitalDefaultIcon = icon;
        // Appears at once only while capital is off; otherwise it is shown after the next toggle
        // back.
        showIcon(capitalKey, capital ? capitalSelectedIcon : capitalDefaultIcon);
    }

    public void setCapitalSelectedIcon(Drawable icon) {
        capitalSelectedIcon = icon;
        // Appears at once only while capital is on; otherwise it is shown after the next toggle.
        showIcon(capitalKey, capital ? capitalSelectedIcon : capitalDefaultIcon);
    }
}
