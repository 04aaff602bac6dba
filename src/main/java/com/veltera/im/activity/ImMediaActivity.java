/*
 * Lets the user browse the device's images and videos in a four-column grid, pick up to a set
 * number, preview them in a pager, edit one, and then send them. The grid adapter holds the
 * checked flags and the running count `sum`. This activity rebuilds `selecImageList` from
 * `AllImageList` whenever a preview opens, and keeps `currentImageModel` on the page being shown.
 * `previewType` chooses which list the pager indexes: 0 for all media, 1 for checked items only.
 * When `number` is 1, the chosen path is posted over EventBus under the avatar key. Otherwise each
 * item becomes a ChatMessage posted as a sticky event, and images are re-encoded first and, unless
 * original is chosen, compressed by Luban.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.BitmapUtils;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileSizeUtil;
import com.baselibrary.utils.FileUtils;
import com.veltera.baseim.utils.PhotoBitmapUtils;
import com.veltera.im.Adapter.ImMediaImageAdapter;
import com.veltera.im.Adapter.ImMediaSelecteImageAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityImMediaBinding;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.Utils;
import com.veltera.im.view.GridItemDecoration;
import com.veltera.im.view.MediaPagerAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.kareluo.imaging.IMGEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 媒体库
 */
public class ImMediaActivity extends FitterBaseActivity implements CustomClickEvents, AdapterEvents, ViewPager.OnPageChangeListener , OnClickListener {

