/*
 * Builds the home tab from one POST request. That request runs on creation and on every pull-down
 * refresh, and its response fills a banner, a four-column grid of function entries and a list of
 * content items. The two header tabs open a web module on bundled asset pages. The official-group
 * tabs first ask the server whether the user is a member, send a join request if not, and then
 * open the group chat. Grid entries of type 1 are plugins: their package is downloaded and
 * unzipped when it is outdated or missing, and otherwise the installed copy is opened. Other grid
 * entries and all content items open the web module. The network work is asynchronous, and the
 * callbacks that start the chat screen or show the join-failure toast first check isAdded.
 */
package com.veltera.im.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.FileCallBack;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.baselibrary.utils.FileUtils;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.manager.DBManager;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.veltera.im.R;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.WalletModule;
import com.welvorio.WebPageModule;
import com.veltera.im.application.ImApplication;
import com.veltera.im.fragment.base.FitterBaseFragment;
import com.veltera.im.manager.PluginsManager;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.model.PluginsInfoEntity;
import com.veltera.im.model.SystemInfo;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.ToastUtils;
import com.yc.cn.ycbannerlib.banner.BannerView;
import com.yc.cn.ycbannerlib.banner.adapter.AbsDynamicPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainHomeFragment extends FitterBaseFragment implements View.OnClickListener {
    private static final String TAG="MainHomeFragment";
    private RecyclerView fuctionRecyclerView;
    private XRecyclerView contentRecyclerView;
    private BannerView banner;
    private View rootView;
    private FuctionAdapter fuctionAdapter;
    private ContentAdapter contentAdapter;
    private ScrollView scrollView;
    private View tuijian,hot,officialGroup1,officialGroup2;
    /**
     * Both group ids go to the membership and join requests, and openOfficialGroupChat compares
     * against them to choose the chat's icon and display name.
     */
    private String officialGroup1Id="366";
    private String officialGroup2Id="361";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root layout's own layout_* attributes are not applied by the
        // inflater.
        rootView=inflater.inflate(R.layout.fragment_main_home,null);
        // Must run before the adapters and layout managers are attached, because it resolves every
        // view from rootView.
        initView();
        contentAdapter= new ContentAdapter();
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        contentRecyclerView.setAdapter(contentAdapter);
        // The load-more footer is marked as exhausted, so paging never starts and onLoadMore only
        // ends the loading state.
        contentRecyclerView.setNoMore(true);
        contentRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down re-requests all home data, and both callbacks of getSystemInfo call
                // refreshComplete to stop the spinner.
                getSystemInfo();
            }

            @Override
            public void onLoadMore() {
                contentRecyclerView.refreshComplete();
            }
        });
        fuctionAdapter= new FuctionAdapter();
        fuctionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        fuctionRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        fuctionRecyclerView.setAdapter(fuctionAdapter);
        // The adapters must exist before this call, because its callback calls refreshData on
        // them.
        getSystemInfo();
        getSystemMsgNumber();
        return rootView;
    }

    private void initView(){
        fuctionRecyclerView = rootView.findViewById(R.id.fuction);
        contentRecyclerView = rootView.findViewById(R.id.content);
        banner = rootView.findViewById(R.id.banner);
        tuijian = rootView.findViewById(R.id.tuijian);
        hot = rootView.findViewById(R.id.hot);
        officialGroup1 = rootView.findViewById(R.id.official_group1);
        officialGroup2 = rootView.findViewById(R.id.official_group2);
        tuijian.setOnClickListener(this);
        hot.setOnClickListener(this);
        officialGroup1.setOnClickListener(this);
        officialGroup2.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(banner!=null){
            banner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(banner!=null){
            banner.pause();
        }
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // The intent and its token, server URL and balance extras are built for every click, but
        // only the two tab branches launch it. The group branches return before startActivity.
        Intent intent = new Intent( getActivity(), WebPageModule.class);
        intent.putExtra("token",DBManager.getUserInfo().getToken());
        intent.putExtra("serverUrl",APIUrls.SERVICE_URL);
        intent.putExtra("money",DBManager.getUserInfo().getMoney());
        if(id==R.id.tuijian){
            intent.putExtra("startUrl","file:///android_asset/widget/home/html/news/news.html");
            intent.putExtra("name","news");
        }else if(id==R.id.hot){
            // Unlike the first tab, this branch sets no "name" extra.
            intent.putExtra("startUrl","file:///android_asset/widget/home/html/news_hot/news.html");
        }else if(id==R.id.official_group1){
            isInChatGroup(officialGroup1Id);
            return;
        }else if(id==R.id.official_group2){
            isInChatGroup(officialGroup2Id);
            return;
        }
        startActivity(intent);

    }
    /**
     * 获得系统未查看消息数量
     *
     */
    private void getSystemMsgNumber() {
        OkHttpUtils
                .post()
                .url(APIUrls.URL_POST_SYSTEM_MSGNUMBER)
                .addParams("token", DBManager.getUserInfo().getToken())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // If the body is not JSON or has no "success" key, the exception is
                            // caught below and nothing else happens.
                            Boolean success = obj.getBoolean("success");
                            if(success){
                                int a = obj.optInt("1");
                                int b = obj.optInt("2");

                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * The parameter shadows the banner field, so the view is reached through this.banner. Each
     * call installs a fresh adapter over the new list.
     */
    private void initBanner(final List<SystemInfo.DataBean.BannerBean> banner){
        this.banner.setVisibility(View.VISIBLE);
        // Pages advance every 2000 ms, with a 1000 ms slide animation.
        this.banner.setPlayDelay(2000);
        this.banner.setAnimationDuration(1000);
        this.banner.setAdapter(new ImageNormalAdapter(banner));

        this.banner.setHintGravity(1);
        this.banner.setHintPadding(20, 0, 20, 20);
        this.banner.isPlaying();
        this.banner.setOnBannerClickListener(new BannerView.OnBannerClickListener() {
            @Override
            public void onItemClick(int position) {

                String url=banner.get(position).getUrl();
                if (CommonUtil.isBlank(url)||(!url.startsWith("http:")&&!url.startsWith("https:"))) {
                    return;
                }
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);

            }
        });

        this.banner.setOnPageListener(new BannerView.OnPageListener() {
            @Override
            public void onPageChange(int position) {

            }
        });
    }

    /**
     * 获得信息
     *
     */
    private void getSystemInfo() {
        // Posts the user token and deserializes the reply into SystemInfo. Content, grid and
        // banner data all come from this single response.
        OkHttpUtils
                .post()
                .url(APIUrls.URL_POST_SYSTEM_GETNEWSSYSTEMINFO)
                .addParams("token",  DBManager.getUserInfo().getToken())
                .build()
                .execute(new GenericsCallback<SystemInfo>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        contentRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onResponse(SystemInfo response, int id) {
                        // The spinner is stopped before the success check, so a server-side
                        // failure still ends the refresh.
                        contentRecyclerView.refreshComplete();
                        if(response.isSuccess()){
                            contentAdapter.refreshData(response.getData().getContent());
                            fuctionAdapter.refreshData(response.getData().getFuction());
                            // An empty banner list leaves the previous banner untouched. Only a
                            // non-empty list rebuilds it and makes it visible.
                            if(response.getData().getBanner().size()>0) {
                                initBanner(response.getData().getBanner());
                            }
                        }

                    }
                });

    }

    /**
     * Builds one ImageView per banner page on demand, stretched with FIT_XY to fill the pager. The
     * page count is the size of the list it was given.
     */
    private class ImageNormalAdapter extends AbsDynamicPagerAdapter {

        private List<SystemInfo.DataBean.BannerBean> banner;

        public ImageNormalAdapter(List<SystemInfo.DataBean.BannerBean> banner) {
            super();
            this.banner=banner;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            GlideLoader.LoderImage(getActivity(), banner.get(position).getImage(), view);
            return view;
        }

        @Override
        public int getCount() {
            return banner.size();
        }

    }

    public class FuctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        /**
         * Starts empty, so the grid shows nothing until the first successful response.
         */
        private List<SystemInfo.DataBean.FuctionBean>datas=new ArrayList<>();
        public FuctionAdapter(){
        }
        /**
         * Keeps the caller's list reference rather than copying it. A null list is ignored and the
         * current items stay.
         */
        public void refreshData(List<SystemInfo.DataBean.FuctionBean> mData) {
            if (mData != null) {
                this.datas = mData;
                this.notifyDataSetChanged();
            }
        }
        /**
         * Appends into whatever list refreshData last stored, which is the caller's own list after
         * any refresh.
         */
        public void loadMoreData(List<SystemInfo.DataBean.FuctionBean> mData) {
            if (mData != null) {
                this.datas.addAll(mData);
                this.notifyDataSetChanged();
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_fuction_list_item,null);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.name.setText(datas.get(position).getName());

            GlideLoader.LoderGalleryImage(getActivity(), datas.get(position).getIcon(), itemHolder.icon);

            // The listener captures the bound position and looks the item up again when tapped.
            itemHolder.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemInfo.DataBean.FuctionBean bean=datas.get(position);
                    Log.i(TAG, "onClick: getType = "+bean.getType());
                    Log.i(TAG, "onClick: getUrl = "+bean.getUrl());
                    // For type 1 the url field must hold a decimal plugin id, such as "12",
                    // because Integer.parseInt throws on anything else.
                    if(bean.getType()==1){
                        PluginsEntity.DataBean dataBean=new PluginsEntity.DataBean();
                        dataBean.setId(Integer.parseInt(bean.getUrl()));
                        // The version is fixed at 1.0 and is compared with the version saved after
                        // the last successful install.
                        dataBean.setVersion(1.0);
                        String path = FileUtils.getVersionFile(dataBean.getId() + "").getPath() + File.separator + "index.html";
                        // Re-downloads when isHigherVersion reports 1.0 as newer than the stored
                        // value. Otherwise falls through to the check for an installed index.html.
                        if ( CommonUtil.isHigherVersion(String.valueOf(dataBean.getVersion()), SharedPreferencesUtils.getPluginVersion(String.valueOf(dataBean.getId())))) {
                            FileUtils.clearFile(FileUtils.getWidgetPath() + "id" + File.separator + dataBean.getId());
                            getPluginsInfo(dataBean,position);
                        }else if (!FileUtils.fileIsExists(path)) {
                            FileUtils.clearFile(FileUtils.getWidgetPath() + "id" + File.separator + dataBean.getId());
                            getPluginsInfo(dataBean,position);
                        }else{
                            PluginsManager.getInstance().openPluginsInfo(getActivity(),dataBean,"");
                        }
                    }else{
                        // Any other type treats url as a web-module path and passes no extra id.
                        WalletModule.startWebModule(getActivity(),bean.getUrl(),null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
        private class ItemHolder extends RecyclerView.ViewHolder{
            private View viewLayout;
            private ImageView icon;
            private TextView name;
            public ItemHolder( View itemView) {
                super(itemView);
                viewLayout=itemView.findViewById(R.id.viewLayout);
                icon = itemView.findViewById(R.id.icon_iv);
                name = itemView.findViewById(R.id.name_tv);
            }
        }
    }

    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<SystemInfo.DataBean.ContentBean>datas=new ArrayList<>();
        public ContentAdapter(){
        }
        public void refreshData(List<SystemInfo.DataBean.ContentBean> mData) {
            if (mData != null) {
                this.datas = mData;
                this.notifyDataSetChanged();
            }
        }
        public void loadMoreData(List<SystemInfo.DataBean.ContentBean> mData) {
            if (mData != null) {
                this.datas.addAll(mData);
                this.notifyDataSetChanged();
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_advertising_list_item,null);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.title.setText(datas.get(position).getTitle());
            // The timestamp is turned into a string with + "" because getDateToString takes a
            // String.
            itemHolder.time.setText(CommonUtil.getDateToString(datas.get(position).getUtime()+""));

            GlideLoader.LoderImage(getActivity(), datas.get(position).getCover(),itemHolder.icom,4);

            itemHolder.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemInfo.DataBean.ContentBean bean=datas.get(position);
                    // Every content item opens the same detail page, and the item's id is passed
                    // as a string to pick the article.
                    WalletModule.startWebModule(getActivity(),"/home/html/news_hot/newsDetail.html",bean.getId()+"");
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
        private class ItemHolder extends RecyclerView.ViewHolder{
            private View viewLayout;
            private ImageView icom;
            private TextView time;
            private TextView title;
            public ItemHolder( View itemView) {
                super(itemView);
                viewLayout=itemView.findViewById(R.id.viewLayout);
                icom = itemView.findViewById(R.id.icon);
                title = itemView.findViewById(R.id.title);
                time = itemView.findViewById(R.id.time);
            }
        }
    }

    /**
     * Asks the server for the plugin package's download address and id, then hands them to
     * downloadFile. A rejected request shows the server's message, and a network error shows a
     * generic failure toast.
     */
    private void getPluginsInfo(final PluginsEntity.DataBean dataBean,final int position) {
        SendRequest.getPluginsInfo(ImApplication.userInfo.token, String.valueOf(dataBean.getId()), new GenericsCallback<PluginsInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(PluginsInfoEntity response, int id) {
                if (response.isSuccess()) {
                    downloadFile(dataBean,response.getData().getAddress(),String.valueOf(response.getData().getId()),position);
                } else {
                    ToastUtils.showShort(getActivity(), response.getMsg() + "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getActivity(), "更新失败");
            }
        });
    }
    public void downloadFile(final PluginsEntity.DataBean dataBean,String url,final String pid,final int position) {
        // The archive is saved in the widget folder as pid + "_widget.zip", for example
        // "12_widget.zip" for pid "12". onResponse rebuilds the same name to unzip it.
        String fName = pid + "_widget.zip";
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(FileUtils.getWidgetPath(), fName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress is a fraction scaled to a whole percent, so 0.375 is logged as
                        // 37.
                        LogUtil.i(TAG, "inProgress :" + (int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError: " + e.getMessage());
                        ToastUtils.showShort(getActivity(), "更新失败");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        LogUtil.i(TAG, "onResponse :" + file.getAbsolutePath());
                        String filename = pid + "_widget.zip";
                        // The version is saved as "1.0" only after the unzip succeeds, so a failed
                        // extract keeps the old record and the next tap tries again. Nothing is
                        // opened here.
                        boolean b = PluginsManager.getInstance().unWidgetZip(FileUtils.getWidgetPath(), filename, pid);
                        if (b) {
                            SharedPreferencesUtils.setPluginVersion(String.valueOf(dataBean.getId()), String.valueOf(dataBean.getVersion()));
                            ToastUtils.showShort(getActivity(), "更新完成");
                        } else {
                            ToastUtils.showShort(getActivity(), "更新失败");
                        }
                    }

                });
    }
    /**
     * Membership check: a "success" of true opens the chat directly, and any other reply goes on
     * to the join request. Network errors are ignored, and unparsable replies are only printed.
     */
    public void isInChatGroup(final String cid){
        SendRequest.isInChatGroup(ImApplication.userInfo.token, cid, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "是否在群中:" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.optBoolean("success")) {
                        openOfficialGroupChat(cid);
                    }else{
                        getJoinChatGroupList(cid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter(int id) {
            }
        });
    }
    /**
     * Asks the server to add the user to the group. On success the chat opens. On failure a toast
     * appears only if the fragment is still attached.
     */
    private void getJoinChatGroupList(final String cid) {
        SendRequest.joinChatGroup(ImApplication.userInfo.token, cid, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "加群成功:" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.optBoolean("success")) {
                        openOfficialGroupChat(cid);
                    }else if (isAdded()) {
                        Toast.makeText(getActivity(),"进群失败,请稍后再试",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter(int id) {

            }
        });
    }

    /**
     * Reached from network callbacks, so it returns when the fragment is no longer attached,
     * before it would touch resources or start an activity.
     */
    public void openOfficialGroupChat(String cgid) {
        if (!isAdded()) {
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setId(cgid);
        userInfo.setType("group");
        if(cgid.equals(officialGroup1Id)){
            // The icon is stored as the drawable resource id written as a string.
            userInfo.setIcon(R.drawable.official_group1 + "");
            userInfo.setName(getResources().getString(R.string.app_name)+"官方1群");
        }else if(cgid.equals(officialGroup2Id)){
            userInfo.setIcon(R.drawable.official_group2 + "");
            userInfo.setName(getResources().getString(R.string.app_name)+"官方2群");
        }
        // An id that matches neither constant still opens a chat, but without an icon or name set.
        Intent intent = new Intent(getActivity(), IMChatActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("chat_type", userInfo.getType());
        startActivity(intent);
    }

}
