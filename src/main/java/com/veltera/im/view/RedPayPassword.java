/*
 * Bottom-anchored, full-width dialog that collects a pay password and reports it through a
 * CustomClickEvents callback. When the field reports a finished entry, the digits are stored and
 * submitted at once. The pay button submits only if a password has already been entered. submit
 * puts the password on the field as its tag, closes the dialog, and then passes the field to the
 * callback, so the receiver reads the password from the tag. setMethod fills in the amount label.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.databinding.ViewRedPayPasswordLayoutBinding;

import java.math.BigDecimal;

/**
 * The pay-password dialog of a red packet: shows the amount and takes the six digits. The entered
 * password goes back as the tag of the password view, with the action "密码校验成功"; the server
 * checks it when the packet is sent.
 */
public class RedPayPassword extends Dialog {

    private final ViewRedPayPasswordLayoutBinding mBinding;
    private CustomClickEvents customClickEvents;
    /**
     * Null until the field reports a finished entry, and kept after submit, so another button
     * press sends the same value again.
     */
    private String password;

    public RedPayPassword(Context context) {
        super(context);
        // Must run before setContentView, because Android rejects window feature requests made
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ViewRedPayPasswordLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The spinner offers a single payment method.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, new String[]{"零钱"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spPaymentMethod.setAdapter(adapter);
        mBinding.etPaypwd.setShowPwd(true);
        mBinding.etPaypwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                password = str;
                submit();
            }
        });
        mBinding.btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (password != null) {
                    submit();
                }
            }
        });
    }

    public void setCustomClickEvents(CustomClickEvents customClickEvents) {
        this.customClickEvents = customClickEvents;
    }

    /**
     * @param amount the packet's amount
     */
    public void setMethod(BigDecimal amount) {
        // Rounds half-up to two places, so 3.005 shows as ¥3.01 and 5 as ¥5.00. toPlainString
        // avoids exponent notation, and a null amount throws.
        mBinding.txAmount.setText("¥" + amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    private void submit() {
        // The tag is set before the callback fires, so the listener can read it from the view it
        // receives.
        mBinding.etPaypwd.setTag(password);
        dismiss();
        if (customClickEvents != null) {
            customClickEvents.Click(mBinding.etPaypwd, "密码校验成功");
        }
    }
}
