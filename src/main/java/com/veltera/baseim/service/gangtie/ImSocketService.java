/*
 * The chat connection. It keeps a TCP socket to the chat server (host and port from WebUserInfo),
 * logs in with the cached user's id and token, sends a ping every HEART_BEAT_RATE ms and reconnects
 * 3 s after any failure. It sends the messages that the sticky events send_chatmessage, send_notice,
 * ImSocketService_Seng, proceed (after uploading the local file), send_red_hongbao (after creating
 * the packet on the server) and recall_chatmessage carry, and posts back send_chatmessage_success
 * (with the server id) or send_chatmessage_fail, CHAT_NEW_MESSAGE for an incoming message,
 * recall_chatmessage_success, and MainMessage SOCKET_USER_LOGOUT when the account logs in
 * elsewhere.
 *
 * Frames (4-byte length + UTF-8 JSON, see ContentUtils): {"type":"login","uid","token"},
 * {"type":"ping"}, {"type":"msg","msg":ChatMessage}, {"type":"recall","serveId"} out;
 * {"type":"login","success"}, {"type":"pong"}, {"type":"ack","success","clientId","serveId"},
 * {"type":"msg","msg"}, {"type":"recall","success","msg"}, {"type":"kick"} in.
 */
package com.veltera.baseim.service.gangtie;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.baselibrary.WebUserInfo;
import com.misarex.asynchttp.APIUrls;
import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.baseim.utils.ContentUtils;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.application.ImApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Work runs on three kinds of thread: the ImSocket reader loop, one heartbeat thread per
 * connection, and the single worker for events. The service monitor guards socket, dos, loggedIn
 * and outbox across them.
 */
public class ImSocketService extends Service {

    private static final String TAG = "ImSocketService";

    /**
     * Interval in ms between pings; the first ping goes out one interval after connecting, and
     * only once logged in.
     */
    private static final long HEART_BEAT_RATE = 10000L;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Volatile because onStartCommand, onDestroy and kicked() change it from different threads
     * while the reader and heartbeat loops poll it.
     */
    private volatile boolean running;
    private Thread thread;
    private Socket socket;
    private DataOutputStream dos;
    /**
     * Set by a successful login frame and cleared by closeSocket; until it is true, write() parks
     * frames in outbox instead of writing them.
     */
    private boolean loggedIn;
    /** Frames written once the login is confirmed. */
    private final List<JSONObject> outbox = new ArrayList<>();
    /** Sent messages waiting for their ack, by clientId. */
    private final Map<String, ChatMessage> waiting = new ConcurrentHashMap<>();
    /** clientIds of ImSocketService_Seng messages, which are not kept locally. */
    private final Set<String> unsaved = ConcurrentHashMap.newKeySet();
    /** Runs the events' socket and upload work in the order they were posted. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * 启动 IM 服务
     */
    public static void startImService(Context context) {
        context.startService(new Intent(context, ImSocketService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Because onEvent is declared sticky, registering here also delivers the latest
        // UniteUpdateDataModel that was posted sticky before the service started.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new reader thread is made only when none is alive, e.g. on first start or after a kick
        // or a missing user ended the loop; running is set again so the new loop runs.
        if (thread == null || !thread.isAlive()) {
            running = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    connectLoop();
                }
            }, "ImSocket");
            thread.start();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        EventBus.getDefault().unregister(this);
        // Closing runs on a separate thread because closeSocket takes the service lock, which a
        // worker or heartbeat thread can hold during a blocking socket write.
        new Thread(new Runnable() {
            @Override
            public void run() {
                closeSocket();
            }
        }).start();
        worker.shutdown();
    }

