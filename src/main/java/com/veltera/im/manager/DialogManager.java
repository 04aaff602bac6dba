/*
 * Builds the app's dialogs as static helpers with no shared state. createLoadingDialog returns an
 * unshown dialog that the caller must show. The ShowConfirmDialog overloads show a two-button
 * custom layout, report the tapped button through Listener, then cancel themselves. showDialog
 * wraps a standard AlertDialog around caller listeners. ShowCollectionDialog shows a notice that
 * closes itself after 1.5 seconds. In the custom-layout dialogs, show() must run before the window
 * content is set, because the AlertDialog installs its own content when first shown and only a
 * later setContentView replaces it.
 */
package com.veltera.im.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.veltera.im.R;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.utils.StatusBarUtil;

public class DialogManager {

    public static AppCompatDialog createLoadingDialog(Activity act) {
        return createLoadingDialog(act, "");
    }

    /**
     * Returns null when act is null, so callers must check before calling show(). The dialog is
     * returned unshown.
     */
    public static AppCompatDialog createLoadingDialog(Activity act, String content) {
        if (act != null) {
            AppCompatDialog dialog = new AppCompatDialog(act, R.style.LoadingDialogTheme);
            View v = act.getLayoutInflater().inflate(R.layout.view_loading_layout, null);
            dialog.setContentView(v);
            TextView txt = v.findViewById(R.id.content);
            if (!CommonUtil.isBlank(content)) {
                txt.setText("" + content);
            }
            // Only outside touches are ignored; setCancelable is left at the Dialog default, so
            // the back key can still cancel it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        return null;
    }

    /**
     * onItemLeft answers the tv_left view and onItemRight answers tv_right. Either callback runs
     * before the dialog is cancelled.
     */
    public interface Listener {
        void onItemLeft();

        void onItemRight();
    }

    /**
     * Forwards content into the five-argument overload with null button labels, so both buttons
     * keep the texts from the layout.
     */
    public static void ShowConfirmDialog(Activity act, String content, final Listener listener) {
        ShowConfirmDialog(act, content, null, null, listener);
    }

    /**
     * Unlike createLoadingDialog, there is no null check here, so act must be non-null. The title
     * view is made visible and filled only for a non-blank title; otherwise its state comes from
     * view_confirm_dialog_alert.
     */
    public static void ShowConfirmDialog(Activity act, String title, String content, final Listener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(act, AlertDialog.THEME_HOLO_DARK).create();
         dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The transparent decor background lets only the layout's own shape show, instead of the
        // theme's frame around it.
        window.getDecorView().setBackgroundColor(act.getResources().getColor(R.color.transparent));
        window.setContentView(R.layout.view_confirm_dialog_alert);
        TextView title_tv = window.findViewById(R.id.title);
        TextView content_tv = window.findViewById(R.id.content);
        TextView left_tv = window.findViewById(R.id.tv_left);
        TextView right_tv = window.findViewById(R.id.tv_right);
        content_tv.setText(content);
        if (!CommonUtil.isBlank(title)) {
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText(title);
        }
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the dialog still closes on either button.
                if (listener != null) {
                    listener.onItemLeft();
                }
                dialog.cancel();
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemRight();
                }
                dialog.cancel();
            }
        });
    }

    /**
     * confirmMsg labels the left button and cancelMsg the right one. A blank label keeps the
     * layout's text. The title view is never touched here, so it keeps its layout state.
     */
    public static void ShowConfirmDialog(Activity act, String content, String confirmMsg, String cancelMsg, final Listener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(act, AlertDialog.THEME_HOLO_DARK).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(act.getResources().getColor(R.color.transparent));
        window.setContentView(R.layout.view_confirm_dialog_alert);
        TextView content_tv = window.findViewById(R.id.content);
        TextView left_tv = window.findViewById(R.id.tv_left);
        TextView right_tv = window.findViewById(R.id.tv_right);
        content_tv.setText(content);
        if (!CommonUtil.isBlank(confirmMsg)) {
            left_tv.setText(confirmMsg);
        }
        if (!CommonUtil.isBlank(cancelMsg)) {
            right_tv.setText(cancelMsg);
        }
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemLeft();
                }
                dialog.cancel();
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemRight();
                }
                dialog.cancel();
            }
        });
    }

    /**
     * The left text and listener map to the positive button, and the right ones to the negative
     * button. A null act means nothing is shown. cancelListener fires on back or outside-touch
     * cancel, not on button clicks.
     */
    public static void showDialog(Activity act, String title, String message, String view_left_button, DialogInterface.OnClickListener leftButtonOnClickListener, String view_right_button, DialogInterface.OnClickListener rightButtonOnClickListener, DialogInterface.OnCancelListener cancelListener) {
        if (act != null) {
            AlertDialog.Builder mbuilder = new AlertDialog.Builder(act);
            final AlertDialog dialog = mbuilder
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(view_left_button, leftButtonOnClickListener)
                    .setNegativeButton(view_right_button, rightButtonOnClickListener)
                    .setOnCancelListener(cancelListener)
                    .create();
            dialog.show();
            // The status bar colour is applied to the dialog's window after show(), when that
            // window is in use.
            StatusBarUtil.setWindowStatusBarColor(dialog);
        }
    }

    /**
     * Same show-then-setContentView order as the confirm dialogs, but with the voice_chat_dialog
     * theme and no buttons.
     */
    public static void ShowCollectionDialog(Activity act) {
        final AlertDialog dialog = new AlertDialog.Builder(act, R.style.voice_chat_dialog).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(act.getResources().getColor(R.color.transparent));
        window.setContentView(R.layout.view_collection_dialog_alert);

        // 1.5秒之后自动消失
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created with no argument, so it binds to the calling thread's
                // Looper; this method must therefore be called from a looper thread such as the UI
                // thread. dismiss() fires no cancel callback and does nothing if the user already
                // closed the dialog.
                dialog.dismiss();
            }
        }, 1500);
    }

}
