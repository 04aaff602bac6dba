/*
 * Lists contacts grouped by the first character of their pingin field, so rows must already be
 * ordered by that field for groups to be contiguous. The first row of each group shows a header
 * letter, and a row whose next neighbour starts with a different uppercase letter shows a divider.
 * The remark replaces the name when it is non-empty. In "添加" mode, each row gets a button that
 * reflects isFriends and sends an addFriends request. On success, the button is marked as sent and
 * a sticky UniteUpdateDataModel keyed "更新好友" is posted.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ItemContactListBinding;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFriendListAdapter extends BaseRecyclerAdapter<UserInfo, ItemContactListBinding> {

    private AdapterEvents mEvents;
    private Context mContext;
    /**
     * The same list is passed to the base adapter. Only the two-argument constructor sets it, and
     * while it is null the grouping and avatar steps are skipped.
     */
    private List<UserInfo> mList;

    public MainFriendListAdapter(Context context) {
        super(context);
    }

    public MainFriendListAdapter(Context context, List data) {
        super(context, data);
        mContext = context;
        mList = data;
    }

    /**
     * Only the value "添加" turns on the add button; any other value, or null, leaves it untouched.
     */
    private String mtype;

    public void setType(String type) {
        mtype = type;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_contact_list;
    }

    @Override
    protected void onBindItem(final ItemContactListBinding binding, final UserInfo userinfo, final int position) {
        if (mList != null && mList.size() > 0) {
            binding.division.setVisibility(View.GONE);
            // This is a header row when it is the first row of its section. For example, with
            // pingin "Li", "Liu", "Ma", row 0 gets header "L", while row 1 maps to 'L', whose
            // first index is 0, so it gets no header.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                binding.header.setVisibility(View.VISIBLE);
                binding.header.setText("" + userinfo.getPingin().charAt(0));
            } else {
                binding.header.setVisibility(View.GONE);
                // The divider compares uppercased first letters with the next row. For example,
                // "Liu" followed by "Ma" shows it.
                if (position + 1 < mList.size()) {
                    char a = userinfo.getPingin().toUpperCase().charAt(0);
                    char b = mList.get(position + 1).getPingin().toUpperCase().charAt(0);
                    if (a != b) {
                        binding.division.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The avatar loads only inside this block, that is, only when mList holds rows.
            GlideLoader.LoderAvatar(mContext, userinfo.getIcon(), binding.ivAvatar, 100);
        }
        // The click listener is attached only if setEvents ran before this row was bound.
        if (mEvents != null) {
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mEvents.Click(userinfo);
                }
            });
        }


        // A non-empty remark hides the name view and shows the remark view; otherwise the name is
        // shown.
        if (userinfo.getRemark() != null && !userinfo.getRemark().equals("")) {
            binding.tvName.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvRemark.setVisibility(View.GONE);
        }

        binding.setUserinfo(userinfo);
        if (mtype != null && mtype.equals("添加")) {
            binding.addStatus.setVisibility(View.VISIBLE);
            // isFriends 0 enables the button. Values 1 and 3 disable it with their own labels.
            // Other values leave the button as a recycled view left it.
            if (userinfo.isFriends == 0) {
                binding.addStatus.setSelected(true);
                binding.addStatus.setEnabled(true);
                binding.addStatus.setText("添加");
            }

            if (userinfo.isFriends == 1) {
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已添加");
            }

            if (userinfo.isFriends == 3) {
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已拒绝");
            }

            binding.addStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the request with the token held in ImApplication.userInfo and the row
                    // user's id.
                    SendRequest.addFriends(ImApplication.userInfo.getToken(), userinfo.getId(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtils.show("请求错误");
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            try {
                                JSONObject mJsonObject = new JSONObject(s);
                                // When success is false, the server's msg text is shown instead of
                                // changing the button.
                                if (mJsonObject.getBoolean("success")) {
                                    if (binding.getUserinfo() == userinfo) {
                                        binding.addStatus.setSelected(false);
                                        binding.addStatus.setEnabled(false);
                                        binding.addStatus.setText("已发送");
                                    }
                                    ToastUtils.show("已发送");
                                    UniteUpdateDataModel mDataModel = new UniteUpdateDataModel();
                                    mDataModel.setKey("更新好友");
                                    // The event is posted as sticky, so subscribers that register
                                    // later still receive the request to update friends.
                                    EventBus.getDefault().postSticky(mDataModel);
                                } else {
                                    ToastUtils.show(mJsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });


        }
    }

    public void setEvents(AdapterEvents events) {
        mEvents = events;
    }


    /**
     * A linear scan returns the first row whose uppercased first pingin character equals section,
     * or -1 when none matches. It reads mList, so that list must be set.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = mList.get(i).getPingin().substring(0, 1).toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;

    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        // The first char is uppercased and widens to its int code. For example, 'l' gives 76.
        return mList.get(position).getPingin().substring(0, 1).toUpperCase().charAt(0);
    }
}
