/*
 * Finds which of the phone's contacts use the app: the contacts' numbers are matched on the server
 * (user/matchUserPhone) and the users found are listed with an "添加" button; the search box
 * filters them by name.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.PhoneContactsAdpter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAddPhoneContactsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the full matched list in users and hands the adapter copies, so filtering by search never
 * drops entries from users.
 */
public class AddPhoneContactsActivity extends FitterBaseActivity {

    private ActivityAddPhoneContactsBinding mBinding;
    /**
     * The full server result, sorted. Only match replaces it; the search filter only reads it.
     */
    private final List<UserInfo> users = new ArrayList<>();
    private PhoneContactsAdpter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_phone_contacts);
        mBinding.back.setOnClickListener(v -> finish());
        mBinding.phoneContacts.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from an empty copy; rows arrive when the match response is handled.
        adapter = new PhoneContactsAdpter(this, new ArrayList<>(users));
        mBinding.phoneContacts.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                Intent intent = new Intent(AddPhoneContactsActivity.this, UserInfoActivity.class);
                intent.putExtra("user", (UserInfo) object);
                startActivity(intent);
            }

            @Override
            public void onButtonClick(Object object, int position) {
                addFriend((UserInfo) object);
            }
        });
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and matches names that contain the trimmed query. An empty
                // query matches every name, so clearing the box brings back the full list.
                List<UserInfo> found = new ArrayList<>();
                for (UserInfo user : users) {
                    if (user.getName().contains(s.toString().trim())) {
                        found.add(user);
                    }
                }
                adapter.refreshData(found);
            }
        });
        // Contacts are read on the main thread during onCreate, and all numbers go to the server
        // in one request.
        match(readPhones());
    }

    /**
     * The numbers of the phone's contacts, digits only, comma-separated.
     */
    private String readPhones() {
        StringBuilder phones = new StringBuilder();
        // Only the NUMBER column is projected, so column 0 below is the number.
        Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                // Everything except digits is removed, so "(555) 01-23" becomes "5550123". An
                // entry with no digits at all is skipped.
                String number = c.getString(0).replaceAll("[^0-9]", "");
                if (!number.isEmpty()) {
                    // A comma goes only between entries, never before the first. With no contacts
                    // the string is empty, and it is still sent.
                    phones.append(phones.length() == 0 ? "" : ",").append(number);
                }
            }
            c.close();
        }
        return phones.toString();
    }

    private void match(String phones) {
        // The loading dialog is hidden on both error and response. A network error leaves the list
        // as it was and shows no message.
        showLoadingDialog();
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_MATCH_USER_PHONE)
                .addParams("token", ImApplication.userInfo.getToken())
                .addParams("phones", phones)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // The list is replaced only when the success flag is true; a failed answer
                    // keeps the current rows.
                    if (object.optBoolean("success")) {
                        JSONArray data = object.getJSONArray("data");
                        // The list is cleared before filling, so a repeated match call does not
                        // duplicate users.
                        users.clear();
                        for (int i = 0; i < data.length(); i++) {
                            users.add(UserInfo.getInstanceFromJson(data.getJSONObject(i)));
                        }
                        // A new UserInfo instance serves as the Comparator, so the order is
                        // whatever UserInfo's compare defines.
                        Collections.sort(users, new UserInfo());
                        // The adapter gets a copy, so later filtering changes that copy and leaves
                        // users untouched.
                        adapter.refreshData(new ArrayList<>(users));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addFriend(final UserInfo user) {
        // Sends a friend request. The result only shows as a toast, and the row stays in the list.
        SendRequest.addFriends(ImApplication.userInfo.getToken(), user.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "发送失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // On success the toast reads "已发送"; otherwise it shows the server's msg text.
                    ToastUtils.showShort(getApplication(), object.optBoolean("success") ? "已发送" : object.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
