/*
 * Lets the user compose a red packet for a chat, either a split packet shared by a set count of
 * people (mode 1) or an exclusive packet for one chosen member (mode 0). onCreate reads the target
 * chat from the intent, asks the server for the member count, and wires up the amount field, the
 * mode toggle and the send button. Sending opens a RedPayPassword dialog, and when it reports
 * success through Click the packet is built as a "red" ChatMessage with a JSON extra. That message
 * is posted as a sticky UniteUpdateDataModel keyed "send_red_hongbao" and the screen closes. The
 * exclusive recipient arrives later through EventBus in setUserInfo and is kept in userInfo1.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySendRedGroupLayoutBinding;
import com.veltera.im.utils.CashierInputFilter;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.view.RedPayPassword;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRedGroupctivity extends FitterBaseActivity implements CustomClickEvents {

    private ActivitySendRedGroupLayoutBinding mBinding;
    private String type = "";
    private String getUid;
    private RedPayPassword payPassword;
    /**
     * The chat the packet is sent into: its id is used for the member-count request, and it
     * becomes the receiver of the red message.
     */
    private UserInfo userInfo;
    /**
     * Recipient of an exclusive packet, set only by setUserInfo. The send button does nothing in
     * mode 0 while this is still null.
     */
    private UserInfo userInfo1;
    private int mRedType = 1; //type:1=拼手气红包；0=专享红包


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed so setUserInfo receives the recipient picked in the friend list.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            type = "group";
        }
        if (getIntent().hasExtra("getUid")) {
            getUid = getIntent().getStringExtra("getUid");
        } else {
            getUid = "0";
        }
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        }
        mBinding = (ActivitySendRedGroupLayoutBinding) getViewData(this, R.layout.activity_send_red_group_layout);

        // Asks the server for this chat's member count. The label is only rewritten when "success"
        // is true, for example to "本群共12人" for number 12; otherwise it keeps its layout text.
        SendRequest.getGroupNumber(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("success")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int number = data.optInt("number");
                        mBinding.groupPeopleNumberTv.setText("本群共" + number + "人");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Applies the mode 1 layout on first display so the labels and visible fields match
        // mRedType.
        setmRedType(mRedType);

        mBinding.hongbaoTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between the two modes; setmRedType then swaps the visible views and stores
                // the new value.
                if (mRedType == 0) {
                    mRedType = 1;
                } else {
                    mRedType = 0;
                }
                setmRedType(mRedType);
            }
        });

        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.hongbaoEdit.setFilters(filters);
        mBinding.hongbaoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty amount resets the preview to 0.00 and disables the send button. Any
                // other amount is shown with two decimals, for example "12.5" becomes "12.50".
                // This preview text is what Click later sends as "money".
                if (charSequence.toString().equals("")) {
                    mBinding.hongbaoText.setText("0.00");
                    mBinding.sendBtn.setTextColor(getResources().getColor(R.color.ripple_color));
                    mBinding.sendBtn.setEnabled(false);
                    mBinding.sendBtn.setFocusable(false);
                } else {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    double i_value = Double.valueOf(charSequence.toString());
                    mBinding.hongbaoText.setText(df.format(i_value));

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
                // Checks the raw edit text rather than the formatted preview, so only an empty
                // field or an amount equal to zero is rejected here.
                if (!mBinding.hongbaoEdit.getText().toString().equals("") && new BigDecimal(mBinding.hongbaoEdit.getText().toString()).signum() != 0) {
                    if (mRedType == 1) {
                        int number = 0;
                        try {
                            // Mode 1 needs a whole-number count of at least 1: text that doesn't
                            // parse and values below 1 both show a toast and stop. Mode 0 silently
                            // stops until a recipient has been chosen.
                            number = Integer.valueOf(mBinding.hongbaoNumberEdit.getText().toString());
                        } catch (Exception e) {
                            ToastUtils.show("请输入正确红包数");
                            return;
                        }
                        if (number >= 1) {
                        } else {
                            ToastUtils.show("红包个数不能小于1");
                            return;
                        }
                    } else if (mRedType == 0) {
                        if (userInfo1 == null) {
                            return;
                        }
                    }
                    payPassword = new RedPayPassword(SendRedGroupctivity.this);
                    // The raw amount is handed to the password dialog as a BigDecimal through
                    // setMethod.
                    BigDecimal val = new BigDecimal(mBinding.hongbaoEdit.getText().toString());
                    if (payPassword != null) {
                        // Registering this activity as the dialog's listener is what routes the
                        // verification result into Click.
                        payPassword.setCustomClickEvents(SendRedGroupctivity.this);
                    }
                    payPassword.setMethod(val);
                    payPassword.show();
                }

            }
        });

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        mBinding.hongbaoSpecificLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the friend picker with type "red" and the current chat. The choice comes
                // back through a "red"-keyed EventBus event handled in setUserInfo.
                Intent intent = new Intent(SendRedGroupctivity.this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "red");
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void Click(View view, String value) {
        // Acts only on the "密码校验成功" result. The entered password travels in the view's tag, and a
        // missing tag aborts without sending.
        if (value.equals("密码校验成功")) {
            if (view.getTag() == null) {
                return;
            }
            String password = (String) view.getTag();
            ChatMessage ChatMessageData = new ChatMessage();
            ChatMessageData.setSendMessagePersonnel(ImApplication.userInfo);
            ChatMessageData.setReceiveMessagePersonnel(userInfo);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = df.format(new Date());
            ChatMessageData.setTime(time);
            // The client id adds a random integer from 0 to 999 to the value
            // CommonUtil.getStringToDate returns for the send time. This makes two packets sent in
            // the same second unlikely to share an id.
            ChatMessageData.setClientId(CommonUtil.getStringToDate(ChatMessageData.getTime()) + (int) (Math.random() * 1000.0));
            ChatMessageData.setMsgState("read");
            ChatMessageData.setProgress("true");
            ChatMessageData.setPrompt("false");
            ChatMessageData.setContentType("red");
            // An empty description falls back to the default greeting string resource, and that
            // text also becomes the packet's "title".
            if (mBinding.Description.getText().toString().equals("")) {
                ChatMessageData.setContent(getResources().getString(R.string.hongbao_moren_zhufu));
            } else {
                ChatMessageData.setContent(mBinding.Description.getText().toString());
            }
            JSONObject redExtra = new JSONObject();
            try {
                redExtra.put("title", ChatMessageData.getContent());
                // The money is taken from the two-decimal preview, not the raw input.
                redExtra.put("money", mBinding.hongbaoText.getText().toString());
                // redNum starts as the string "0", which mode 0 keeps while setting getUid to the
                // recipient's id. Mode 1 sets getUid to "0" and replaces redNum with the parsed
                // integer count.
                redExtra.put("redNum", "0");
                if (mRedType == 0) {
                    redExtra.put("getUid", userInfo1.getId());
                } else if (mRedType == 1) {
                    int number = Integer.valueOf(mBinding.hongbaoNumberEdit.getText().toString());
                    redExtra.put("getUid", "0");
                    redExtra.put("redNum", number);
                }

                redExtra.put("redId", "1");
                redExtra.put("redType", "0");
                redExtra.put("password", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ChatMessageData.setExtra(redExtra.toString());
            UniteUpdateDataModel model = new UniteUpdateDataModel();
            model.setKey("send_red_hongbao");
            model.setValue(model.toJson(ChatMessageData));
            // Posted sticky, so a subscriber that registers after this activity finishes still
            // receives the packet.
            EventBus.getDefault().postSticky(model);
            finish();
        }
    }

    /**
     * Shows either the recipient picker (mode 0) or the count field (mode 1) and updates the
     * labels to match. Any other value changes no views but is still stored in mRedType.
     */
    public void setmRedType(int type){
        if (type == 0) {   //专享红包
            mBinding.tv1.setText("红包金额");
            mBinding.hongbaoTypeImg.setImageResource(R.drawable.specific);
            mBinding.hongbaoSpecificLayout.setVisibility(View.VISIBLE);
            mBinding.hongbaoNumberLayout.setVisibility(View.GONE);
            mBinding.hongbaoTypeTv.setText("改为拼手气红包");
            mBinding.tv2.setText("当前为专享红包，");
        } else if (type == 1) {    //拼手气红包
            mBinding.tv1.setText("总金额");
            mBinding.hongbaoTypeImg.setImageResource(R.drawable.spell);
            mBinding.hongbaoSpecificLayout.setVisibility(View.GONE);
            mBinding.hongbaoNumberLayout.setVisibility(View.VISIBLE);
            mBinding.hongbaoTypeTv.setText("改为专享红包");
            mBinding.tv2.setText("当前为拼手气红包，");
        }
        mRedType = type;
    }

    /**
     * 接受userInfo
     *
     * @param Model 对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserInfo(UniteUpdateDataModel Model) {
        // Only "red"-keyed events are taken as the chosen recipient, whose avatar is shown. The
        // sticky event is removed after use so it is not delivered again.
        if (Model.getKey().equals("red")) {
            userInfo1 = UserInfo.getInstanceFromJson(Model.getValueJson());
            GlideLoader.LoderAvatar(this, userInfo1.getIcon(), mBinding.specificAvatarImg, 100);
            EventBus.getDefault().removeStickyEvent(Model);
        }
    }

}
