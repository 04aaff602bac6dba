/*
 * Lets the user enter an amount and an optional greeting for a one-to-one red packet, then
 * confirms it with a payment password before handing it off. The amount field drives a two-decimal
 * preview and enables the send button. Tapping send opens RedPayPassword, which calls back into
 * Click. On the success tag, Click builds a ChatMessage whose extra is a JSON payload with amount,
 * recipient id and password, then posts it as a sticky EventBus event before closing.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySendRedLayoutBinding;
import com.veltera.im.utils.CashierInputFilter;
import com.veltera.im.view.RedPayPassword;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRedActivity extends FitterBaseActivity implements CustomClickEvents {

    private ActivitySendRedLayoutBinding mBinding;

    /**
     * Falls back to "friend" when the intent carries no type.
     */
    private String type = "";

    /**
     * Falls back to "0" when the intent carries no getUid.
     */
    private String getUid;

    /**
     * Recipient taken from the intent; it becomes the message's receiving personnel, and its id
     * goes into the JSON getUid field.
     */
    private UserInfo userInfo;
    /**
     * Recreated on every valid send tap rather than reused.
     */
    private RedPayPassword payPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            type = "friend";
        }
        if (getIntent().hasExtra("getUid")) {
            getUid = getIntent().getStringExtra("getUid");
        } else {
            getUid = "0";
        }
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        }
        mBinding = (ActivitySendRedLayoutBinding) getViewData(this, R.layout.activity_send_red_layout);
        // CashierInputFilter constrains what can be typed, and the watcher below turns each
        // accepted value into the preview text.
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.hongbaoEdit.setFilters(filters);
        mBinding.hongbaoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cleared input resets the preview to "0.00" and disables the send button.
                if (charSequence.toString().equals("")) {
                    mBinding.hongbaoText.setText("0.00");
                    mBinding.sendBtn.setTextColor(getResources().getColor(R.color.ripple_color));
                    mBinding.sendBtn.setEnabled(false);
                    mBinding.sendBtn.setFocusable(false);
                } else {
                    //红包金额保留两位小数
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    // Parses the raw text for the preview, e.g. "5" shows "5.00" and "12.3" shows
                    // "12.30"; any non-empty value enables the button, including "0".
                    double d = Double.valueOf(charSequence.toString());
                    mBinding.hongbaoText.setText(decimalFormat.format(d));
                    mBinding.sendBtn.setEnabled(true);
                    mBinding.sendBtn.setFocusable(true);
                    mBinding.sendBtn.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap for empty input or for any zero value such as "0" or "0.00",
                // whose BigDecimal signum is 0, because the watcher leaves the button enabled for
                // those.
                if (mBinding.hongbaoEdit.getText().toString().equals("") || new BigDecimal(mBinding.hongbaoEdit.getText().toString()).signum() == 0) {
                } else {
                    // The dialog gets this activity as its click callback and the typed amount as
                    // a BigDecimal before it is shown.
                    payPassword = new RedPayPassword(SendRedActivity.this);
                    BigDecimal bigDecimal = new BigDecimal(mBinding.hongbaoEdit.getText().toString());
                    if (payPassword != null) {
                        payPassword.setCustomClickEvents(SendRedActivity.this);
                    }
                    payPassword.setMethod(bigDecimal);
                    payPassword.show();
                }
            }
        });
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * Callback from RedPayPassword. Only the success tag is acted on, and the entered password
     * arrives as the view's tag; a null tag returns without sending.
     */
    @Override
    public void Click(View view, String tag) {
        if (tag.equals("密码校验成功")) {
            if(view.getTag() == null) {
                return;
            }
            String password = (String) view.getTag();
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
            chatMessage.setReceiveMessagePersonnel(userInfo);
            chatMessage.setContentType("red");
            // The yyyy-MM-dd HH:mm:ss timestamp also serves as the basis for the client id on the
            // next line.
            chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // Combines the timestamp conversion with a random integer from 0 to 999, so two
            // packets sent in the same second are unlikely to share an id.
            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * (1000)));
            chatMessage.setMsgState("read");
            chatMessage.setProgress("true");
            chatMessage.setPrompt("false");

            // A blank greeting falls back to the default blessing string resource, which also
            // becomes the JSON title.
            if (mBinding.Description.getText().toString().equals("")) {
                chatMessage.setContent(getResources().getString(R.string.hongbao_moren_zhufu));
            } else {
                chatMessage.setContent(mBinding.Description.getText().toString());
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", chatMessage.getContent());
                // The amount comes from the formatted preview, not the raw input, so typing "5"
                // sends "5.00".
                jsonObject.put("money", mBinding.hongbaoText.getText().toString());
                jsonObject.put("getUid", userInfo.getId());
                // redId, redNum and redType are fixed literals for every packet sent from this
                // screen.
                jsonObject.put("redId", "1");
                jsonObject.put("redNum", "0");
                jsonObject.put("redType", "0");
                jsonObject.put("password", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            chatMessage.setExtra(jsonObject.toString());
            UniteUpdateDataModel updataing = new UniteUpdateDataModel();
            updataing.setKey("send_red_hongbao");
            updataing.setValue(updataing.toJson(chatMessage));
            // Posted sticky under the key send_red_hongbao, so a subscriber that registers after
            // this activity closes still receives the message.
            EventBus.getDefault().postSticky(updataing);
            finish();
        }
    }
}
