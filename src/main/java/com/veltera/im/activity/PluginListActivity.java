/*
 * Shows the server's plugin list and, on tap, either opens a plugin's local copy or downloads a
 * fresh one. onCreate loads the list into the adapter, and onItemClick compares the server version
 * with the version stored in shared preferences and checks for the local index.html. When an
 * update is needed, getPluginsInfo fetches the download address and downloadFile saves the zip
 * under the widget path. During the download, progress is shown through the DataBean's update and
 * progress fields and adapter refreshes. After unzipping, the version is recorded, and that stored
 * value drives the next tap's decision.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.FileCallBack;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.baselibrary.utils.FileUtils;
import com.misarex.utils.OkHttpUtils;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.veltera.im.Adapter.PluginListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityPluginListBinding;
import com.veltera.im.manager.PluginsManager;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.model.PluginsInfoEntity;
import com.baselibrary.utils.ToastUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class PluginListActivity extends FitterBaseActivity implements ItemClickListener {

    private ActivityPluginListBinding mBinding;
    private PluginListAdapter pluginAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_plugin_list);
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
        pluginAdapter = new PluginListAdapter(this);
        mBinding.pluginList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.pluginList.setAdapter(pluginAdapter);
        pluginAdapter.setOnItemClickListener(this);
        // Uses the token of the application-wide user; a successful but empty list leaves the
        // adapter unchanged.
        SendRequest.getPluginList(ImApplication.userInfo.token, new GenericsCallback<PluginsEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "加载失败");
            }

            @Override
            public void onResponse(PluginsEntity response, int id) {
                if (response.isSuccess()) {
                    if (response.getData().size() > 0) {
                        pluginAdapter.refreshData(response.getData());
                    }
                } else {
                    ToastUtils.showShort(getApplication(), response.getMsg() + "");
                }
            }
        });
    }

    @Override
    public void onItemClick(Object obj, int index) {
        if (obj instanceof PluginsEntity.DataBean) {
            PluginsEntity.DataBean data = (PluginsEntity.DataBean) obj;

            // The update flag is true while this item's download runs, so taps on it are ignored
            // until onAfter clears it.
            if (!data.isUpdate()) {
                // Entry file of the local copy: index.html inside the plugin's version folder.
                String path = FileUtils.getVersionFile(data.getId() + "").getPath() + File.separator + "index.html";
                // Re-download when CommonUtil.isHigherVersion returns true for the server version
                // against the stored one; otherwise re-download only if index.html is missing,
                // else open the local copy.
                if (CommonUtil.isHigherVersion(String.valueOf(data.getVersion()), SharedPreferencesUtils.getPluginVersion(String.valueOf(data.getId())))) {
                    // Deletes the plugin's folder under the widget path before fetching, so files
                    // from the older copy are not left alongside the new ones.
                    FileUtils.clearFile(FileUtils.getWidgetPath() + "id" + File.separator + data.getId());
                    getPluginsInfo(data, index);
                } else if (!FileUtils.fileIsExists(path)) {
                    FileUtils.clearFile(FileUtils.getWidgetPath() + "id" + File.separator + data.getId());
                    getPluginsInfo(data, index);
                } else {
                    PluginsManager.getInstance().openPluginsInfo(this, data, "");
                }
            }
        }
    }

    @Override
    public void onButtonClick(Object obj, int index) {

    }

    private void getPluginsInfo(PluginsEntity.DataBean data, int index) {
        // onBefore and onAfter wrap this request with the loading dialog; the download itself
        // shows progress on the row instead.
        SendRequest.getPluginsInfo(ImApplication.userInfo.token, String.valueOf(data.getId()), new GenericsCallback<PluginsInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "更新失败");
            }

            @Override
            public void onResponse(PluginsInfoEntity response, int id) {
                if (response.isSuccess()) {
                    // The id from the info response names the zip and the unzip target, while the
                    // stored version is keyed by the list item's id.
                    downloadFile(data, response.getData().getAddress(), String.valueOf(response.getData().getId()), index);
                } else {
                    ToastUtils.showShort(getApplication(), response.getMsg() + "");
                }
            }
        });
    }

    public void downloadFile(PluginsEntity.DataBean data, String url, String pid, int index) {
        // For pid 7 the archive is saved as "7_widget.zip" directly in the widget path.
        final String name = pid + "_widget.zip";
        OkHttpUtils.get()
                .url(url)
                .build().execute(new FileCallBack(FileUtils.getWidgetPath(), name) {
            @Override
            public void onBefore(Request request, int id) {
                // Progress starts at 1 so the row shows as started before the first progress
                // callback.
                data.setUpdate(true);
                data.setProgress(1);
                pluginAdapter.notifyItemChanged(index);
            }

            @Override
            public void onAfter(int id) {
                // Runs after success or error alike, clearing the flag so the item can be tapped
                // again.
                data.setUpdate(false);
                data.setProgress(0);
                pluginAdapter.notifyItemChanged(index);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // The callback gives a fraction from 0 to 1, scaled to a percent, e.g. 0.42
                // becomes 42; every row is then redrawn.
                data.setProgress((int) (progress * 100));
                pluginAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "更新失败");
            }

            @Override
            public void onResponse(File response, int id) {
                // Same name the file was saved under in downloadFile.
                String zipName = pid + "_widget.zip";
                if (PluginsManager.getInstance().unWidgetZip(FileUtils.getWidgetPath(), zipName, pid)) {
                    // The version is stored only after a successful unzip, so a failed unzip keeps
                    // the old version and the next tap tries again.
                    SharedPreferencesUtils.setPluginVersion(String.valueOf(data.getId()), String.valueOf(data.getVersion()));
                    ToastUtils.showShort(getApplication(), "更新完成");
                } else {
                    ToastUtils.showShort(getApplication(), "更新失败");
                }
            }
        });
    }
}
