/*
 * Shows the user's friends in a sorted RecyclerView with a letter sidebar: touching a letter
 * scrolls the list to that section, and when the list comes to rest the sidebar highlights the
 * section of the top row. Friends are fetched from the server when the view is created, and again
 * on every resume or unhide. A map keyed by user id sits beside the list so that repeated fetches
 * never add the same friend twice. The list therefore only grows, until an EventBus "更新好友" event
 * clears both the map and the list. The header opens new-friend requests and groups, the title
 * bar's right button opens friend adding, and a sticky EventBus message turns on the new-request
 * badge.
 */
package com.veltera.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.LogUtil;
import com.veltera.im.Adapter.MainFriendListAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.AddNewFriendActivity;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.view.SidebarTemp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFriendListFragment extends FitterBaseFragment implements SidebarTemp.OnTouchingLetterChangedListener {
 private FragmentMainFriendListLayoutBinding mBinding;
 private MainFriendListAdapter adapter;
 private List<UserInfo> list = new ArrayList<>();
 private static final String TAG = "MainFriendListFragment";

 /**
  * Mirrors list by user id so that fetch results skip friends already shown; it must be cleared
  * together with list, as upList does.
  */
 private HashMap<String,UserInfo> map = new HashMap<>();
 /**
  * Set by smoothMoveToPosition when the target row lies below the visible rows; the scroll
  * listener then finishes the move once scrolling is idle.
  */
 private boolean mShouldScroll;
 private int mToPosition;
 /**
  * False while a sidebar touch is driving the scroll, so that the idle handler does not overwrite
  * the letter the user chose; any settling scroll sets it back to true.
  */
 private boolean ismmobile = true;

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_friend_list_layout, container, false);
  EventBus.getDefault().register(this);
  mBinding.titlebar.getLeftView().getPaint().setFakeBoldText(true);
  adapter = new MainFriendListAdapter(getActivity(), list);
  mBinding.FriendList.setAdapter(adapter);
  mBinding.FriendList.setLayoutManager(new LinearLayoutManager(getActivity()));

  mBinding.sidebar.setOnTouchingLetterChangedListener(this);
  mBinding.sidebar.setTextView(mBinding.floatingHeader);
  mBinding.sidebar.isSearch(true);
  mBinding.FriendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // This is the second phase of a long jump: the first scroll only brought the target row on
    // screen, and now it is visible, so it can be aligned to the top.
    if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
     mShouldScroll = false;
     smoothMoveToPosition(mBinding.FriendList, mToPosition);
    } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
     // The section of the first visible row is cast to a char to get the sidebar letter; for
     // example, a section of 65 gives "A".
     int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
     int section = adapter.getSectionForPosition(position);
     char nextSecPinyin = (char) section;
     if (ismmobile) {
      mBinding.sidebar.setChoose(nextSecPinyin + "");

     }
    } else if ((RecyclerView.SCROLL_STATE_SETTLING == (newState))) {
     ismmobile = true;
    }
   }
  });

  adapter.setEvents(new AdapterEvents() {
   @Override
   public void Click(Object object) {

    // Only UserInfo items open the profile screen; any other object just shows an error toast.
    if (object instanceof UserInfo) {

     UserInfo userInfo = (UserInfo) object;
     Intent i = new Intent(getActivity(), UserInfoActivity.class);
     i.putExtra("user", userInfo);
     startActivity(i);
    } else {

     ToastUtils.show("回调参数有问题,请检查");
    }


   }
  });


  mBinding.header.newFriend.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {

    // Hides the badge here, posts a sticky read message for other subscribers, and marks the
    // friend notices as read in the message store before opening the requests screen.
    mBinding.header.newFriendPrompt.setVisibility(View.GONE);
    MainMessage msg=new MainMessage();
    msg.setKey("friend_request_read");
    msg.setValue("");
    EventBus.getDefault().postSticky(msg);
    Intent intent = new Intent(getActivity(), AddNewFriendActivity.class);
    //更改消息数据库中的状态

      IMChatManager.getInstance(getActivity()).UpdataFriendUnreadMsgState(ImApplication.userInfo.getId(),"friends_notice");

    startActivity(intent);
   }
  });

  mBinding.header.group.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(getActivity(), ChatGroupListActivity.class);
    startActivity(intent);
   }
  });

  // First load; onResume calls updataList soon after, and the id map keeps that second response
  // from duplicating rows.
  getFriendsList();

  mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
   @Override
   public void onLeftClick(View v) {

   }

   @Override
   public void onTitleClick(View v) {

   }

   @Override
   public void onRightClick(View v) {
    Intent intent = new Intent(getActivity(), AddFriendActivity.class);
    startActivity(intent);
   }
  });


  return mBinding.getRoot();
 }

 @Override
 public void onTouchingLetterChanged(String s) {

  ismmobile = false;


  // The first sidebar entry scrolls to the top, but the section lookup below still runs for it.
  if (s.equals(SidebarTemp.firstLetter)) {
   //  先滑动到最上
   ismmobile = false;
   smoothMoveToPosition(mBinding.FriendList, 0);

  } else if (s.equals(SidebarTemp.last)) {
   ismmobile = false;

  }


  // Returns -1 when no friend starts with the letter; a target that is already on screen needs no
  // scroll.
  int position = adapter.getPositionForSection(s.charAt(0));
  int firstItemPosition = mBinding.FriendList.getChildLayoutPosition(mBinding.FriendList.getChildAt(0));
  int lastItemPosition = mBinding.FriendList.getChildLayoutPosition(mBinding.FriendList.getChildAt(mBinding.FriendList.getChildCount() - 1));
  if (position >= firstItemPosition && position <= lastItemPosition) {
   return;
  } else {
   if (position != -1) {
    smoothMoveToPosition(mBinding.FriendList, position);
   }
  }
 }

 /**
  * Picks a scroll by where the target is. Say rows 10 to 20 are visible. A target of 5 uses
  * smoothScrollToPosition, which leaves row 5 at the top. A target of 15 gives movePosition 5, and
  * scrolling by that child's top brings row 15 to the top. A target of 30 only reaches the bottom
  * edge, so the flags ask the listener to finish the move.
  */
 private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {

  int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
  int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

  if (position < firstItem) {
   mRecyclerView.smoothScrollToPosition(position);
  } else if (position <= lastItem) {
   int movePosition = position - firstItem;
   // Guards against the child count changing between reading the visible rows and indexing a
   // child.
   if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
    int top = mRecyclerView.getChildAt(movePosition).getTop();
    mRecyclerView.smoothScrollBy(0, top);
   }
  } else {
   mRecyclerView.smoothScrollToPosition(position);
   mToPosition = position;
   mShouldScroll = true;
  }
 }

 @Override
 public void onHiddenChanged(boolean hidden) {
  super.onHiddenChanged(hidden);
  LogUtil.i(TAG, "onHiddenChanged: " + hidden);
  // Refreshes each time the fragment is shown again, for example when switching tabs.
  if (!hidden) {
   updataList();
  }
 }

 @Override
 public void onResume() {
  super.onResume();
  LogUtil.i(TAG, "onResume: ");
  updataList();
 }

 @Override
 public void onDestroy() {
  super.onDestroy();
EventBus.getDefault().unregister(this);
 }

 /**
  * Parses the same response as getFriendsList, but sorts and notifies the adapter only when at
  * least one new id was added. The friend count is set whenever the inner data is successful, even
  * when the array is empty.
  */
 private void updataList() {
  SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
   @Override
   public void onError(Call call, Exception e, int id) {

   }

   @Override
   public void onResponse(String response, int id) {
    try {
     JSONObject response_json = new JSONObject(response);
     boolean success = response_json.getBoolean("success");

     if (success) {

      success = response_json.getBoolean("success");

      if (success) {
       JSONObject json_data = response_json.getJSONObject("data");

       if (json_data.getBoolean("success")) {

        JSONArray data = json_data.getJSONArray("data");

        int b = data.length();
        if (b > 0) {
         // 按字母排序
         boolean is = false;
         for (int a = 0; a < b; a++) {
          UserInfo userInfo = UserInfo.getInstanceFromJson(data.optJSONObject(a));
          // Friends are only added here, never removed, so the list keeps friends the server no
          // longer returns until upList clears it.
          if (!map.containsKey(userInfo.getId())){
            map.put(userInfo.getId(),userInfo);
           list.add(userInfo);
           is = true;
          }
         }

         if (is){
          // A fresh UserInfo serves as the Comparator; the sidebar letters are then rebuilt from
          // the newly sorted order.
          Collections.sort(list, new UserInfo());
          mBinding.sidebar.setdataUseList(list);
          adapter.notifyDataSetChanged();
         }

        }
        mBinding.FriendChatsum.setText(list.size() + "个好友");
       }
      } else {
       ToastUtils.show(response_json.getString("msg"));
      }

     } else {
      ToastUtils.show(response_json.getString("msg"));
     }


    } catch (JSONException e) {
     e.printStackTrace();
    }

   }
  });
 }


 /**
  * Initial fetch; unlike updataList, it re-sorts and notifies whenever the array is non-empty, and
  * it leaves the count text unchanged when the array is empty.
  */
 private void getFriendsList() {

  SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {

   @Override
   public void onError(Call call, Exception e, int id) {


   }

   @Override
   public void onResponse(String response, int id) {

    try {
     JSONObject response_json = new JSONObject(response);
     boolean success = response_json.getBoolean("success");

     if (success) {

      success = response_json.getBoolean("success");

      if (success) {
       JSONObject json_data = response_json.getJSONObject("data");

       if (json_data.getBoolean("success")) {

        JSONArray data = json_data.getJSONArray("data");

        int b = data.length();
        if (b > 0) {
         // 按字母排序
         for (int a = 0; a < b; a++) {
          UserInfo userInfo = UserInfo.getInstanceFromJson(data.optJSONObject(a));
          if (!map.containsKey(userInfo.getId())){
           map.put(userInfo.getId(),userInfo);
           list.add(userInfo);
          }

         }
         Collections.sort(list, new UserInfo());
         mBinding.sidebar.setdataUseList(list);
         adapter.notifyDataSetChanged();
         mBinding.FriendChatsum.setText(list.size() + "个好友");
        }
       }
      } else {
       ToastUtils.show(response_json.getString("msg"));
      }

     } else {
      ToastUtils.show(response_json.getString("msg"));
     }


    } catch (JSONException e) {
     e.printStackTrace();
    }
   }
  });

 }

 /**
  * Clears the cached friends so that the next updataList, on resume or unhide, rebuilds them from
  * the server; the adapter is notified of the cleared list on the main thread.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void upList(UniteUpdateDataModel object) {
  String key = object.getKey();

  if (key.equals("更新好友")) {

   if (list!=null){
   map.clear();
    list.clear();
    if (adapter != null) {
     adapter.notifyDataSetChanged();
    }

   }
   EventBus.getDefault().removeStickyEvent(object);
  }
 }

 /**
  * Because the subscription is sticky, a friend request posted before this fragment registered
  * still shows the badge; removing the sticky event keeps the badge from coming back when a later
  * subscriber registers.
  */
 @Subscribe(threadMode = ThreadMode.MAIN, priority = 96, sticky = true)
 public void getMainMessage(MainMessage msg) {

  if (msg.getKey().equals("friend_request")) {
   mBinding.header.newFriendPrompt.setVisibility(View.VISIBLE);
   EventBus.getDefault().removeStickyEvent(msg);
  }else if (msg.getKey().equals("CHAT_NEW_MESSAGE")){

  }


 }


}