    private void connectLoop() {
        while (running) {
            // The user is re-read on each attempt, so a change of account between attempts is
            // picked up on the next connect.
            UserInfo user = BaseApplication.getUserInfo();
            // With no logged-in user id there is nothing to log in as, so the service stops itself
            // and the loop ends without retrying.
            if (CommonUtil.isBlank(user.getId())) {
                stopSelf();
                return;
            }
            WebUserInfo web = BaseApplication.getInstance().getWebUserInfo();
            Socket s = new Socket();
            try {
                // The connect times out after 5 s; a non-numeric chat port throws
                // NumberFormatException, which the catch below treats like any failed connection.
                s.connect(new InetSocketAddress(web.getHOST(), Integer.parseInt(web.getChatPort())), 5000);
                // Publishing socket and dos and sending the login under the lock means no write()
                // or ping can use a half-set connection; loggedIn stays false, so frames keep
                // going to the outbox until the server confirms.
                synchronized (this) {
                    socket = s;
                    dos = new DataOutputStream(s.getOutputStream());
                    JSONObject login = new JSONObject();
                    login.put("type", "login");
                    login.put("uid", user.getId());
                    login.put("token", user.getToken());
                    dos.write(ContentUtils.frame(login));
                }
                // The heartbeat thread is tied to this socket and ends itself once a later
                // connection replaces it.
                startHeartBeat(s);
                DataInputStream dis = new DataInputStream(s.getInputStream());
                while (running) {
                    // Each frame is a 4-byte big-endian length followed by that many bytes.
                    // readInt and readFully block until both are complete, and EOF on a closed
                    // socket throws, which ends this connection.
                    int length = dis.readInt();
                    byte[] body = new byte[length];
                    dis.readFully(body);
                    receive(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "connect: " + e.getMessage());
            }
            // After any failure or stop, the socket is closed and every message still waiting for
            // an ack is reported failed, so senders see a failure instead of a message that stays
            // pending.
            closeSocket();
            failAll();
            // After kicked() or onDestroy, running is false, so the loop exits at once without the
            // 3 s wait.
            if (running) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void startHeartBeat(final Socket s) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        Thread.sleep(HEART_BEAT_RATE);
                        JSONObject ping = new JSONObject();
                        ping.put("type", "ping");
                        synchronized (ImSocketService.this) {
                            // The thread belongs to socket s; once closeSocket nulls the field or
                            // a reconnect installs a new socket it returns, so only the current
                            // connection's thread writes pings.
                            if (socket != s) {
                                return;
                            }
                            if (loggedIn) {
                                dos.write(ContentUtils.frame(ping));
                            }
                        }
                    } catch (Exception e) {
                        // Any write error or interrupt ends only the heartbeat; reconnecting is
                        // left to the reader loop.
                        return;
                    }
                }
            }
        }, "ImSocketHeartBeat").start();
    }

    private synchronized void closeSocket() {
        // Clearing loggedIn first makes frames written from now on wait in outbox for the next
        // login.
        loggedIn = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        socket = null;
        dos = null;
    }

    /**
     * Writes a frame at once when logged in, keeps it for after the login otherwise.
     */
    private synchronized void write(JSONObject frame) throws IOException {
        // dos is null between connections, so frames sent then are held too; held frames are
        // either flushed in order on the next successful login or dropped by failAll.
        if (!loggedIn || dos == null) {
            outbox.add(frame);
            return;
        }
        dos.write(ContentUtils.frame(frame));
    }

    private void receive(JSONObject frame) throws IOException {
        String type = frame.optString("type");
        LogUtil.d(TAG, "receive: " + frame);
        switch (type) {
            case "login":
                // The outbox is flushed in posting order under the lock, so nothing written
                // concurrently can jump ahead of queued frames.
                if (frame.optBoolean("success")) {
                    synchronized (this) {
                        loggedIn = true;
                        for (JSONObject f : outbox) {
                            dos.write(ContentUtils.frame(f));
                        }
                        outbox.clear();
                    }
                } else {
                    // A refused login is handled like a kick: the loop stops, the app is told to
                    // log out, and there is no retry.
                    kicked();
                }
                break;
            case "ack":
                // Removing first makes each clientId's ack count once; an ack for an unknown or
                // already failed clientId is ignored.
                ChatMessage sent = waiting.remove(frame.optString("clientId"));
                if (sent == null) {
                    break;
                }
                if (frame.optBoolean("success")) {
                    sent.setServeId(frame.optString("serveId"));
                    sent.setSendMsgState("send_chatmessage_success");
                    // unsaved.remove is true only for ImSocketService_Seng messages, which finish
                    // silently; all other messages report their serveId to the UI.
                    if (!unsaved.remove(sent.getClientId())) {
                        post("send_chatmessage_success", sent);
                    }
                } else {
                    // The message is put back only so that fail() finds it, removes it again and
                    // posts the failure.
                    waiting.put(sent.getClientId(), sent);
                    fail(sent.getClientId());
                    toast(frame.optString("msg"));
                }
                break;
            case "msg":
                ChatMessage msg = toMessage(frame.optJSONObject("msg"));
                // 入群审核通知只给群主
                try {
                    // An extra that is not JSON throws here, and the message is handled as a
                    // normal one. For a type "16" notice whose inner extra has GMid "5", the
                    // message is kept only when the current user's id is "5".
                    JSONObject extra = new JSONObject(msg.getExtra());
                    if (extra.optString("type").equals("16")
                            && !new JSONObject(extra.optString("extra")).optString("GMid").equals(msg.getMaster())) {
                        break;
                    }
                } catch (JSONException e) {
                    // not a notice
                }
                // Incoming messages are stored as unread before the UI is told, so a screen
                // reacting to CHAT_NEW_MESSAGE finds them saved.
                msg.setMsgState("unread");
                IMChatManager.getInstance(this).save(msg);
                post("CHAT_NEW_MESSAGE", msg);
                break;
            case "recall":
                if (!frame.optBoolean("success")) {
                    toast(frame.optString("msg"));
                    break;
                }
                ChatMessage recalled = toMessage(frame.optJSONObject("msg"));
                // A recall by the current user (fromuser equals master) reads "你撤回了一条消息";
                // otherwise the sender's nickname, or fromusernick when that is blank, is quoted
                // in the notice.
                String title = recalled.getFromuser().equals(recalled.getMaster()) ? "你撤回了一条消息"
                        : "\"" + (CommonUtil.isBlank(recalled.getNickname()) ? recalled.getFromusernick() : recalled.getNickname()) + "\"撤回了一条消息";
                try {
                    JSONObject inner = new JSONObject();
                    inner.put("title", title);
                    JSONObject extra = new JSONObject();
                    // The recalled message is rewritten as a type-9 notice whose inner extra holds
                    // only the title, and its urls are emptied, so the saved copy no longer
                    // carries the original text or media.
                    extra.put("type", 9);
                    extra.put("extra", inner.toString());
                    recalled.setExtra(extra.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recalled.setContentType("notice");
                recalled.setContent(title);
                recalled.setUrl("");
                recalled.setThumbnailUrl("");
                recalled.setMsgState("read");
                IMChatManager.getInstance(this).save(recalled);
                post("recall_chatmessage_success", recalled);
                break;
            case "kick":
                kicked();
                break;
        }
    }

    /**
     * The account logged in elsewhere (or its token ended): stop and let ImApplication log out.
     */
    private void kicked() {
        // Clearing running stops both loops; the reader finishes the current frame, closes the
        // socket and reports pending messages failed.
        running = false;
        MainMessage mainMessage = new MainMessage();
        mainMessage.setKey("SOCKET_USER_LOGOUT");
        // Sticky, so a screen that subscribes later still receives the logout.
        EventBus.getDefault().postSticky(mainMessage);
    }

    private ChatMessage toMessage(JSONObject json) {
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setValue(json.toString());
        ChatMessage msg = model.Json_Model(ChatMessage.class);
        // Every message parsed from the server gets the current user's id as master, which the
        // group-notice check and the recall title compare against.
        msg.setMaster(BaseApplication.getUserInfo().getId());
        return msg;
    }

    private void post(String key, ChatMessage msg) {
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey(key);
        model.setValue(model.toJson(msg));
        // Sticky events also reach this service's own onEvent, so posting send_chatmessage here
        // queues a send on the worker after the current task.
        EventBus.getDefault().postSticky(model);
    }

    private void fail(String clientId) {
        ChatMessage msg = waiting.remove(clientId);
        // Both sets drop the clientId; only messages that report get send_chatmessage_fail.
        if (msg != null && !unsaved.remove(clientId)) {
            msg.setSendMsgState("send_chatmessage_fail");
            post("send_chatmessage_fail", msg);
        }
    }

    private synchronized void failAll() {
        outbox.clear();
        for (String clientId : new ArrayList<>(waiting.keySet())) {
            fail(clientId);
        }
    }

    private void toast(final String text) {
        if (CommonUtil.isBlank(text)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(getApplicationContext(), text);
            }
        });
    }

    /**
     * Takes each event as it is posted (a poster may re-key the same object right after) and does
     * its work on the service's own thread; a video goes to the DownLoadManager on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(final UniteUpdateDataModel model) {
        final String key = model.getKey();
        // The single-threaded worker keeps events in posting order, so an upload for one message
        // finishes before the next event is handled.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                handle(key, model);
            }
        });
    }

    private void handle(String key, UniteUpdateDataModel model) {
        // Any other key, including the success and fail events this service posts itself, falls
        // through and is ignored.
        switch (key) {
            case "send_chatmessage":
            case "send_notice":
                send(model.Json_Model(ChatMessage.class), true);
                break;
            case "ImSocketService_Seng":
                send(model.Json_Model(ChatMessage.class), false);
                break;
            case "proceed":
                ChatMessage media = model.Json_Model(ChatMessage.class);
                // Videos leave this path: the upload/download manager takes them on the main
                // thread, and no result is posted from here.
                if (media.getContentType().equals("video")) {
                    // 视频经压缩、上传后由 DownLoader 以 send_chatmessage 发出
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ImApplication.getUploadDownloadManager().addTask(media);
                        }
                    });
                } else if (upload(media)) {
                    // After a successful upload the message, now holding remote urls, is re-posted
                    // as send_chatmessage and sent by a later worker task.
                    post("send_chatmessage", media);
                } else {
                    media.setSendMsgState("send_chatmessage_fail");
                    post("send_chatmessage_fail", media);
                }
                break;
            case "send_red_hongbao":
                sendRed(model.Json_Model(ChatMessage.class));
                break;
            case "recall_chatmessage":
                try {
                    JSONObject recall = new JSONObject();
                    recall.put("type", "recall");
                    recall.put("serveId", model.Json_Model(ChatMessage.class).getServeId());
                    write(recall);
                } catch (Exception e) {
                    toast("撤回失败");
                }
                break;
        }
    }

    /**
     * Sends a message; a local file in url is uploaded first. The reply comes as send_chatmessage_success
     * or send_chatmessage_fail unless report is false.
     */
    private void send(ChatMessage msg, boolean report) {
        // Marked before anything else so that fail() and the ack stay silent for this clientId,
        // even when the upload fails.
        if (!report) {
            unsaved.add(msg.getClientId());
        }
        try {
            // upload() returns true when there is no local file; a failed upload is reported
            // through the same waiting-then-fail route as a send error.
            if (!upload(msg)) {
                waiting.put(msg.getClientId(), msg);
                fail(msg.getClientId());
                return;
            }
            JSONObject frame = new JSONObject();
            frame.put("type", "msg");
            // The message is serialized with Gson and parsed again so that it nests as a JSON
            // object, not as a string.
            frame.put("msg", new JSONObject(new UniteUpdateDataModel().toJson(msg)));
            // waiting is filled before the frame can go out, so an ack read on the reader thread
            // always finds the message; the lock keeps failAll from running between the two steps.
            synchronized (this) {
                waiting.put(msg.getClientId(), msg);
                write(frame);
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "send: " + e.getMessage());
            waiting.put(msg.getClientId(), msg);
            fail(msg.getClientId());
        }
    }

    /**
     * Uploads the local file a message names to the storage server and puts the remote url in its
     * place; true when there is nothing to upload or the upload worked.
     */
    private boolean upload(ChatMessage msg) {
        String url = msg.getUrl();
        // There is nothing to upload when url is blank, already starts with "http", or names no
        // existing file; the message then goes out unchanged.
        if (CommonUtil.isBlank(url) || url.startsWith("http") || !new File(url).exists()) {
            return true;
        }
        File file = new File(url);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = client.newCall(new Request.Builder().url(APIUrls.URL_UPLOAD_FILES).post(body).build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            JSONObject gif = json.optJSONObject("ok");
            // The server's "ok" is either an object holding the url under "gif" or the url itself
            // as a string; a missing or blank result counts as failure.
            String remote = gif != null ? gif.optString("gif") : json.optString("ok");
            if (CommonUtil.isBlank(remote)) {
                return false;
            }
            // The thumbnail follows the new url only when it pointed at the same local file or was
            // blank; a separate thumbnail is left as it is.
            if (url.equals(msg.getThumbnailUrl()) || CommonUtil.isBlank(msg.getThumbnailUrl())) {
                msg.setThumbnailUrl(remote);
            }
            msg.setUrl(remote);
            return true;
        } catch (Exception e) {
            LogUtil.d(TAG, "upload: " + e.getMessage());
            return false;
        }
    }

    /**
     * Creates the red packet on the server (it checks the pay password and takes the money), then
     * sends the red message with the packet's real id in its extra, both flat and nested under
     * "extra" as the details screen reads it.
     */
    private void sendRed(ChatMessage msg) {
        try {
            // A non-JSON extra throws here and ends in the "红包发送失败" toast; no
            // send_chatmessage_fail is posted for it.
            JSONObject extra = new JSONObject(msg.getExtra());
            FormBody.Builder form = new FormBody.Builder()
                    .add("token", BaseApplication.getUserInfo().getToken())
                    .add("money", extra.optString("money"))
                    .add("title", extra.optString("title"))
                    .add("getUid", extra.optString("getUid"))
                    .add("redNum", extra.optString("redNum"))
                    .add("redType", extra.optString("redType"))
                    .add("password", extra.optString("password"))
                    .add("type", msg.getType())
                    .add("touid", msg.getTouser());
            if (msg.getType().equals("group")) {
                form.add("cgid", msg.getTouser());
            }
            JSONObject json;
            try (Response response = client.newCall(new Request.Builder().url(APIUrls.URL_POST_SEND_ENVELOPE).post(form.build()).build()).execute()) {
                json = new JSONObject(response.body().string());
            }
            // When the server refuses, only its msg is toasted and nothing is sent.
            if (!json.optBoolean("success")) {
                toast(json.optString("msg"));
                return;
            }
            // The pay password is removed before the extra goes into a chat message.
            extra.remove("password");
            extra.put("redId", json.getJSONObject("data").optString("id"));
            // The nested copy is taken after redId is added and before the outer extra changes, so
            // {"money":"5","redId":"9"} becomes the same object plus
            // "extra":"{\"money\":\"5\",\"redId\":\"9\"}".
            extra.put("extra", extra.toString());
            msg.setExtra(extra.toString());
            post("send_chatmessage", msg);
        } catch (Exception e) {
            LogUtil.d(TAG, "sendRed: " + e.getMessage());
            toast("红包发送失败");
        }
    }
}
