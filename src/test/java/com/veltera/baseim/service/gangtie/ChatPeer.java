package com.veltera.baseim.service.gangtie;

import com.misarex.SendRequest;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.UserInfo;
import com.welvorio.testing.Accounts;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;


/**
 * Test users made through the app's own SendRequest calls (captcha, SMS code, register, login, friend request and
 * agreement), and a second chat client speaking the chat socket's frames (4-byte length + UTF-8 JSON).
 */
public final class ChatPeer implements AutoCloseable {
    public final UserInfo user;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;
    private final List<JSONObject> frames = new CopyOnWriteArrayList<>();

    private ChatPeer(UserInfo user) {
        this.user = user;
    }

    /** Registers a phone number and logs in with it. */
    public static ChatPeer register(String phone) throws Exception {
        return new ChatPeer(Accounts.signUp(phone));
    }

    /** This user asks other to be friends and other agrees. */
    public void befriend(ChatPeer other) throws Exception {
        call(cb -> SendRequest.addFriends(user.getToken(), other.user.getId(), cb));
        JSONArray notices = call(cb -> SendRequest.friendsNoticePager(other.user.getToken(), "10", "0", cb)).getJSONArray("data");
        String id = notices.getJSONObject(0).getString("id");
        JSONObject agreed = call(cb -> SendRequest.agreeNotice(other.user.getToken(), id, cb));
        if (!agreed.optBoolean("success")) throw new AssertionError(agreed.toString());
    }

    /** This user creates a group with the others in it; the server's reply (cgid, name). */
    public JSONObject createGroup(ChatPeer... others) throws Exception {
        StringBuilder uids = new StringBuilder();
        for (ChatPeer o : others) uids.append(uids.length() == 0 ? "" : ",").append(o.user.getId());
        JSONObject reply = call(cb -> SendRequest.createChatGroup(user.getToken(), "测试群", uids.toString(), cb));
        if (!reply.optBoolean("success")) throw new AssertionError(reply.toString());
        return reply;
    }

    /** Makes one SendRequest call and waits for its reply. */
    static JSONObject call(Accounts.Request request) throws Exception {
        return Accounts.reply(request);
    }

    /** Logs this user in on the chat socket; frames arriving after that are collected for read. */
    public ChatPeer connect() throws Exception {
        socket = new Socket("127.0.0.1", TestBackend.server().chatPort());
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    byte[] b = new byte[in.readInt()];
                    in.readFully(b);
                    frames.add(new JSONObject(new String(b, StandardCharsets.UTF_8)));
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        send(new JSONObject().put("type", "login").put("uid", user.getId()).put("token", user.getToken()));
        JSONObject reply = read("login");
        if (!reply.optBoolean("success")) throw new AssertionError(reply.toString());
        return this;
    }

    public void send(JSONObject frame) throws IOException {
        byte[] b = frame.toString().getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
        out.flush();
    }

    /** Sends a ChatMessage (as JSON) from this user. */
    public void sendMessage(JSONObject msg) throws Exception {
        send(new JSONObject().put("type", "msg").put("msg", msg));
        if (!read("ack").optBoolean("success")) throw new AssertionError("not acked");
    }

    /** The next frame of the given type, waiting (with the main looper running) until it arrives. */
    public JSONObject read(String type) throws Exception {
        AtomicReference<JSONObject> found = new AtomicReference<>();
        TestBackend.waitFor("frame " + type, () -> {
            for (JSONObject f : frames) {
                if (f.optString("type").equals(type)) {
                    frames.remove(f);
                    found.set(f);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** IMChatManager keeps the database of the first test's application; each test has a new one. */
    public static void freshDatabase() throws Exception {
        Field instance = IMChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
    }
}
