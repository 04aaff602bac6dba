/*
 * Progress dialog: a spinner with a line of text that updateProgress changes ("正在上传 1/3").
 */
package com.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog that builds its view in code: a translucent rounded panel holding a default ProgressBar
 * above a white line of text. Touching outside the dialog does not close it. updateProgress can be
 * called before or after the dialog is shown. It always stores the text, and onCreate applies the
 * stored text once the TextView exists.
 */
public class ProgressView extends Dialog {

    private TextView textView;
    /**
     * Keeps the latest text so that a call made before onCreate is not lost. It starts as the
     * empty string.
     */
    private String text = "";

    public ProgressView(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // 20dp converted to pixels. At density 2.0 this gives 40 px padding, a 20 px corner radius
        // and a 20 px gap above the text.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the panel about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(getContext()));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, padding / 2, 0, 0);
        textView.setText(text);
        layout.addView(textView);
        setContentView(layout);
    }

    public void updateProgress(String progress) {
        text = progress;
        // textView stays null until onCreate runs, so earlier calls only update the field.
        if (textView != null) {
            textView.setText(progress);
        }
    }
}
