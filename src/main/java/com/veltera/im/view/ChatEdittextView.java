/*
 * Inflates the input-bar layout into itself and keeps its parts consistent by toggling visibility
 * in click and touch listeners. Its states are text input with the keyboard, voice input
 * (voiceText shown, text field hidden), the sticker panel and the more panel. The two panels sit
 * inside paneLayout, and the listeners show only one of emotionPanelLayout or otherPane2Layout at
 * a time. Opening either panel hides the keyboard, and the keyboard button or a touch on the field
 * closes paneLayout. A text watcher swaps the more button for the send button while the field has
 * text.
 */
package com.veltera.im.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.veltera.im.databinding.ChatEdittextLayoutBinding;

/**
 * The chat's input bar (chat_edittext_layout): switches between text and voice input, opens the
 * sticker panel or the "more" panel in place of the keyboard, and shows the send button while
 * there is text. The chat screen wires sending and the panels' contents through mBinding.
 */
public class ChatEdittextView extends LinearLayout {

    /** whether the panel height has been set from the keyboard's height */
    public static boolean isSettingheight = false;

    public ChatEdittextLayoutBinding mBinding;

    public ChatEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated layout becomes this view's child without an
        // addView call.
        mBinding = ChatEdittextLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Initial state: text field shown, with the voice button, second keyboard button, send
        // button and panel container hidden.
        mBinding.voiceText.setVisibility(GONE);
        mBinding.editJianpan2.setVisibility(GONE);
        mBinding.sendText.setVisibility(GONE);
        mBinding.paneLayout.setVisibility(GONE);

        mBinding.editYuyin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between voice and text; going to text raises the keyboard, and going to
                // voice also closes the panel container.
                if (mBinding.voiceText.getVisibility() == VISIBLE) {
                    mBinding.voiceText.setVisibility(GONE);
                    mBinding.editTextInput.setVisibility(VISIBLE);
                    showKeyboard();
                } else {
                    mBinding.voiceText.setVisibility(VISIBLE);
                    mBinding.editTextInput.setVisibility(GONE);
                    mBinding.paneLayout.setVisibility(GONE);
                    hideKeyboard();
                }
            }
        });
        mBinding.editEmotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sticker panel: leaves voice mode, swaps the sticker button for the
                // keyboard button and shows paneLayout with only the sticker content inside.
                hideKeyboard();
                mBinding.voiceText.setVisibility(GONE);
                mBinding.editTextInput.setVisibility(VISIBLE);
                mBinding.editEmotion.setVisibility(GONE);
                mBinding.editJianpan2.setVisibility(VISIBLE);
                mBinding.emotionPanelLayout.setVisibility(VISIBLE);
                mBinding.otherPane2Layout.setVisibility(GONE);
                mBinding.paneLayout.setVisibility(VISIBLE);
            }
        });
        mBinding.editJianpan2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back from the sticker panel to typing: restores the sticker button, closes
                // paneLayout and shows the keyboard.
                mBinding.editEmotion.setVisibility(VISIBLE);
                mBinding.editJianpan2.setVisibility(GONE);
                mBinding.paneLayout.setVisibility(GONE);
                showKeyboard();
            }
        });
        mBinding.otherMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on more while its panel is open closes it; otherwise it opens the
                // more panel, replacing the sticker panel if that was showing.
                if (mBinding.paneLayout.getVisibility() == VISIBLE && mBinding.otherPane2Layout.getVisibility() == VISIBLE) {
                    mBinding.paneLayout.setVisibility(GONE);
                    return;
                }
                hideKeyboard();
                mBinding.editEmotion.setVisibility(VISIBLE);
                mBinding.editJianpan2.setVisibility(GONE);
                mBinding.emotionPanelLayout.setVisibility(GONE);
                mBinding.otherPane2Layout.setVisibility(VISIBLE);
                mBinding.paneLayout.setVisibility(VISIBLE);
            }
        });
        mBinding.editTextInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touching the field closes any panel and restores the sticker button; returning
                // false lets the EditText still handle the touch and raise the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBinding.paneLayout.setVisibility(GONE);
                    mBinding.editEmotion.setVisibility(VISIBLE);
                    mBinding.editJianpan2.setVisibility(GONE);
                }
                return false;
            }
        });
        mBinding.editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the last character hides send and brings back the more button.
                boolean hasText = s.length() > 0;
                mBinding.sendText.setVisibility(hasText ? VISIBLE : GONE);
                mBinding.otherMessage.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    /**
     * Gives the sticker and "more" panels the keyboard's height.
     *
     * @param height  in px
     * @param setting whether this height is the keyboard's and is kept
     */
    public void setPanlheight(int height, boolean setting) {
        ViewGroup.LayoutParams params = mBinding.paneLayout.getLayoutParams();
        params.height = height;
        mBinding.paneLayout.setLayoutParams(params);
        // The static flag is written even when setting is false, so a later call can clear it.
        isSettingheight = setting;
    }

    private void showKeyboard() {
        // The field takes focus first, since showSoftInput works on the focused view.
        mBinding.editTextInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mBinding.editTextInput, 0);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.editTextInput.getWindowToken(), 0);
        }
    }
}
