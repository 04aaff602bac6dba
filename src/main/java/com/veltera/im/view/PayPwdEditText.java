/*
 * Builds its children in code: a horizontal row of one TextView box per digit, separated by thin
 * line views. A transparent numeric EditText is stacked over the whole row to take the typing. The
 * EditText's watcher copies each character into the box of the same index and fires the finish
 * listener when the text length equals the box count. initStyle rebuilds both layers and the
 * textViews array, so calling it again restyles the view. The showPwd choice and the listener live
 * in fields, so both carry over to rebuilt boxes.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A row of boxes, one per digit of a pay password, over a hidden input. When every box is filled
 * the listener gets the password.
 */
public class PayPwdEditText extends RelativeLayout {

    private EditText editText;
    /**
     * Starts as an empty array so setShowPwd and the watcher loop have something to iterate before
     * initStyle builds the boxes.
     */
    private TextView[] textViews = new TextView[0];
    private boolean showPwd;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults: no background, six digits, 1dp light-grey lines, black digits, 24sp.
        initStyle(0, 6, 1f, 0, 0, 24);
    }

    /**
     * @param bgResId      background drawable of the row (0: none)
     * @param pwdLength    number of digits
     * @param splitLineWidth width of the lines between the boxes, in dp
     * @param splitLineColor colour resource of those lines (0: light grey)
     * @param pwdColor     colour resource of the digits (0: black)
     * @param pwdSize      text size of the digits, in sp
     */
    public void initStyle(int bgResId, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        // Clearing children first makes a repeated call replace the old boxes and input instead of
        // stacking new ones.
        removeAllViews();
        Context context = getContext();

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        if (bgResId != 0) {
            boxes.setBackgroundResource(bgResId);
        }
        int lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth, getResources().getDisplayMetrics());
        // Colour arguments are resource ids; 0 selects the built-in fallback.
        int lineColor = splitLineColor != 0 ? ContextCompat.getColor(context, splitLineColor) : Color.LTGRAY;
        int textColor = pwdColor != 0 ? ContextCompat.getColor(context, pwdColor) : Color.BLACK;
        textViews = new TextView[pwdLength];
        // Each box takes weight 1 of the row; lines go only between boxes, so six boxes get five
        // lines.
        for (int i = 0; i < pwdLength; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            textViews[i] = textView;
            boxes.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            if (i < pwdLength - 1) {
                View line = new View(context);
                line.setBackgroundColor(lineColor);
                boxes.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        // Added before the EditText, so the input is drawn on top and receives the taps.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text no longer than the box count, so each character has a
        // box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        editText.setCursorVisible(false);
        // Transparent text and background and a hidden cursor leave only the boxes visible while
        // the EditText keeps focus and keyboard input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < textViews.length; i++) {
                    // Boxes past the current length are blanked: "123" fills boxes 0 to 2 and
                    // clears boxes 3 to 5, and a deletion empties the last filled box.
                    textViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every change that leaves the text at full length, not only the first.
                if (s.length() == textViews.length && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reapplies the stored display setting to the newly created boxes.
        setShowPwd(showPwd);
    }

    /**
     * @param showPwd true shows each digit as a dot
     */
    public void setShowPwd(boolean showPwd) {
        this.showPwd = showPwd;
        for (TextView textView : textViews) {
            // PasswordTransformationMethod masks each box's single character;
            // HideReturnsTransformationMethod shows it as typed.
            textView.setTransformationMethod(showPwd ? PasswordTransformationMethod.getInstance()
                    : HideReturnsTransformationMethod.getInstance());
        }
    }

    public void clearText() {
        // Emptying the input blanks every box through the watcher.
        editText.setText("");
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
