/*
 * Shows a wallet web page inside an ExternalActivity and connects it to native screens and WeChat
 * login. startWebModule chooses the page to open: a downloaded widget waiting to be installed is
 * copied into the widget folder first, otherwise a local widget copy or the bundled asset page is
 * used. It passes the user token, server URL, money and id as extras; onCreate stores them and
 * onPageFinished sends them to the page. Page requests reach onHtml5AccessRequest, which starts
 * WeChat auth, opens the pay-password screen, or downloads and unzips a hot update and records its
 * folder for the next startWebModule call. Results go back to the page as events sent from
 * short-lived threads: the openid after a local broadcast, the entered pay number after
 * onActivityResult, and the update status after unzipping.
 */
package com.veltera.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.WebFileUtils;
import com.misarex.asynchttp.APIUrls;
import com.veltera.baseim.manager.DBManager;
import com.baselibrary.utils.LogUtil;
import com.veltera.im.brag.wxapi.WXManager;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletModule extends ExternalActivity {

    private final static String TAG = "WalletModule";
    private String token;
    private String serverUrl;
    private String money;
    private String id;
    /**
     * Holds URLs while their download runs; DownloadWidget adds one at the start of run and
     * removes it at the end, and the synchronized wrapper is used because each download runs on
     * its own thread.
     */
    private List<String> downloadTask = Collections.synchronizedList(new ArrayList<String>());

    public static void startWebModule(Context mContext, String url, String id) {
        Intent intent = new Intent(mContext, WalletModule.class);

        // A pending download counts only when its stored folder is non-blank and contains
        // index.html; otherwise the local copy is preferred over the bundled asset.
        if (CommonUtil.isBlank(SharedPreferencesUtils.getInstance().getDownloadWidget()) ||
                !WebFileUtils.fileIsExists(SharedPreferencesUtils.getInstance().getDownloadWidget() + "index.html")) {
            if (WebFileUtils.fileIsExists(WebFileUtils.getWidgetPath() + "widget" + url)) {
                intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "widget" + url);
            } else {
                intent.putExtra("startUrl", "file:///android_asset/widget" + url);
            }
        } else {
            // Installs the pending update once: it is copied over <widgetPath>widget, then the
            // download folder is cleared and the preference reset to empty, so later launches take
            // the first branch.
            String resultPath = WebFileUtils.makeRootDirectory(WebFileUtils.getWidgetPath() + "widget").getAbsolutePath();
            WebFileUtils.copyFolder(SharedPreferencesUtils.getInstance().getDownloadWidget(), resultPath);
            WebFileUtils.clearDownloadWidgetFile(SharedPreferencesUtils.getInstance().getDownloadWidget());
            SharedPreferencesUtils.getInstance().setDownloadWidget("");
            intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "widget" + url);
        }
        LogUtil.i(TAG, "startWebModule: " + intent.getStringExtra("startUrl"));
        // Token and money are read from the stored user info at launch, so the page gets the
        // values as they are when the activity opens.
        intent.putExtra("token", DBManager.getUserInfo().getToken());
        intent.putExtra("serverUrl", APIUrls.SERVICE_URL);
        intent.putExtra("money", DBManager.getUserInfo().getMoney());
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With no intent the activity finishes and the fields stay null, but the receiver below is
        // still registered and is released in onDestroy.
        if (intent != null) {
            token = intent.getStringExtra("token");
            serverUrl = intent.getStringExtra("serverUrl");
            money = intent.getStringExtra("money");
            id = intent.getStringExtra("id");
        } else {
            finish();
        }

        // Listens for the local broadcast posted after WeChat auth; it must be unregistered in
        // onDestroy.
        wxReceiver = new WechatReceiver();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(wxReceiver, new IntentFilter("third_wechat_get_token_success"));
    }


    @Override
    protected void onPageFinished(WebViewProvider provider, String url) {
        // Runs off the callback thread so the 100 ms wait does not block it; nothing is sent when
        // the token is blank, and "newsInfo" is sent in addition, with the same extra, only when
        // id is non-blank.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //稍作延时后再向 html5 发送事件
                    Thread.sleep(100);
                    JSONObject extra = new JSONObject();
                    try {
                        if (!com.baselibrary.utils.CommonUtil.isBlank(token)) {
                            extra.put("token", token);
                            extra.put("serverUrl", serverUrl);
                            extra.put("money", money);
                            extra.put("id", id);
                            sendEventToHtml5("mywallet", extra);
                            LogUtil.e(TAG, "run: extra " + extra.toString());
                            if (!com.baselibrary.utils.CommonUtil.isBlank(id)) {
                                sendEventToHtml5("newsInfo", extra);
                                LogUtil.e(TAG, "run: newsInfo " + extra.toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider provider, UZModuleContext moduleContext) {
        // The "name" field picks the action; true is returned for every name, including names that
        // match no branch.
        String stringExtra = moduleContext.optString("name");
        LogUtil.e(TAG, "onHtml5AccessRequest: " + "name " + stringExtra);
        if ("openWeixin".equals(stringExtra)) {
            //微信授权
            WXManager.startAuth(getApplicationContext());
        } else if ("CallKeyboard".equals(stringExtra)) {
            //支付数字键盘
            Intent intent = new Intent(this, PayPassWordManagerActivity.class);
            // Type 0 is started with request code 100 so the entered number comes back through
            // onActivityResult; the type 1 branch below starts the same screen without waiting for
            // a result.
            JSONObject jsonObject = moduleContext.optJSONObject("extra");
            String title = jsonObject.optString("title");
            String info = jsonObject.optString("info");
            intent.putExtra("type", 0);
            intent.putExtra("title", title);
            intent.putExtra("info", info);
            startActivityForResult(intent, 100);
        } else if ("ChangePassWordNumb".equals(stringExtra)) {
            //修改支付密码
            Intent intent = new Intent(this, PayPassWordManagerActivity.class);
            JSONObject jsonObject = moduleContext.optJSONObject("extra");
            String title = jsonObject.optString("title");
            String info = jsonObject.optString("info");
            intent.putExtra("type", 1);
            intent.putExtra("title", title);
            intent.putExtra("info", info);
            startActivity(intent);

        } else if (stringExtra.equals("hotUpdate")) {
            JSONObject jsonObject = moduleContext.optJSONObject("extra");
            String url = jsonObject.optString("url");
            // The download and unzip run on their own thread, so this returns at once and the page
            // learns the result only through the "hotUpdateListener" event.
            new Thread(new DownloadWidget(url)).start();
        }
        return true;
    }

    /**
     * 解压h5 zip文件
     *
     * @param widgetFile     h5 zip文件名字
     * @param destinationDir 解压到的目录
     * @return 成功返回true
     * @throws IOException
     */
    public boolean unWidgetZip(String widgetFile, String destinationDir) throws IOException {
        // The archive path is destinationDir and widgetFile joined with no separator, so
        // destinationDir must end with one; the caller passes getWidgetPath().
        String h5widgetFileName = null;
        // 如果指定目录不存在，则创建之
        File destDir = new File(destinationDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        LogUtil.i(TAG, "unWidgetZip: widgetFile " + destinationDir + widgetFile);
        FileInputStream fis = new FileInputStream(destinationDir + widgetFile);
        ZipInputStream zis = new ZipInputStream(fis);
        try {
        ZipEntry ze = null;
        ze = zis.getNextEntry(); // 读取第一个zip entry
        // A single 1 MiB buffer is reused for every entry.
        byte[] buf = new byte[1024 * 1024];
        int readLen = 0;
        while (ze != null) {
            if (!ze.isDirectory()) { // 不为目录，解压之
                // Every entry path is checked by resolveEntry before anything is written; parent
                // folders come only from directory entries, so the archive must list a folder
                // before its files.
                File h5file = resolveEntry(destDir, destinationDir + File.separator + ze.getName(), ze.getName());
                h5file.createNewFile();
                FileOutputStream fos = new FileOutputStream(h5file);
                try {
                // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                // copies exactly one entry.
                while ((readLen = zis.read(buf)) > 0) {
                    fos.write(buf, 0, readLen);
                }
                } finally {
                    fos.close();
                }

            } else { // 为目录，则在目标目录中创建相应的目录
                String fileName = ze.getName();
                // The text before the first "/" is taken as the widget folder, and the last
                // directory entry seen sets it; for example, "app/css/" gives "app".
                h5widgetFileName = fileName.substring(0, fileName.indexOf("/"));
                LogUtil.i(TAG, "unWidgetZip: h5widgetFileName " + h5widgetFileName);
                File raw = resolveEntry(destDir, destinationDir + File.separator + ze.getName(), ze.getName());
                raw.mkdir();
            }
            ze = zis.getNextEntry();

        }
        // Success is reported and the folder stored only after all entries are extracted; an
        // IOException skips both and goes to the caller, and the finally block still closes the
        // zip stream and the file stream it wraps.
        hotUpdateListener(true);
        // The stored value, for example <widgetPath>app/, is what startWebModule checks for
        // index.html and installs on its next call.
        SharedPreferencesUtils.getInstance().setDownloadWidget(WebFileUtils.getWidgetPath() + h5widgetFileName + File.separator);
        } finally {
            zis.close();
        }
        return true;
    }

    /**
     * Canonical paths resolve ".." and links, so an entry such as "../x" that leaves destDir
     * throws. The added separator stops a sibling such as "/d/widget2" from matching the base
     * "/d/widget", and a path equal to the base is allowed.
     */
    private static File resolveEntry(File destDir, String entryPath, String entryName) throws IOException {
        File entryFile = new File(entryPath);
        String basePath = destDir.getCanonicalPath();
        String targetPath = entryFile.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target dir: " + entryName);
        }
        return entryFile;
    }

    /**
     * Sent on a new thread like the other events; the only caller in this class passes true.
     */
    private void hotUpdateListener(final boolean status) {
        LogUtil.i(TAG, "hotUpdateListener: status " + status);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extra = new JSONObject();
                    extra.put("status", status);
                    sendEventToHtml5("hotUpdateListener", extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Downloads a hot-update zip to "widget.zip" and then unpacks it under getWidgetPath().
     */
    private class DownloadWidget implements Runnable {
        private String url = "";

        public DownloadWidget(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            LogUtil.i(TAG, "downloading " + url);
            downloadTask.add(url);
            InputStream is = null;
            OutputStream os = null;
            try {
                File file = WebFileUtils.createWidgetFile("widget.zip");
                HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();
                conn.setRequestMethod("GET");
                // The connection waits 15 s to connect and 30 s per read; any failure, including
                // an HTTP error from getInputStream or a rejected zip entry, is only logged and no
                // status event reaches the page.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                is = conn.getInputStream();
                os = new FileOutputStream(file);
                int len = 0;
                byte buf[] = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
                // The file is unpacked before the finally block closes the streams.
                unWidgetZip("widget.zip", WebFileUtils.getWidgetPath());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (os != null)
                        os.close();
                    if (is != null)
                        is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Removed after cleanup, whether the download succeeded or failed.
            downloadTask.remove(url);
        }
    }

    /**
     * Sends the openid, read from WXManager when the broadcast arrives, to the page as
     * "weixinOpenid".
     */
    private void sendWeixinOpenidToHtml5(final String openid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject extra = new JSONObject();
                try {
                    extra.put("openid", openid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendEventToHtml5("weixinOpenid", extra);

            }
        }).start();
    }

    private class WechatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                LogUtil.e(TAG, "onReceive: action " + action);
                // Only this action is registered in onCreate, so this check matches every
                // broadcast the receiver gets.
                if (action.equals("third_wechat_get_token_success")) {
                    sendWeixinOpenidToHtml5(WXManager.getOpenid());
                }
            }
        }
    }

    /**
     * Sends the digits entered on the pay-password screen to the page as "PayNumber".
     */
    private void sendPayNumberToHtml5(final String number) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject extra = new JSONObject();
                try {
                    extra.put("number", number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendEventToHtml5("PayNumber", extra);

            }
        }).start();
    }

    /**
     * Set in onCreate and released in onDestroy.
     */
    private WechatReceiver wxReceiver = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the keyboard request (code 100) with RESULT_OK forwards the number; cancelled or
        // other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            sendPayNumberToHtml5(data.getStringExtra("number"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers the case where onCreate did not reach the registration.
        if (wxReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(wxReceiver);
        }
    }

}
