/*
 * Manages the user's custom sticker list in a five-column grid, with a normal mode that shows an
 * "add" placeholder at index 0 and an arrange mode that hides it and shows a delete button. The
 * title bar's right button switches modes, adding or removing the placeholder and pushing the mode
 * to the adapter through initView. New stickers arrive as EventBus events carrying a file path:
 * GIFs upload directly, other images go to ClipImageActivity first, and each upload result is
 * appended, handed to setEmotionList and shown. The subscription is registered in onCreate and
 * dropped in onDestroy.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.im.Adapter.EmotionAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityCustomEmotionBinding;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.view.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CustomEmotionActivity extends FitterBaseActivity implements ItemClickListener {
    private static final String TAG = "CustomEmotionActivity";
    private ActivityCustomEmotionBinding mBinding;
    private EmotionAdapter emotionAdapter;
    private EmotionEntity emotions;
    /**
     * True while in arrange mode, where the placeholder is absent from the list and items can be
     * checked for deletion.
     */
    private boolean delete = false;
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityCustomEmotionBinding) getViewData(this, R.layout.activity_custom_emotion);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Leaving arrange mode puts the url "add" placeholder back at index 0 unless it is
                // already there; entering it removes index 0, which holds the placeholder in
                // normal mode.
                if (delete) {
                    mBinding.titlebar.getRightView().setText("整理");
                    if (emotions.getEmotionList().size() > 0) {
                        if (!emotions.getEmotionList().get(0).getUrl().equals("add")) {
                            EmotionEntity.DataBean item1 = new EmotionEntity.DataBean();
                            item1.setUrl("add");
                            item1.setStatus(false);
                            emotions.getEmotionList().add(0, item1);
                        }
                    } else {
                        EmotionEntity.DataBean item1 = new EmotionEntity.DataBean();
                        item1.setUrl("add");
                        item1.setStatus(false);
                        emotions.getEmotionList().add(0, item1);
                    }
                    mBinding.bottomView.setVisibility(View.GONE);
                } else {
                    mBinding.titlebar.getRightView().setText("完成");
                    emotions.getEmotionList().remove(0);
                    mBinding.bottomView.setVisibility(View.VISIBLE);
                }
                // The flag flips only after the list change, then initView passes the new mode to
                // the adapter before the grid is redrawn.
                delete = !delete;
                initView();
                emotionAdapter.notifyDataSetChanged();
            }
        });
        emotionAdapter = new EmotionAdapter(this);
        layoutManager = new GridLayoutManager(getApplication(), 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.emotionList.setLayoutManager(layoutManager);
        mBinding.emotionList.setHasFixedSize(true);
        mBinding.emotionList.setNestedScrollingEnabled(false);
        mBinding.emotionList.addItemDecoration(new DividerItemDecoration(this));
        mBinding.emotionList.setAdapter(emotionAdapter);

        emotionAdapter.setOnItemClickListener(this);
        // The list comes from the inherited getEmotionList and goes to the adapter unchanged,
        // placeholder included.
        emotions = getEmotionList();
        emotionAdapter.refreshData(emotions.getEmotionList());
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emotions.getEmotionList().size() <= 0) return;
                // Checked items are removed while iterating over a copy, because removing from the
                // list being iterated would throw ConcurrentModificationException.
                List<EmotionEntity.DataBean> list = new ArrayList<>();
                for (EmotionEntity.DataBean info : emotions.getEmotionList()) {
                    list.add(info);
                }
                for (EmotionEntity.DataBean emotion : list) {
                    if (emotion.isStatus()) {
                        emotions.getEmotionList().remove(emotion);
                    }
                }
                // The placeholder is put back only for the setEmotionList call, so the stored
                // entity keeps it at index 0; it is then removed again because the screen is still
                // in arrange mode.
                EmotionEntity.DataBean item1 = new EmotionEntity.DataBean();
                item1.setUrl("add");
                item1.setStatus(false);
                emotions.getEmotionList().add(0, item1);
                setEmotionList(emotions);
                //去除第一个 + 号
                emotions.getEmotionList().remove(0);
                emotionAdapter.refreshData(emotions.getEmotionList());
                // initView runs last so the delete button is disabled once no checked items
                // remain.
                initView();
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * Pushes the mode to the adapter, then enables the delete button in red as soon as one item
     * has status true; if none does, the button is disabled and shown in content_color.
     */
    private void initView() {
        emotionAdapter.setDelete(delete);
        for (EmotionEntity.DataBean emotion : emotions.getEmotionList()) {
            if (emotion.isStatus()) {
                mBinding.delete.setEnabled(true);
                mBinding.delete.setTextColor(getResources().getColor(R.color.red_color));
                return;
            }
        }
        mBinding.delete.setEnabled(false);
        mBinding.delete.setTextColor(getResources().getColor(R.color.content_color));
    }

    @Override
    public void onItemClick(Object data, int postion) {
    }

    @Override
    public void onButtonClick(Object data, int postion) {
        // Called after an item's button is clicked, so the delete button follows whether any item
        // is now checked.
        initView();
    }

    /**
     * Delivered on the main thread, since the handlers touch views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UniteUpdateDataModel model) {
        Log.e(TAG, "onEvent: " + model.getKey());
        if (model.getKey().equals("设置头像")) {
            // A path ending in gif is uploaded as is; any other image first opens
            // ClipImageActivity with fixed_ratio false and a width of 3 and height of 2.
            if (model.getValue().endsWith("gif")) {
                String path = model.getValue();
                SendRequest.getUpFile(new File(path), new StringCallback() {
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
                        Log.e(TAG, "upload gif failed", e);
                        Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The GIF upload replies with an ok object holding a jpg thumbnail and
                            // the gif url; width and height are stored as 0.
                            JSONObject jsonObject = new JSONObject(response).optJSONObject("ok");
                            String thumbnail = jsonObject.optString("jpg");
                            String url = jsonObject.optString("gif");
                            EmotionEntity.DataBean emotion = new EmotionEntity.DataBean();
                            emotion.setThumbnail(thumbnail);
                            emotion.setUrl(url);
                            emotion.setWidth(0);
                            emotion.setHeight(0);
                            emotion.setStatus(false);
                            // New stickers go to the end, after the placeholder in normal mode;
                            // then the whole entity goes to setEmotionList and the adapter is
                            // refreshed.
                            emotions.getEmotionList().add(emotion);
                            setEmotionList(emotions);
                            emotionAdapter.refreshData(emotions.getEmotionList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Intent intent = new Intent(this, ClipImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", model.getValue());
                bundle.putBoolean("fixed_ratio", false);
                bundle.putFloat("width", 3f);
                bundle.putFloat("height", 2f);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // The sticky event is removed once handled, so it is not delivered again when a
            // subscriber registers later.
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("裁剪头像完成")) {
            String path = model.getValue();
            SendRequest.getUpFile(new File(path), new StringCallback() {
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
                    Log.e(TAG, "upload image failed", e);
                    Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Here ok is read as a plain url string, and no thumbnail is set.
                        String url = jsonObject.getString("ok");
                        EmotionEntity.DataBean emotion = new EmotionEntity.DataBean();
                        emotion.setUrl(url);
                        emotion.setWidth(0);
                        emotion.setHeight(0);
                        emotion.setStatus(false);
                        emotions.getEmotionList().add(emotion);
                        setEmotionList(emotions);
                        emotionAdapter.refreshData(emotions.getEmotionList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            EventBus.getDefault().removeStickyEvent(model);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so the destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this);
    }
}
