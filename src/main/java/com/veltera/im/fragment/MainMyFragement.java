/*
 * Shows the signed-in user's profile through data binding and routes taps on its rows to profile
 * editing, wallet, group list, collections, blacklist, plugins, settings and QR code screens. The
 * user comes from ImApplication.userInfo. It is read on creation and read again in onResume, so
 * edits made on other screens show up on return.
 */
package com.veltera.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.BlacklistActivity;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.MyCollectionListActivity;
import com.veltera.im.activity.PluginListActivity;
import com.veltera.im.activity.QRCodeActivity;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.activity.UpdateUserActivity;
import com.veltera.im.activity.WalletModule;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainMyLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;

public class MainMyFragement extends FitterBaseFragment implements View.OnClickListener {
    private FragmentMainMyLayoutBinding mBinding;
    private UserInfo userInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_main_my_layout,container,false);
        // If no user is loaded yet, the binding is left without a user here, and onResume assigns
        // one later.
        userInfo = ImApplication.userInfo;
        if (userInfo != null) {
            mBinding.setUserinfo(userInfo);
        }
        mBinding.blacklist.setOnClickListener(this);
        mBinding.collection.setOnClickListener(this);
        mBinding.groupChat.setOnClickListener(this);
        mBinding.purse.setOnClickListener(this);
        mBinding.setting.setOnClickListener(this);
        mBinding.qrCodeLayout.setOnClickListener(this);
        mBinding.infoLayout.setOnClickListener(this);
        mBinding.qrCodeLayout.setOnClickListener(this);
        mBinding.pluginlist.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.info_layout) {
            Intent intent = new Intent(getActivity(), UpdateUserActivity.class);
            intent.putExtra("user", userInfo);
            startActivity(intent);
        }else if (id==R.id.purse){
            // The wallet opens as a web-module page rather than a native activity, with no id
            // argument.
            WalletModule.startWebModule(getActivity(),"/html/mywallet.html",null);
        }else if (id==R.id.groupChat){
            startActivity(new Intent(getActivity(), ChatGroupListActivity.class));
        }else if (id==R.id.collection){
            startActivity(new Intent(getActivity(), MyCollectionListActivity.class));
        }else if (id==R.id.blacklist){
            startActivity(new Intent(getActivity(), BlacklistActivity.class));
        }else if (id==R.id.pluginlist){
            startActivity(new Intent(getActivity(), PluginListActivity.class));
        }else if (id==R.id.setting){
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        }else if (id==R.id.qr_code_layout){
            Intent intent = new Intent(getActivity(), QRCodeActivity.class);
            intent.putExtra("user", userInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // Re-reads the shared user before super.onResume so the binding shows any changes made
        // elsewhere. Unlike onCreateView, it assigns the user even when it is null.
        userInfo = ImApplication.userInfo;
        mBinding.setUserinfo(userInfo);
        super.onResume();
    }

}
