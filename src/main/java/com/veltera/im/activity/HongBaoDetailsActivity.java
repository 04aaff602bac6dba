/*
 * Shows the details of one red envelope: the chat message passed in the intent carries the
 * envelope id, which is sent to the server through SendRequest.loadRedRecord, and the JSON reply
 * fills the header and the list of receivers. All screen changes happen inside the response
 * callback. They read mChatMessage, which onCreate must have set, and they fill mList, which the
 * adapter already holds, so a single notifyDataSetChanged shows the rows. The title bar's left
 * button closes the screen.
 */
package com.veltera.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.HongbaoReceiveAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityHongBaoDetailsBinding;
import com.veltera.im.model.HongbaoReceive;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HongBaoDetailsActivity extends FitterBaseActivity {

    private ChatMessage mChatMessage;

    /**
     * Row list shared by reference with the adapter built in onCreate; the network callback
     * appends to it, so it must never be replaced with a new list.
     */
    List<HongbaoReceive> mList = new ArrayList<HongbaoReceive>();
    private HongbaoReceiveAdapter adapter;
    private ActivityHongBaoDetailsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mBinding = getViewData(this, R.layout.activity_hong_bao_details);

        // The screen cannot work without the serialized message; without it the activity asks to
        // finish.
        if (getIntent().hasExtra("chatMessage")) {
            mChatMessage = (ChatMessage) getIntent().getSerializableExtra("chatMessage");
        } else {
            finish();
            return;
        }

        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#E2E2E2"));


        mBinding.receiveListRl.setLayoutManager(new LinearLayoutManager(this));
        mBinding.receiveListRl.addItemDecoration(divider);
        mBinding.receiveListRl.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new HongbaoReceiveAdapter(this, mList);
        mBinding.receiveListRl.setAdapter(adapter);

        JSONObject entity = null;
        // redId falls back to the raw extra string; it is replaced only when the extra is JSON
        // whose "extra" field is itself a JSON string holding "redId", e.g.
        // {"extra":"{\"redId\":\"r1\"}"} gives "r1". If either parse fails, the earlier value
        // stays.
        String redId = mChatMessage.getExtra();
        try {
            entity = new JSONObject(mChatMessage.getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (entity != null) {
            try {
                JSONObject object = new JSONObject(entity.getString("extra"));
                redId = object.getString("redId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
//        红包详情
        SendRequest.loadRedRecord(ImApplication.userInfo.getToken(), redId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only replies with success true change the screen; anything else leaves it
                    // empty.
                    if (object.optBoolean("success")) {
                        RedEnvelopeEntity bean = RedEnvelopeEntity.getInstanceFromJson(object.optJSONObject("data"));

                        // The ping marker is shown only for group chats where getUid is "0".
                        if (mChatMessage.getType().equals("group") && bean.getUid.equals("0")) {
                            mBinding.ping.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.ping.setVisibility(View.GONE);
                        }

                        if (bean.status.equals("0")) {
                            mBinding.hongbaoStatusDescription.setText("红包金额" + bean.money + "元，等待领取");
                        } else if (bean.status.equals("1")) {
                            mBinding.hongbaoStatusDescription.setText("红包金额" + bean.money + "元，已经领取完");
                        } else {

                            // For any other status with getUid "0", no status text is set here;
                            // the text can still be set by the progress check below.
                            if (!bean.getUid.equals("0")) {
                                mBinding.hongbaoStatusDescription.setText(bean.redNum + "个红包共" + bean.money + "元");
                            }
                        }

                        // Once at least one envelope is taken, this text replaces whatever the
                        // status branch set. Example: money 10.00, remainMoney 3.50, redNum 5,
                        // remainNum 2 gives "已领取3/5个，共6.5/10.0元", because doubleValue drops
                        // trailing zeros.
                        if (bean.remainNum < bean.redNum) {
                            BigDecimal totalMoney = new BigDecimal(bean.money);
                            BigDecimal remainingMoney = new BigDecimal(bean.remainMoney);
                            BigDecimal received = totalMoney.subtract(remainingMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                            mBinding.hongbaoStatusDescription.setText("已领取" + (bean.redNum - bean.remainNum) + "/" + bean.redNum + "个，共" + received.doubleValue() + "/" + totalMoney.doubleValue() + "元");

                        }

                        if (bean.uid.equals(ImApplication.userInfo.getId())) {
                            mBinding.hongbaoSenderTv.setText(bean.userName + "发的红包");
                        } else {
                            mBinding.hongbaoSenderTv.setText(bean.userName + "发的红包");
                        }

                        mBinding.content.setText(bean.title);
                        GlideLoader.LoderAvatar(HongBaoDetailsActivity.this, bean.sendIcon, mBinding.senderAvatarImg, 100);

                        // When getUid matches the logged-in user, only that amount is shown and
                        // the receiver list is hidden. The text block is pushed down 60dp to fill
                        // the space.
                        if (bean.getUid.equals(ImApplication.userInfo.getId())) {
                            mBinding.getMoney.setText(CommonUtil.setDouble(bean.money + ""));
                            mBinding.getMoneyLayout.setVisibility(View.VISIBLE);
                            mBinding.receiveListLayout.setVisibility(View.GONE);

                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.textLayout.getLayoutParams();
                            lp.topMargin = UnitUtils.dip2px(HongBaoDetailsActivity.this, 60);
                            mBinding.textLayout.setLayoutParams(lp);

                        } else {
                            HongbaoReceive maxBest = new HongbaoReceive();
                            BigDecimal best = null;
                            // One pass does three jobs: it shows the current user's own amount if
                            // they are among the receivers, it builds a row for each receiver, and
                            // it tracks the largest amount.
                            for (UserInfo info : bean.users) {
                                if (info.getId().equals(ImApplication.userInfo.getId())) {
                                    mBinding.getMoneyLayout.setVisibility(View.VISIBLE);

                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.textLayout.getLayoutParams();
                                    lp.topMargin = UnitUtils.dip2px(HongBaoDetailsActivity.this, 60);
                                    mBinding.textLayout.setLayoutParams(lp);
                                    mBinding.getMoney.setText(CommonUtil.setDouble(info.getMoney() + ""));
                                }
                                HongbaoReceive hongbaoReceive = new HongbaoReceive();
                                hongbaoReceive.setAvatarURL(info.getIcon());
                                hongbaoReceive.setName(info.getName());
                                hongbaoReceive.setReceiveTime(CommonUtil.getDateToString(info.getCtime()));
                                hongbaoReceive.setReceiveAmount(info.getMoney());
                                if (best == null) {
                                    best = new BigDecimal(Double.parseDouble(info.getMoney()));
                                    maxBest = hongbaoReceive;
                                } else {
                                    BigDecimal current = new BigDecimal(Double.parseDouble(info.getMoney()));
                                    // Only a strictly larger amount wins, so on a tie the earliest
                                    // receiver keeps the mark; amounts 1.20, 3.00, 3.00 mark the
                                    // second row.
                                    if (current.compareTo(best) == 1) {
                                        best = current;
                                        maxBest = hongbaoReceive;
                                    }
                                }
                                mList.add(hongbaoReceive);
                            }
                            int position = mList.indexOf(maxBest);
                            // The best mark is set only when getUid is "0" and more than one
                            // envelope exists. maxBest is the same object already stored in mList,
                            // so the row changes in place.
                            if (bean.getUid.equals("0") && bean.redNum > 1) {
                                maxBest.setBest(true);
                            }
                            mList.set(position, maxBest);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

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
}