    private static final String TAG = "ImMediaActivity";
    private ImMediaImageAdapter adapter;
    private MediaPagerAdapter mediaPagerAdapter;
    private ImMediaSelecteImageAdapter selecteImageAdapter;
    /**
     * Set by both original-image toggles; when true, images skip Luban compression and are sent
     * from the re-encoded file.
     */
    private boolean isOriginalImage = false;
    /**
     * Every image followed by every video; the grid, the pager in all-media mode and all position
     * lookups index this list, so its order must not change while the screen is open.
     */
    private ArrayList<ImageModel> AllImageList = new ArrayList<>();
    private ArrayList<ImageModel> typeImageList = new ArrayList<>();
    private ArrayList<ImageModel> itemImageList = new ArrayList<>();
    /**
     * The checked items in AllImageList order, rebuilt before each preview; in mode 1 it is also
     * the list the pager shows.
     */
    private ArrayList<ImageModel> selecImageList = new ArrayList<>();
    private ArrayList<ImageModel> VideoImageList = new ArrayList<>();
    private ActivityImMediaBinding mBinding;
    /**
     * Gets one ChatMessage for each image that saveImage writes successfully; it is returned in
     * the result intent.
     */
    private ArrayList<ChatMessage> sendList = new ArrayList<>();
    /**
     * Maximum selection count from the "number" extra, default 9; a value of 1 switches sending to
     * the avatar path.
     */
    private int number = 9;
    /**
     * Returned as "mediaType" in the result and never changed here.
     */
    private String type = "image";
    /**
     * 0 when a grid tap opened the pager over AllImageList, 1 when the preview button opened it
     * over selecImageList; updateSelectImageState and onClick pick their list by it.
     */
    private int previewType = 0;
    /**
     * The item on the visible pager page, assigned only in updateSelectImageState; the select
     * toggle and the edit button act on it, so the pager must have been opened first.
     */
    private ImageModel currentImageModel;
    private static final int REQ_IMAGE_EDIT = 100;
    /**
     * Output path given to the editor and read back in onActivityResult.
     */
    private File mImageFile;
    /**
     * Receiver for outgoing chat messages; stays null when the "userInfo" extra is absent.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityImMediaBinding) getViewData(this, R.layout.activity_im_media);
        number = getIntent().getIntExtra("number", 9);
        if (number == 1) {
            mBinding.bottom.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("userInfo")){
            userInfo = (UserInfo)getIntent().getSerializableExtra("userInfo");
        }
        mBinding.topBar.imageSelectReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Images load first and videos are appended, so every video sits after every image in the
        // grid and the pager.
        AllImageList = Utils.getImages(this);
        AllImageList.addAll(Utils.getVideos(this));
        mBinding.gvMain.setLayoutManager(new GridLayoutManager(this, 4));
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.transparent);
        builder.size(UnitUtils.sp2px(this, 1.0F));
        mBinding.gvMain.addItemDecoration(new GridItemDecoration(builder));
        // Grid and pager share this one list instance, so a checked flag set on a model shows in
        // both.
        adapter = new ImMediaImageAdapter(this, AllImageList);
        if (number==1) {
            adapter.setMaxSum(number);
        }
        mBinding.gvMain.setAdapter(adapter);
        adapter.setEvents(this);
        adapter.setAdapterEvents(this);


        mediaPagerAdapter = new MediaPagerAdapter(this, AllImageList);
        mBinding.imagDetailsPager.pager.setAdapter(mediaPagerAdapter);
        mBinding.imagDetailsPager.pager.setOnPageChangeListener(this);
        mBinding.imagDetailsPager.pager.setOffscreenPageLimit(0);
        mediaPagerAdapter.setDetailsButton(mBinding.imagDetailsPager.detailsButton);


        // The strip under the pager starts from the adapter's selected list and is later refreshed
        // with selecImageList.
        selecteImageAdapter = new ImMediaSelecteImageAdapter(this, adapter.getSelectedData());
        selecteImageAdapter.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.imagDetailsPager.selectedList.setLayoutManager(linearLayoutManager);
        mBinding.imagDetailsPager.selectedList.setAdapter(selecteImageAdapter);

        // Both original-image toggles run the same logic and update both icons so they stay in
        // step; only isOriginalImage is read at send time.
        mBinding.originalImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOriginalImage) {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    isOriginalImage = true;
                } else {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    isOriginalImage = false;
                }
            }
        });
        mBinding.imagDetailsPager.originalImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOriginalImage) {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    isOriginalImage = true;
                } else {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    isOriginalImage = false;
                }
            }
        });
        // Switches the pager to checked items only (mode 1) and opens it at the first one;
        // updateSelectImageState is called directly because moving to the page already shown fires
        // no page callback.
        mBinding.preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.detailsLayout.setVisibility(View.VISIBLE);
                previewType = 1;
                if (AllImageList.size() > 0) {
                    selecImageList.clear();
                    for (ImageModel image : AllImageList) {
                        if (image.getIsChecked()) {
                            selecImageList.add(image);
                        }
                    }
                    selecteImageAdapter.refreshData(selecImageList);
                    mediaPagerAdapter.setMlist(selecImageList);
                    mBinding.imagDetailsPager.pager.setCurrentItem(0, false);
                    updateSelectImageState(0);
                }
            }
        });
        // Checks every selected item before sending. A video fails when its size reads zero, and
        // an image fails when FileUtils.getEffective rejects it or its size is zero. With one
        // selected item, the first failure shows a toast and stops. With several, the failing
        // 1-based positions are collected; for example, items 2 and 4 give "2,4,", which is shown
        // trimmed to "2,4", and nothing is sent.
        mBinding.carryOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ImageModel> selectedData = adapter.getSelectedData();

                String imagePathIsEffective = "";
                for (int i = 0; i < selectedData.size(); i++) {
                    if (selectedData.get(i).getType().equals("video")) {
                        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(selectedData.get(i).getPath(), FileSizeUtil.SIZETYPE_KB);
                        if (fileOrFilesSize == 0.0) {
                            if (selectedData.size() <= 1) {
                                ToastUtils.show("文件已经损坏请检查");
                                return;
                            } else {
                                imagePathIsEffective = imagePathIsEffective + (i + 1) + ",";
                            }
                        }
                    } else {
                        if (FileUtils.getEffective(selectedData.get(i).getPath()) && FileSizeUtil.getFileOrFilesSize(selectedData.get(i).getPath(), FileSizeUtil.SIZETYPE_KB) != 0.0) {
                        } else {
                            if (selectedData.size() <= 1) {
                                ToastUtils.show("文件已经损坏请检查");
                                return;
                            } else {
                                imagePathIsEffective = imagePathIsEffective + (i + 1) + ",";
                            }
                        }
                    }
                }
                if (!imagePathIsEffective.isEmpty()) {
                    ToastUtils.show("第" + imagePathIsEffective.substring(0, imagePathIsEffective.length() - 1) + "张图片/视频已经损坏请检查");
                    return;
                }
                // In the multi-item path sendChatMessage finishes on its own; this call also
                // closes the screen after the avatar path.
                sendChatMessage();
                finish();
            }
        });
        // Toggles the checked flag of the item on the current page and keeps adapter.sum in step.
        // Checking is refused with a toast once sum equals number; unchecking is always allowed.
        // The grid cell is refreshed at its index in AllImageList. In mode 0 selecImageList is
        // rebuilt, but in mode 1 it is left as is, so an unchecked item stays in the strip and the
        // pager until the next preview.
        mBinding.imagDetailsPager.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!currentImageModel.getIsChecked() && adapter.sum == number) {
                    ToastUtils.showShort(ImMediaActivity.this, "您最多只能选择" + (number) + "张图片/视频");
                    return;
                }
                if (currentImageModel.getIsChecked()) {
                    currentImageModel.setIsChecked(false);
                    mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_normal_gray);
                    adapter.sum--;
                } else {
                    mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_select_green);
                    currentImageModel.setIsChecked(true);
                    adapter.sum++;
                }
                adapter.notifyItemChanged(AllImageList.indexOf(currentImageModel), currentImageModel);
                if (previewType == 0) {
                    selecImageList.clear();
                    for (ImageModel image : AllImageList) {
                        if (image.getIsChecked()) {
                            selecImageList.add(image);
                        }
                    }
                }
                selecteImageAdapter.refreshData(selecImageList);
                updateSelectImageNumber(String.valueOf(adapter.sum));
            }
        });

        // Opens the image editor on the current page's file, with a fresh temp jpg named by
        // timestamp as its output; the result returns under REQ_IMAGE_EDIT.
        mBinding.imagDetailsPager.imageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageFile = com.baselibrary.utils.FileUtils.createTempFile("image_" + System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(ImMediaActivity.this, IMGEditActivity.class);
                intent.putExtra("IMAGE_URI", Uri.parse("file://" + currentImageModel.getPath()));
                intent.putExtra("IMAGE_SAVE_PATH", mImageFile.getPath());
                startActivityForResult(intent, REQ_IMAGE_EDIT);
            }
        });

        mBinding.imagDetailsPager.titlebar.setDrawablePadding(35);
        // Left closes the pager overlay and keeps the selection; right sends the adapter's
        // selection as the done button does, but without its damage check.
        mBinding.imagDetailsPager.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                mBinding.detailsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                sendChatMessage();
            }
        });
    }

    /**
     * Sends the grid adapter's selected items. In single-pick mode it posts the first item's path
     * under the avatar key, so it needs at least one selection; the done button is enabled only
     * when the count is above zero. Otherwise each item becomes a ChatMessage from
     * ImApplication.userInfo to userInfo, marked "proceed", posted either at once or after
     * compression. The result intent is then set and the activity finishes.
     */
    public void sendChatMessage() {
        if (number==1){
            List<ImageModel> selectedData = adapter.getSelectedData();
            if (selectedData.isEmpty()) {
                return;
            }
            UniteUpdateDataModel model=new UniteUpdateDataModel();
            model.setKey("设置头像");
            model.setValue(selectedData.get(0).getPath());
            EventBus.getDefault().post(model);
        }else {
            List<ImageModel> selectedData = adapter.getSelectedData();
            if (selectedData != null && selectedData.size() > 0) {
                for (int j = 0; j < selectedData.size(); j++) {
                    ImageModel imageModel = selectedData.get(j);
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
                    chatMessage.setReceiveMessagePersonnel(userInfo);
                    chatMessage.setSendMsgState("proceed");
                    File imageFile = null;
                    // Videos keep their original path. Images are re-encoded by saveImage, which
                    // also appends to sendList, and the original path is used when it returns
                    // null.
                    if (imageModel.getType().equals("video")) {
                        chatMessage.setContentType("video");
                    } else {
                        chatMessage.setContentType("pic");
                        imageFile = saveImage(imageModel);
                    }
                    chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    // The client id combines the value CommonUtil.getStringToDate gives for the
                    // formatted time with a random int from 0 to 999.
                    chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * (1000)));
                    chatMessage.setMsgState("proceed");
                    chatMessage.setProgress("true");
                    chatMessage.setPrompt("false");
                    // In original mode, and for videos, the message is posted at once with
                    // content, thumbnail and url all set to the file path. A .gif keeps its source
                    // path as the url, because the re-encoded file holds only one decoded bitmap.
                    if (isOriginalImage || imageModel.getType().equals("video")) {
                        chatMessage.setContent(imageFile != null ? imageFile.getPath() : imageModel.getPath());
                        chatMessage.setThumbnailUrl(imageFile != null ? imageFile.getPath() : imageModel.getPath());
                        if (!CommonUtil.isBlank(imageModel.getPath()) && imageModel.getPath().endsWith(".gif")) {
                            chatMessage.setUrl(imageModel.getPath());
                        } else {
                            chatMessage.setUrl(imageFile != null ? imageFile.getPath() : imageModel.getPath());
                        }
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        model.setKey("proceed");
                        model.setValue(model.toJson(chatMessage));
                        // postSticky keeps the last event of this type for subscribers that
                        // register later.
                        EventBus.getDefault().postSticky(model);
                    } else {
                        // Otherwise Luban compresses the file into
                        // com.baselibrary.utils.FileUtils.getPath() and leaves files of 100 KB or less
                        // uncompressed. The message is posted from onSuccess, or with the
                        // uncompressed file from onError; both run asynchronously, so it can
                        // arrive after this loop has ended and the activity has finished.
                        final String sourcePath = imageFile != null ? imageFile.getPath() : imageModel.getPath();
                        Luban.with(this).
                                load(sourcePath)
                                .ignoreBy(100)
                                .setTargetDir(com.baselibrary.utils.FileUtils.getPath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                chatMessage.setContent(file.getPath());
                                if (!CommonUtil.isBlank(imageModel.getPath()) && imageModel.getPath().endsWith(".gif")) {
                                    chatMessage.setUrl(imageModel.getPath());
                                } else {
                                    chatMessage.setUrl(file.getPath());
                                }
                                chatMessage.setThumbnailUrl(file.getPath());
                                UniteUpdateDataModel model = new UniteUpdateDataModel();
                                model.setKey("proceed");
                                model.setValue(model.toJson(chatMessage));
                                EventBus.getDefault().postSticky(model);
                            }

                            @Override
                            public void onError(Throwable e) {
                                onSuccess(new File(sourcePath));
                            }
                        }).launch();
                    }
                }
                // The result holds sendList wrapped as the single element of the "imageList" list,
                // together with the media type.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                ArrayList imageList = new ArrayList<>();
                imageList.add(sendList);
                bundle.putParcelableArrayList("imageList", imageList);
                bundle.putString("mediaType", type);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * The adapter's string is parsed as the new selection count in updateSelectImageNumber.
     */
    @Override
    public void Click(View convertView, String imagePath) {
        updateSelectImageNumber(imagePath);
    }

    /**
     * A grid tap opens the pager over all media (mode 0) at that item's index. selecImageList is
     * rebuilt so the strip shows the current selection, and state is set directly in case the page
     * does not change.
     */
    @Override
    public void Click(Object object) {
        previewType = 0;
        if (object instanceof ImageModel) {
            mBinding.detailsLayout.setVisibility(View.VISIBLE);
            ImageModel imageModel = (ImageModel) object;
            mediaPagerAdapter.setMlist(AllImageList);
            mBinding.imagDetailsPager.pager.setCurrentItem(AllImageList.indexOf(imageModel), false);
            selecImageList.clear();
            for (ImageModel image : AllImageList) {
                if (image.getIsChecked()) {
                    selecImageList.add(image);
                }
            }
            selecteImageAdapter.refreshData(selecImageList);
            updateSelectImageState(AllImageList.indexOf(imageModel));
        }
    }

    /**
     * Back first closes the pager overlay when it is open and leaves the screen only when it is
     * hidden; repeats from a held key go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { //重写返回键
            if (mBinding.detailsLayout.getVisibility() == View.GONE) {
                return super.onKeyDown(keyCode, event);
            } else {
                mBinding.detailsLayout.setVisibility(View.GONE);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Decodes the image at reduced size, rotates it upright, writes it as a jpg attachment for the
     * current user and records a ChatMessage in sendList. The first decode, with
     * inJustDecodeBounds, only fills in dimensions; calculateInSampleSize compares them with
     * 1080x1920 to pick the downsampling factor, and the second decode loads the pixels. It
     * returns null for a blank path, on any exception, or when the file does not exist afterwards.
     */
    private File saveImage(ImageModel imageModel) {
        String imagePath = imageModel.getPath();
        if (!CommonUtil.isBlank(imagePath)) {
            try {
                // The degree read here rotates the decoded bitmap and decides below whether width
                // and height swap.
                int degree = PhotoBitmapUtils.readPictureDegree(imagePath);
                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                newOpts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, newOpts);

                int w_scale = 1080;
                int h_scale = 1920;
                int inSampleSize = BitmapUtils.calculateInSampleSize(newOpts, w_scale, h_scale);
                newOpts.inSampleSize = inSampleSize;
                newOpts.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, newOpts);
                bitmap = PhotoBitmapUtils.rotaingImageView(degree, bitmap);
                String fileName = System.currentTimeMillis() + "_image.jpg";
                //创建文件
                File imageFile = FileUtils.createAttachmentFile(getUserInfo().id, fileName);
                //压缩图片并保存到本地
                FileUtils.compressBmpToFile(bitmap, imageFile, 200);
                if (imageFile.exists()) {
                    ChatMessage mediaCe = new ChatMessage();
                    mediaCe.setContent(imageFile.getName());
                    mediaCe.setUrl(imageFile.getPath());
                    mediaCe.setThumbnailUrl(imageFile.getPath());
                    mediaCe.setContentType("pic");


                    JSONObject object = new JSONObject();
                    // A 90 or 270 degree turn puts the image on its side, so the stored sizes
                    // swap; a 4000x3000 model rotated 90 gives width 3000 and height 4000.
                    if (degree == 90 || degree == 270) {
                        object.put("width", imageModel.getHeight());
                        object.put("height", imageModel.getWidth());
                    } else {
                        object.put("width", imageModel.getWidth());
                        object.put("height", imageModel.getHeight());
                    }
                    sendList.add(mediaCe);
                    return imageFile;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Parses the string as a count and updates the done button, the preview button and the pager's
     * right title. At zero or below, both buttons are disabled with plain labels. Otherwise, with
     * a count of 3 and number 9, done reads "完成(3/9)", preview reads "预览(3)", and the pager title
     * matches done. A non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    private void updateSelectImageNumber(String path) {
        if (Integer.valueOf(path) <= 0) {
            mBinding.carryOut.setTextColor(Color.parseColor("#B1F3D0"));
            mBinding.carryOut.setEnabled(false);
            mBinding.carryOut.setText("完成");
            mBinding.preview.setText("预览");
            mBinding.preview.setEnabled(false);
            mBinding.preview.setTextColor(getResources().getColor(R.color.title_color_normal));
            mBinding.imagDetailsPager.titlebar.setRightTitle("发送");
        } else {
            mBinding.carryOut.setTextColor(Color.parseColor("#61C36C"));
            mBinding.carryOut.setEnabled(true);
            mBinding.carryOut.setText("完成(" + Integer.valueOf(path) + "/" + number + ")");
            mBinding.preview.setText("预览(" + Integer.valueOf(path) + ")");
            mBinding.preview.setEnabled(true);
            mBinding.preview.setTextColor(getResources().getColor(R.color.title_color_select));
            mBinding.imagDetailsPager.titlebar.setRightTitle("完成(" + Integer.valueOf(path) + "/" + number + ")");
        }

    }

    /**
     * Makes the item at position, in the list chosen by previewType, current and sets the select
     * icon from its checked flag. It moves the single isCurrent mark on the strip to that item and
     * scrolls the strip there when the item is checked. The left title is 1-based, so position 4
     * of 20 reads "5/20". position must be valid for the chosen list.
     */
    private void updateSelectImageState(int position) {
        currentImageModel = previewType == 0 ? AllImageList.get(position) : selecImageList.get(position);
        if (currentImageModel.getIsChecked()) {
            mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_select_green);
        } else {
            mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_normal_gray);
        }

        for (ImageModel imageModel : selecImageList) {
            if (imageModel.isCurrent) {
                imageModel.isCurrent = false;
            }
        }
        if (selecImageList.indexOf(currentImageModel) != -1) {
            selecImageList.get(selecImageList.indexOf(currentImageModel)).isCurrent = true;
            selecteImageAdapter.notifyDataSetChanged();
            mBinding.imagDetailsPager.selectedList.smoothScrollToPosition(selecImageList.indexOf(currentImageModel));
        } else {
            selecteImageAdapter.notifyDataSetChanged();
        }
        mBinding.imagDetailsPager.titlebar.setLeftTitle((position + 1) + "/" + (previewType == 0 ? AllImageList.size() : selecImageList.size()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps currentImageModel on the visible page as the user swipes.
     */
    @Override
    public void onPageSelected(int position) {
        updateSelectImageState(position);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * After a successful edit the current item's path points to the edited file, so the pager,
     * strip and grid reload it and a later send uses it; a cancelled edit leaves the path
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_IMAGE_EDIT) {
                currentImageModel.setPath(mImageFile.getPath());
                mediaPagerAdapter.notifyDataSetChanged();
                selecteImageAdapter.notifyDataSetChanged();
                adapter.notifyItemChanged(AllImageList.indexOf(currentImageModel),currentImageModel);
            }
        }
    }

    /**
     * A strip tap first sets state from the tapped model's position in the list previewType
     * chooses, then moves the pager to the tapped model, looked up
     * in AllImageList in mode 0 or in selecImageList in mode 1.
     */
    @Override
    public void onClick(Object view, int index) {
        updateSelectImageState(previewType == 0 && view instanceof ImageModel ? AllImageList.indexOf(view) : index);
        if (view instanceof ImageModel) {
            ImageModel imageModel = (ImageModel)view;
            if (previewType==0){
                mBinding.imagDetailsPager.pager.setCurrentItem(AllImageList.indexOf(imageModel), false);
            }else {
                mBinding.imagDetailsPager.pager.setCurrentItem(selecImageList.indexOf(imageModel), false);
            }
        }
    }

    @Override
    public void onLongClick(Object view, int index) {

    }
}
