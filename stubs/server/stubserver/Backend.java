// Part of the stand-in for the app's backend (stubs/server): the in-memory state and every HTTP
// endpoint the client calls, plus the routing the push and chat sockets use.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.Json.obj;

public class Backend {

    /** An HTTP reply: status 200, a content type and a body. */
    public static class Reply {
        final String type;
        final byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Reply json(Map<String, Object> m) {
            return new Reply("application/json; charset=utf-8", Json.write(m).getBytes(StandardCharsets.UTF_8));
        }
    }

    static class User {
        int id;
        String phone = "", password = "", payPassword = "", name = "", icon = "", info = "", number = "";
        int sex = 1, addFriendSetting = 0;
        long money;
        long ctime, utime;
    }

    /** One direction of a relation between two users. */
    static class Rel {
        boolean friend, blocked;
        String remark = "";
        long ctime;
    }

    static class Notice {
        int id, toUid, fromUid, status = 1;
        String info = "";
        long ctime, utime;
    }

    static class Group {
        int cgid, owner, check;
        String name = "", icon = "", notice = "";
        long noticeUtime, ctime;
        final LinkedHashMap<Integer, Long> members = new LinkedHashMap<>();
        final Map<Integer, Integer> inviter = new HashMap<>();
    }

    static class Claim {
        int uid;
        long money, ctime;
    }

    static class Red {
        int id, uid, target, redNum, remainNum;
        String type = "friend", title = "", getUid = "0", redType = "0";
        long money, remainMoney, ctime, utime;
        final List<Long> shares = new ArrayList<>();
        final List<Claim> claims = new ArrayList<>();
    }

    static class Plugin {
        int id, version;
        String name, info, company;
    }

    /** A video article of the feed; its likes are the ids of the users who gave one. */
    static class Video {
        int aid, uid, lookSeconds;
        String title = "";
        long ctime;
        final List<Integer> supporters = new ArrayList<>();
    }

    /** A comment: type 2 on the video typeId, type 1 a reply to the comment typeId. */
    static class Comment {
        int id, uid, replyUid, type, typeId;
        String content = "";
        long ctime;
        final List<Integer> supporters = new ArrayList<>();
    }

    /** A relayed chat message and the copy each recipient got. */
    static class Msg {
        long serveId;
        int from;
        Map<String, Object> original;
        final Map<Integer, Map<String, Object>> copies = new LinkedHashMap<>();
        boolean recalled;
    }

    private static final long START_MONEY = 100000; // 1000.00 yuan for every new user

    final String httpBase;
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 100000, nextCgid = 1000, nextNotice = 1, nextRed = 1, nextPush = 1, nextFile = 1, nextReport = 1;
    private long nextServe = 1;

    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> tokenOf = new HashMap<>();
    private final Map<Integer, Map<Integer, Rel>> rels = new HashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, Red> reds = new HashMap<>();
    private final Map<Integer, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> miniTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<Long, Msg> messages = new HashMap<>();
    private final Map<Integer, Video> videos = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<Integer, List<Integer>> follows = new HashMap<>();
    private final Map<String, Integer> jobTokens = new HashMap<>();
    private int nextComment = 1;

    /** Push payloads and chat frames waiting for users that are not connected. */
    private final Map<Integer, List<Map<String, Object>>> pushQueue = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> chatQueue = new HashMap<>();
    final Map<Integer, Frames> pushConns = new HashMap<>();
    final Map<Integer, Frames> chatConns = new HashMap<>();

    Backend(String httpBase) {
        this.httpBase = httpBase;
        long now = System.currentTimeMillis();
        User sys = newUser("10000", "官方客服");
        sys.password = Long.toHexString(random.nextLong());
        seedGroup(361, "官方1群", sys.id, now);
        seedGroup(366, "官方2群", sys.id, now);
        addPlugin(1, "记事本", "随手记下要做的事");
        addPlugin(2, "计算器", "简单的四则运算");
        for (int k = 1; k <= 6; k++) addVideo(k, sys.id, "视频" + k, now);
    }

    private void seedGroup(int cgid, String name, int owner, long now) {
        Group g = new Group();
        g.cgid = cgid;
        g.name = name;
        g.icon = "/img/g" + cgid + ".png";
        g.owner = owner;
        g.ctime = now;
        g.noticeUtime = now;
        g.notice = "欢迎加入" + name;
        g.members.put(owner, now);
        groups.put(cgid, g);
    }

    private void addPlugin(int id, String name, String info) {
        Plugin p = new Plugin();
        p.id = id;
        p.version = 1;
        p.name = name;
        p.info = info;
        p.company = "示例";
        plugins.put(id, p);
    }

    private User newUser(String phone, String name) {
        User u = new User();
        u.id = nextUid++;
        u.phone = phone;
        u.name = name;
        u.icon = "/img/u" + u.id + ".png";
        u.money = START_MONEY;
        u.ctime = u.utime = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok() {
        return obj("success", true, "msg", "操作成功");
    }

    private static Map<String, Object> fail(String msg) {
        return obj("success", false, "msg", msg);
    }

    static int toInt(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof Number && ((Number) o).doubleValue() == ((Number) o).longValue()
                ? String.valueOf(((Number) o).longValue()) : o.toString();
    }

    private static List<Integer> ids(String csv) {
        List<Integer> l = new ArrayList<>();
        for (String s : csv.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            int v = toInt(s);
            if (v != 0 && !l.contains(v)) l.add(v);
        }
        return l;
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static long cents(String s) {
        try {
            return new BigDecimal(s.trim()).movePointRight(2).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String abs(String base, String url) {
        return url.startsWith("/") ? base + url : url;
    }

    private static String pingin(String name) {
        if (name.isEmpty()) return "#";
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? name.toUpperCase() : "#";
    }

    private Rel rel(int a, int b) {
        Map<Integer, Rel> m = rels.get(a);
        if (m == null) {
            m = new LinkedHashMap<>();
            rels.put(a, m);
        }
        Rel r = m.get(b);
        if (r == null) {
            r = new Rel();
            m.put(b, r);
        }
        return r;
    }

    private Rel relOrNull(int a, int b) {
        Map<Integer, Rel> m = rels.get(a);
        return m == null ? null : m.get(b);
    }

    private boolean isFriend(int a, int b) {
        Rel r = relOrNull(a, b);
        return r != null && r.friend;
    }

    /** 0 can add, 1 friend, 2 request pending, 3 last request refused. */
    private int isFriends(int viewer, int other) {
        if (isFriend(viewer, other)) return 1;
        for (int k = notices.size() - 1; k >= 0; k--) {
            Notice n = notices.get(k);
            if (n.fromUid == viewer && n.toUid == other) return n.status == 1 ? 2 : n.status == 3 ? 3 : 0;
        }
        return 0;
    }

    Map<String, Object> userJson(User u, User viewer, String base) {
        Rel r = viewer == null ? null : relOrNull(viewer.id, u.id);
        Map<String, Object> m = obj("id", u.id, "name", u.name, "icon", abs(base, u.icon), "phone", u.phone,
                "sex", u.sex, "info", u.info, "number", u.number, "remark", r != null ? r.remark : "",
                "isFriends", viewer == null || viewer.id == u.id ? 0 : isFriends(viewer.id, u.id),
                "addFriendSetting", u.addFriendSetting, "pingin", pingin(r != null && !r.remark.isEmpty() ? r.remark : u.name),
                "type", "friend", "ctime", u.ctime, "utime", u.utime);
        if (viewer != null && viewer.id == u.id) m.put("money", money(u.money));
        return m;
    }

    private Map<String, Object> selfJson(User u, String base) {
        Map<String, Object> m = userJson(u, u, base);
        m.put("token", tokenOf.get(u.id));
        return m;
    }

    private User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The user of a chat login, or null when the token is not that user's current one. */
    synchronized User checkToken(int uid, String token) {
        User u = byToken(token);
        return u != null && u.id == uid ? u : null;
    }

    private User findAccount(String account) {
        for (User u : users.values()) {
            if (u.phone.equals(account) || (!u.number.isEmpty() && u.number.equalsIgnoreCase(account))
                    || String.valueOf(u.id).equals(account)) return u;
        }
        return null;
    }

    private String login(User u) {
        String old = tokenOf.remove(u.id);
        if (old != null) tokens.remove(old);
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u.id);
        tokenOf.put(u.id, t);
        return t;
    }

    /** The captcha last shown for a phone (for tests; the server also logs it). */
    public synchronized String captchaFor(String phone) {
        return captchas.get(phone);
    }

    /** The SMS code last sent to a phone (for tests; the server also logs it). */
    public synchronized String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    /** Seconds of viewing reported for a video article (for tests). */
    public synchronized int lookSecondsOf(int aid) {
        return videos.get(aid).lookSeconds;
    }

    // ---------------------------------------------------------------- HTTP

    synchronized Reply handle(Req r) throws IOException {
        String p = r.path.replaceAll("^/+", "").replaceAll("/+$", "");
        if (p.startsWith("dfs/")) p = p.substring(4);
        String base = r.baseUrl();
        // files and pictures
        if (p.startsWith("files/")) {
            byte[] b = files.get(p.substring(6));
            if (b == null) return Reply.json(fail("文件不存在"));
            return new Reply(mime(p), b);
        }
        if (p.startsWith("img/")) {
            return new Reply("image/png", Png.solid(96, 0x404040 | (p.hashCode() & 0x7F7F7F)));
        }
        if (p.startsWith("plugins/zip/")) {
            Plugin pl = plugins.get(toInt(p.substring(12).replace(".zip", "")));
            if (pl == null) return Reply.json(fail("插件不存在"));
            return new Reply("application/zip", widgetZip(pl));
        }
        switch (p) {
            case "storage/handle":
                return Reply.json(upload(r, base));
            case "storage/createSecurityToken":
                return Reply.json(obj("success", true, "data", obj("AccessKeyId", "stub-key", "AccessKeySecret", "stub-secret",
                        "SecurityToken", "stub-" + r.get("session"),
                        "Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600000)),
                        "returnUrl", base + "/files/")));
            case "storage/videoDownloadUrl":
                return Reply.json(obj("success", true, "data", obj("url", base + "/files/" + r.get("videoId", "id") + ".mp4")));
            case "user/verifyCode": {
                String code = String.valueOf(1000 + random.nextInt(9000));
                captchas.put(r.get("phone"), code);
                System.out.println("Captcha for " + r.get("phone") + ": " + code);
                return new Reply("image/png", Png.text(160, 60, 0x3060A0, code, 7));
            }
            case "user/createAuthCode":
                return Reply.json(createAuthCode(r));
            case "user/register":
                return Reply.json("重置密码".equals(r.get("type")) ? resetPassword(r) : register(r, base));
            case "user/registerUser":
                return Reply.json(register(r, base));
            case "user/forgotPassword":
                return Reply.json(resetPassword(r));
            case "user/loginByPassword":
            case "user/login": {
                User u = findAccount(r.get("account", "phone", "number", "userName", "username"));
                if (u == null || !u.password.equals(r.get("password", "pwd"))) return Reply.json(fail("账号或密码错误"));
                login(u);
                return Reply.json(obj("success", true, "msg", "登录成功", "user", selfJson(u, base)));
            }
            case "system/getNewsSystemInfo":
            case "system/getSystemInfo":
                return Reply.json(homeData(base));
            case "systemMsg/getSystemMsgNumber":
                return Reply.json(obj("success", true, "msg", "", "1", 0, "2", 0));
            case "widget/update.zip":
                return new Reply("application/zip", updateZip());
            case "article/addLookVideoTimes": {
                // 无 token：按 uid 记观看时长
                Video v = videos.get(toInt(r.get("aid")));
                if (v == null) return Reply.json(fail("文章不存在"));
                v.lookSeconds += toInt(r.get("time"));
                return Reply.json(ok());
            }
            case "version/getNewVersionList":
            case "area/getAllAreaList":
                return Reply.json(obj("success", true, "msg", "", "data", new ArrayList<>()));
        }
        User me = byToken(r.get("token"));
        if (me == null) {
            Map<String, Object> m = fail("登录已失效，请重新登录");
            m.put("code", 401);
            return Reply.json(m);
        }
        return Reply.json(api(p, r, me, base));
    }

    private Map<String, Object> api(String p, Req r, User me, String base) {
        switch (p) {
            // ------------------------------------------------ user
            case "user/loadUserInfo":
                return obj("success", true, "msg", "", "data", selfJson(me, base));
            case "user/updateUserInfo": {
                String name = r.get("name", "nickname", "nickName");
                if (!name.isEmpty()) me.name = name;
                if (r.params.containsKey("icon") && !r.get("icon").isEmpty()) me.icon = r.get("icon");
                if (!r.get("sex").isEmpty()) me.sex = toInt(r.get("sex"));
                if (r.params.containsKey("info")) me.info = r.get("info");
                me.utime = System.currentTimeMillis();
                return obj("success", true, "msg", "修改成功", "data", selfJson(me, base));
            }
            case "user/updateUserNum": {
                String number = r.get("number", "num", "userNum");
                if (!number.matches("[A-Za-z0-9_]{4,20}")) return fail("个人号只能是4到20位字母或数字");
                User other = findAccount(number);
                if (other != null && other != me) return fail("该个人号已被使用");
                me.number = number;
                return obj("success", true, "msg", "修改成功");
            }
            case "user/loadOtherUserInfo": {
                User u = users.get(toInt(r.get("uid", "otherUid", "fid", "id", "userId")));
                if (u == null) return fail("用户不存在");
                Map<String, Object> m = userJson(u, me, base);
                Group g = groups.get(toInt(r.get("cgid", "groupId")));
                String invite = "";
                if (g != null && g.inviter.containsKey(u.id)) {
                    User inv = users.get(g.inviter.get(u.id));
                    if (inv != null) invite = inv.id == u.id ? "主动加入群聊" : inv.name + "邀请进群";
                }
                m.put("inviteInfo", invite);
                return obj("success", true, "msg", "", "user", m, "data", m);
            }
            case "user/getSimpleUserList": {
                List<Object> l = new ArrayList<>();
                for (int id : ids(r.get("uids", "ids", "uid"))) {
                    User u = users.get(id);
                    if (u != null) l.add(obj("id", u.id, "name", u.name, "icon", abs(base, u.icon)));
                }
                return obj("success", true, "msg", "", "data", l);
            }
            case "user/matchUserPhone": {
                List<Object> l = new ArrayList<>();
                for (String phone : r.get("phones", "phone", "phoneList").replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                    String digits = phone.replaceAll("[^0-9]", "");
                    for (User u : users.values()) {
                        if (!digits.isEmpty() && u.phone.equals(digits) && u.id != me.id) l.add(userJson(u, me, base));
                    }
                }
                return obj("success", true, "msg", "", "data", l);
            }
            case "user/checkPayPassword":
                if (me.payPassword.isEmpty() || me.payPassword.equals(r.get("payPassword", "password", "pwd")))
                    return obj("success", true, "msg", "验证成功");
                return fail("支付密码错误");
            case "user/setPayPassword":
            case "user/updatePayPasswordByPassword": {
                String pwd = r.get("newPassword", "newPayPassword", "payPassword", "password", "pwd");
                if (!pwd.matches("[0-9]{6}")) return fail("支付密码须为6位数字");
                if (!me.payPassword.isEmpty() && !me.payPassword.equals(r.get("oldPassword", "oldPayPassword", "oldPwd")))
                    return fail("原支付密码错误");
                me.payPassword = pwd;
                return obj("success", true, "msg", "设置成功");
            }
            case "user/updateUserAddFriendsSetting":
                me.addFriendSetting = toInt(r.get("addFriendSetting", "value", "setting", "type"));
                return obj("success", true, "msg", "设置成功", "data", selfJson(me, base));
            case "user/getMiniToken": {
                String t = Long.toHexString(random.nextLong());
                miniTokens.put(t, me.id + ":" + r.get("pid", "id"));
                return obj("success", true, "msg", "", "data", t);
            }
            // ------------------------------------------------ friends
            case "friends/getFriendsList":
            case "friends/getNewsFriendsList": {
                List<Object> l = new ArrayList<>();
                Map<Integer, Rel> m = rels.get(me.id);
                if (m != null) {
                    for (Map.Entry<Integer, Rel> e : m.entrySet()) {
                        if (e.getValue().friend && !e.getValue().blocked) l.add(userJson(users.get(e.getKey()), me, base));
                    }
                }
                return obj("success", true, "msg", "", "data", obj("success", true, "data", l));
            }
            case "friends/searchFriends": {
                String c = r.get("condition", "keyword", "key", "phone", "name");
                User found = findAccount(c);
                if (found == null) {
                    for (User u : users.values()) if (u.name.equals(c)) found = u;
                }
                if (found == null) return fail("用户不存在");
                return obj("success", true, "msg", "", "data", userJson(found, me, base));
            }
            case "friends/addFriends": {
                User u = users.get(fid(r));
                if (u == null || u.id == me.id) return fail("用户不存在");
                if (isFriend(me.id, u.id)) return fail("你们已经是好友了");
                Rel back = relOrNull(u.id, me.id);
                if (back != null && back.blocked) return fail("对方拒绝添加");
                Notice n = new Notice();
                n.id = nextNotice++;
                n.toUid = u.id;
                n.fromUid = me.id;
                n.info = r.get("info", "content", "msg").isEmpty() ? "请求添加你为好友" : r.get("info", "content", "msg");
                n.ctime = n.utime = System.currentTimeMillis();
                notices.add(n);
                push(u.id, me.name, n.info, obj("type", "2", "extra", Json.write(obj("id", n.id, "uid", me.id))));
                return obj("success", true, "msg", "已发送");
            }
            case "friends/blockFriends": {
                int fid = fid(r);
                if (users.get(fid) == null) return fail("用户不存在");
                rel(me.id, fid).blocked = true;
                return ok();
            }
            case "friends/restoreFriends": {
                Rel x = relOrNull(me.id, fid(r));
                if (x != null) x.blocked = false;
                return ok();
            }
            case "friends/delFriends": {
                int fid = fid(r);
                Rel a = relOrNull(me.id, fid), b = relOrNull(fid, me.id);
                if (a != null) a.friend = false;
                if (b != null) b.friend = false;
                return ok();
            }
            case "friends/getBlockList": {
                List<Object> l = new ArrayList<>();
                Map<Integer, Rel> m = rels.get(me.id);
                if (m != null) {
                    for (Map.Entry<Integer, Rel> e : m.entrySet()) {
                        if (e.getValue().blocked) l.add(userJson(users.get(e.getKey()), me, base));
                    }
                }
                return obj("success", true, "msg", "", "data", obj("success", true, "data", l));
            }
            case "friends/remarkFriends": {
                int fid = fid(r);
                if (!isFriend(me.id, fid)) return fail("对方不是你的好友");
                rel(me.id, fid).remark = r.get("remark", "name");
                return ok();
            }
            // ------------------------------------------------ friend notices
            case "notice/friendsNoticePager":
                return noticePage(r, me, base);
            case "notice/systemNoticePager":
                return obj("success", true, "msg", "", "cursor", "0", "size", r.get("size"), "preCursor", "0", "nextCursor", "0",
                        "hasnext", false, "data", new ArrayList<>());
            case "notice/agreeNotice":
            case "notice/disagreeNotice": {
                Notice n = notice(toInt(r.get("id", "noticeId")));
                if (n == null || n.toUid != me.id) return fail("申请不存在");
                if (n.status != 1) return fail("该申请已处理");
                n.utime = System.currentTimeMillis();
                if (p.equals("notice/agreeNotice")) {
                    n.status = 2;
                    Rel a = rel(me.id, n.fromUid), b = rel(n.fromUid, me.id);
                    a.friend = b.friend = true;
                    a.ctime = b.ctime = n.utime;
                    return obj("success", true, "msg", "已添加");
                }
                n.status = 3;
                return obj("success", true, "msg", "已拒绝");
            }
            case "notice/delNotice": {
                Notice n = notice(toInt(r.get("id", "noticeId")));
                if (n != null && n.toUid == me.id) notices.remove(n);
                return ok();
            }
            // ------------------------------------------------ groups
            case "chat/createChatGroup": {
                Group g = new Group();
                g.cgid = nextCgid++;
                g.owner = me.id;
                g.ctime = g.noticeUtime = System.currentTimeMillis();
                g.icon = "/img/g" + g.cgid + ".png";
                g.members.put(me.id, g.ctime);
                g.inviter.put(me.id, me.id);
                StringBuilder names = new StringBuilder(me.name);
                for (int id : ids(r.get("uids", "ids", "userIds"))) {
                    if (users.containsKey(id) && !g.members.containsKey(id)) {
                        g.members.put(id, g.ctime);
                        g.inviter.put(id, me.id);
                        if (names.length() < 30) names.append("、").append(users.get(id).name);
                    }
                }
                g.name = r.get("name", "groupName").isEmpty() ? names.toString() : r.get("name", "groupName");
                groups.put(g.cgid, g);
                return obj("success", true, "msg", "创建成功", "groupId", g.cgid, "cgid", g.cgid, "name", g.name, "icon", abs(base, g.icon));
            }
            case "chat/getChatGroupList":
            case "chat/myJoinChatGroup": {
                int uid = toInt(r.get("uid", "userId"));
                if (uid == 0) uid = me.id;
                boolean owned = p.equals("chat/getChatGroupList");
                List<Object> l = new ArrayList<>();
                for (Group g : groups.values()) {
                    if (g.members.containsKey(uid) && (g.owner == uid) == owned) l.add(groupBrief(g, base));
                }
                return obj("success", true, "msg", "", "data", l);
            }
            case "chat/loadChatGroupInfo":
            case "chat/loadNewChatGroupInfo": {
                Group g = group(r);
                if (g == null) return fail("群聊不存在");
                User owner = users.get(g.owner);
                List<Object> l = new ArrayList<>();
                for (int uid : g.members.keySet()) {
                    User u = users.get(uid);
                    l.add(obj("id", u.id, "name", u.name, "icon", abs(base, u.icon), "sex", u.sex));
                }
                Map<String, Object> d = groupBrief(g, base);
                d.put("uid", g.owner);
                d.put("notice", g.notice);
                d.put("check", g.check);
                d.put("creatUser", obj("id", owner.id, "name", owner.name, "icon", abs(base, owner.icon), "utime", g.noticeUtime));
                d.put("userList", l);
                d.put("isIn", g.members.containsKey(me.id));
                return obj("success", true, "msg", "", "data", d);
            }
            case "chat/exitGroup": {
                Group g = group(r);
                if (g == null || !g.members.containsKey(me.id)) return fail("你不在该群");
                g.members.remove(me.id);
                if (g.owner == me.id) {
                    if (g.members.isEmpty()) groups.remove(g.cgid);
                    else g.owner = g.members.keySet().iterator().next();
                }
                return obj("success", true, "msg", "已退出群聊");
            }
            case "chat/joinChatGroup": {
                Group g = group(r);
                if (g == null) return fail("群聊不存在");
                if (g.check != 0 && g.owner != me.id) return fail("该群需要群主审核");
                List<Integer> l = ids(r.get("uids", "uid", "ids"));
                if (l.isEmpty()) l.add(me.id);
                for (int id : l) addMember(g, id, me.id);
                return obj("success", true, "msg", "加入成功");
            }
            case "chat/exitUserList": {
                Group g = group(r);
                if (g == null || g.owner != me.id) return fail("只有群主可以移除成员");
                for (int id : ids(r.get("uids", "uid", "ids"))) if (id != g.owner) g.members.remove(id);
                return obj("success", true, "msg", "移除成功");
            }
            case "chat/applyJoinChatGroup": {
                Group g = group(r);
                if (g == null) return fail("群聊不存在");
                if (g.owner != me.id) return fail("只有群主可以审核");
                Map<String, Object> info = Json.parseObject(r.get("inviteInfo", "info", "extra"));
                if (info == null) return fail("邀请信息有误");
                int inviter = toInt(info.get("uid"));
                StringBuilder names = new StringBuilder();
                for (int id : ids(str(info.get("OtherList")))) {
                    if (users.containsKey(id) && !g.members.containsKey(id)) {
                        addMember(g, id, inviter == 0 ? me.id : inviter);
                        if (names.length() > 0) names.append("、");
                        names.append(users.get(id).name);
                    }
                }
                if (names.length() == 0) return obj("success", false, "msg", "已处理过了", "data", "", "code", 1);
                User inv = users.get(inviter);
                String text = inv == null || names.toString().equals(inv.name) ? names + "加入了群聊" : inv.name + "邀请" + names + "加入了群聊";
                return obj("success", true, "msg", "已同意", "data", text, "code", 200);
            }
            case "chat/joinCheckChatGroup": {
                Group g = group(r);
                if (g == null) return fail("群聊不存在");
                if (g.members.containsKey(me.id)) return fail("你已经在群里了");
                String extra = Json.write(obj("uid", String.valueOf(me.id), "name", me.name, "OtherList", String.valueOf(me.id),
                        "GMid", String.valueOf(g.owner), "info", r.get("info"), "state", "0"));
                Map<String, Object> m = chatMessage(me, g, "notice", me.name + "申请加入群聊",
                        Json.write(obj("type", 16, "extra", extra)), r.get("clientId"));
                relay(me.id, m, true);
                return obj("success", true, "msg", "发送成功");
            }
            case "chat/gainCreaterToOther": {
                Group g = group(r);
                int uid = toInt(r.get("uid", "userId"));
                if (g == null || g.owner != me.id) return fail("只有群主可以转让");
                if (!g.members.containsKey(uid)) return fail("对方不在群里");
                g.owner = uid;
                return obj("success", true, "msg", "转让成功");
            }
            case "chat/updateChatGroup": {
                Group g = group(r);
                if (g == null || !g.members.containsKey(me.id)) return fail("你不在该群");
                if (!r.get("name", "groupName").isEmpty()) g.name = r.get("name", "groupName");
                if (!r.get("icon").isEmpty()) g.icon = r.get("icon");
                return ok();
            }
            case "chat/publishNotify": {
                Group g = group(r);
                if (g == null || g.owner != me.id) return fail("只有群主可以发布公告");
                g.notice = r.get("notify", "notice", "content");
                g.noticeUtime = System.currentTimeMillis();
                return obj("success", true, "msg", "发布成功");
            }
            case "chat/setCheckJoin": {
                Group g = group(r);
                if (g == null || g.owner != me.id) return fail("只有群主可以设置");
                g.check = toInt(r.get("check", "value", "type", "status"));
                return obj("success", true, "msg", "设置成功");
            }
            case "chat/getChatGroupNumber": {
                Group g = group(r);
                if (g == null) return fail("群聊不存在");
                return obj("success", true, "msg", "", "data", obj("number", g.members.size()));
            }
            case "chat/isInChatGroup": {
                Group g = group(r);
                int uid = toInt(r.get("uid", "userId"));
                if (uid == 0) uid = me.id;
                return g != null && g.members.containsKey(uid) ? obj("success", true, "msg", "") : fail("不在群中");
            }
            // ------------------------------------------------ red packets
            case "redEnvelope/sendEnvelope":
                return sendRed(r, me, base);
            case "redEnvelope/loadRedEnvelope":
            case "redEnvelope/loadRedEnvelopeRecord": {
                Red red = red(r);
                if (red == null) return fail("红包不存在");
                return obj("success", true, "msg", "", "data", redJson(red, null, base));
            }
            case "redEnvelope/getRedEnvelope":
                return claimRed(r, me, base);
            // ------------------------------------------------ push, plugins, reports
            case "push/push":
            case "push/batchPush": {
                Map<String, Object> extra = Json.parseObject(r.get("extra", "json"));
                if (extra == null) extra = obj("extra", r.get("extra", "json"));
                for (int id : ids(r.get("touid", "toUid", "uid", "uids", "to"))) {
                    if (users.containsKey(id)) push(id, r.get("title"), r.get("content"), extra);
                }
                return ok();
            }
            case "plugins/getAllList":
            case "plugins/getPluginsListByHome": {
                List<Object> l = new ArrayList<>();
                for (Plugin pl : plugins.values()) {
                    l.add(obj("id", pl.id, "name", pl.name, "icon", base + "/img/p" + pl.id + ".png", "version", pl.version,
                            "info", pl.info, "image", base + "/img/pi" + pl.id + ".png", "extra", ""));
                }
                return obj("success", true, "msg", "", "data", l);
            }
            case "plugins/getPluginsInfo": {
                Plugin pl = plugins.get(toInt(r.get("pid", "id", "pluginsId")));
                if (pl == null) return fail("插件不存在");
                return obj("success", true, "msg", "", "data", obj("id", pl.id, "address", base + "/plugins/zip/" + pl.id + ".zip",
                        "name", pl.name, "company", pl.company, "version", pl.version, "icon", base + "/img/p" + pl.id + ".png"));
            }
            case "web/reportUser/add": {
                String content = r.get("content", "info");
                if (content.length() > 300) return fail("内容不能超过300字");
                reports.add(obj("id", nextReport++, "reporterUid", me.id,
                        "targetId", toInt(r.get("reportUid", "otherId", "targetId", "fid")), "content", content,
                        "ctime", System.currentTimeMillis()));
                return obj("success", true, "msg", "举报成功");
            }
        }
        Map<String, Object> v = videoApi(p, r, me, base);
        return v != null ? v : fail("未知接口: " + p);
    }

    private int fid(Req r) {
        return toInt(r.get("fid", "friendId", "uid", "id", "otherId"));
    }

    private Notice notice(int id) {
        for (Notice n : notices) if (n.id == id) return n;
        return null;
    }

    private Group group(Req r) {
        return groups.get(toInt(r.get("cgid", "groupId", "id")));
    }

    private Map<String, Object> groupBrief(Group g, String base) {
        return obj("cgid", g.cgid, "id", g.cgid, "name", g.name, "icon", abs(base, g.icon));
    }

    private void addMember(Group g, int uid, int inviter) {
        if (!users.containsKey(uid) || g.members.containsKey(uid)) return;
        g.members.put(uid, System.currentTimeMillis());
        g.inviter.put(uid, inviter);
    }

    private Map<String, Object> noticePage(Req r, User me, String base) {
        int size = Math.max(1, toInt(r.get("size")) == 0 ? 10 : toInt(r.get("size")));
        int cursor = toInt(r.get("cursor"));
        List<Object> l = new ArrayList<>();
        boolean more = false;
        int last = 0;
        for (int k = notices.size() - 1; k >= 0; k--) {
            Notice n = notices.get(k);
            if (n.toUid != me.id || (cursor != 0 && n.id >= cursor)) continue;
            if (l.size() == size) {
                more = true;
                break;
            }
            User a = users.get(n.fromUid);
            l.add(obj("id", n.id, "status", n.status, "title", a.name, "info", n.info, "extStr", abs(base, a.icon),
                    "applayName", a.name, "applayUid", a.id, "otherId", a.id, "type", "1", "uname", a.name, "applyType", "1",
                    "roomName", "", "allianceName", "", "score", "", "ctime", n.ctime, "utime", n.utime));
            last = n.id;
        }
        return obj("success", true, "msg", "", "cursor", String.valueOf(cursor), "size", String.valueOf(size),
                "preCursor", String.valueOf(cursor), "nextCursor", String.valueOf(more ? last : 0), "hasnext", more, "data", l);
    }

    // ---------------------------------------------------------------- red packets

    private Red red(Req r) {
        String raw = r.get("redId", "id");
        Map<String, Object> j = Json.parseObject(raw);
        while (j != null) {
            if (j.get("redId") != null) {
                raw = str(j.get("redId"));
                break;
            }
            j = Json.parseObject(str(j.get("extra")));
        }
        return reds.get(toInt(raw));
    }

    private Map<String, Object> sendRed(Req r, User me, String base) {
        if (me.payPassword.isEmpty()) return fail("请先设置支付密码");
        if (!me.payPassword.equals(r.get("password", "payPassword", "pwd"))) return fail("支付密码错误");
        long total = cents(r.get("money"));
        if (total <= 0) return fail("请输入红包金额");
        if (total > me.money) return fail("余额不足");
        Red red = new Red();
        red.target = toInt(r.get("touid", "toUid", "cgid", "touser", "toId", "groupId"));
        String type = r.get("type", "chatType");
        red.type = type.equals("group") || (type.isEmpty() && red.target < 100000) ? "group" : "friend";
        red.getUid = r.get("getUid").isEmpty() ? (red.type.equals("group") ? "0" : String.valueOf(red.target)) : r.get("getUid");
        red.redNum = red.getUid.equals("0") ? Math.max(1, toInt(r.get("redNum", "num"))) : 1;
        if (total < red.redNum) return fail("每个红包至少0.01元");
        if (red.type.equals("group")) {
            Group g = groups.get(red.target);
            if (g == null || !g.members.containsKey(me.id)) return fail("你不在该群");
        }
        red.id = nextRed++;
        red.uid = me.id;
        red.title = r.get("title", "content");
        red.redType = r.get("redType").isEmpty() ? "0" : r.get("redType");
        red.money = red.remainMoney = total;
        red.remainNum = red.redNum;
        red.ctime = red.utime = System.currentTimeMillis();
        // lucky split: random cut points, every share at least 0.01
        long left = total - red.redNum;
        List<Long> cuts = new ArrayList<>();
        for (int k = 0; k < red.redNum - 1; k++) cuts.add(left == 0 ? 0 : (long) (random.nextDouble() * (left + 1)));
        cuts.add(0L);
        cuts.add(left);
        java.util.Collections.sort(cuts);
        for (int k = 1; k < cuts.size(); k++) red.shares.add(cuts.get(k) - cuts.get(k - 1) + 1);
        me.money -= total;
        reds.put(red.id, red);
        return obj("success", true, "msg", "发送成功", "data", redJson(red, null, base));
    }

    private Map<String, Object> claimRed(Req r, User me, String base) {
        Red red = red(r);
        if (red == null) return fail("红包不存在");
        for (Claim c : red.claims) if (c.uid == me.id) return fail("你已经领取过该红包");
        if (red.remainNum == 0) return fail("红包已被领完");
        if (!red.getUid.equals("0") && !red.getUid.equals(String.valueOf(me.id))) return fail("这是发给别人的专属红包");
        if (red.type.equals("group")) {
            Group g = groups.get(red.target);
            if (g == null || !g.members.containsKey(me.id)) return fail("你不在该群");
        } else if (red.uid == me.id) {
            return fail("等待对方领取");
        }
        Claim c = new Claim();
        c.uid = me.id;
        c.money = red.shares.get(red.claims.size());
        c.ctime = System.currentTimeMillis();
        red.claims.add(c);
        red.remainNum--;
        red.remainMoney -= c.money;
        red.utime = c.ctime;
        me.money += c.money;
        return obj("success", true, "msg", "领取成功", "data", redJson(red, c, base));
    }

    private Map<String, Object> redJson(Red red, Claim claim, String base) {
        User s = users.get(red.uid);
        List<Object> l = new ArrayList<>();
        for (Claim c : red.claims) {
            User u = users.get(c.uid);
            l.add(obj("id", u.id, "name", u.name, "icon", abs(base, u.icon), "money", money(c.money), "ctime", c.ctime));
        }
        Map<String, Object> m = obj("id", red.id, "uid", red.uid, "userName", s.name, "sendIcon", abs(base, s.icon),
                "getUid", red.getUid, "title", red.title, "money", Double.parseDouble(money(red.money)),
                "remainMoney", Double.parseDouble(money(red.remainMoney)), "redNum", red.redNum, "remainNum", red.remainNum,
                "redType", red.redType, "type", red.type, "status", red.remainNum == 0 ? "1" : "0",
                "ctime", red.ctime, "utime", red.utime, "userList", l);
        if (claim != null) {
            User u = users.get(claim.uid);
            m.put("getUserName", u.name);
            m.put("getIcon", abs(base, u.icon));
            m.put("getMoney", money(claim.money));
        }
        return m;
    }

    // ---------------------------------------------------------------- registration

    private Map<String, Object> createAuthCode(Req r) {
        String phone = r.get("phone");
        if (!phone.matches("[0-9]{5,15}")) return fail("请输入正确的手机号");
        String captcha = captchas.get(phone);
        if (captcha == null) return fail("请先获取图形验证码");
        if (!captcha.equalsIgnoreCase(r.get("code", "verify", "captcha", "verifyCode", "imgCode", "imageCode"))) {
            return fail("图形验证码错误");
        }
        captchas.remove(phone);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return obj("success", true, "msg", "验证码已发送");
    }

    private String checkSms(Req r) {
        String phone = r.get("phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(r.get("code", "smsCode", "authCode", "verifyCode", "sms"))) return "短信验证码错误";
        if (r.get("password", "pwd").length() < 6) return "密码不能少于6位";
        return null;
    }

    private Map<String, Object> register(Req r, String base) {
        String err = checkSms(r);
        if (err != null) return fail(err);
        String phone = r.get("phone");
        for (User u : users.values()) if (u.phone.equals(phone)) return fail("该手机号已注册");
        smsCodes.remove(phone);
        User u = newUser(phone, r.get("name", "nickname").isEmpty() ? phone : r.get("name", "nickname"));
        u.password = r.get("password", "pwd");
        if (!r.get("icon").isEmpty()) u.icon = r.get("icon");
        System.out.println("Registered user " + u.id + " (" + phone + ")");
        return obj("success", true, "msg", "注册成功", "data", userJson(u, null, base));
    }

    private Map<String, Object> resetPassword(Req r) {
        String err = checkSms(r);
        if (err != null) return fail(err);
        User u = findAccount(r.get("phone"));
        if (u == null) return fail("该手机号未注册");
        smsCodes.remove(r.get("phone"));
        u.password = r.get("password", "pwd");
        return obj("success", true, "msg", "密码已重置");
    }

    // ---------------------------------------------------------------- home, plugins, storage

    private Map<String, Object> homeData(String base) {
        List<Object> fuction = new ArrayList<>();
        for (Plugin pl : plugins.values()) {
            fuction.add(obj("name", pl.name, "icon", base + "/img/p" + pl.id + ".png", "type", 1, "url", String.valueOf(pl.id)));
        }
        fuction.add(obj("name", "钱包", "icon", base + "/img/wallet.png", "type", 0, "url", "/html/mywallet.html"));
        List<Object> content = new ArrayList<>();
        content.add(obj("id", 1, "title", "欢迎使用", "cover", base + "/img/c1.png", "utime", System.currentTimeMillis()));
        List<Object> banner = new ArrayList<>();
        banner.add(obj("image", base + "/img/banner1.png", "url", ""));
        return obj("success", true, "msg", "", "data", obj("banner", banner, "fuction", fuction, "content", content));
    }

    /** The widget a hot update downloads, under the top folder "update/": index.html and html/mywallet.html. */
    private static byte[] updateZip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(out);
        for (String name : new String[]{"update/", "update/index.html", "update/html/", "update/html/mywallet.html"}) {
            z.putNextEntry(new ZipEntry(name));
            if (!name.endsWith("/")) {
                z.write(("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>已更新</title></head><body><h1>已更新 "
                        + name + "</h1></body></html>\n").getBytes(StandardCharsets.UTF_8));
            }
            z.closeEntry();
        }
        z.close();
        return out.toByteArray();
    }

    private static byte[] widgetZip(Plugin pl) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(out);
        z.putNextEntry(new ZipEntry("widget/"));
        z.closeEntry();
        z.putNextEntry(new ZipEntry("widget/index.html"));
        z.write(("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + pl.name + "</title></head>\n<body><h1>"
                + pl.name + "</h1><p>" + pl.info + "</p></body></html>\n").getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
        z.close();
        return out.toByteArray();
    }

    private Map<String, Object> upload(Req r, String base) {
        Req.Upload f = r.files.get("file");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null) return fail("没有文件");
        String clean = f.fileName.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (nextFile++) + "_" + (clean.isEmpty() ? "file" : clean);
        files.put(name, f.data);
        String url = base + "/files/" + name;
        Object ok = name.toLowerCase().endsWith(".gif") ? obj("gif", url, "jpg", url) : url;
        return obj("success", true, "msg", "上传成功", "ok", ok, "fileName", url, "url", url);
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- video feed, comments, likes, follows, map data

    private void addVideo(int aid, int uid, String title, long now) {
        Video v = new Video();
        v.aid = aid;
        v.uid = uid;
        v.title = title;
        v.ctime = now;
        videos.put(aid, v);
    }

    private boolean follows(int fan, int uid) {
        List<Integer> l = follows.get(fan);
        return l != null && l.contains(uid);
    }

    private List<Comment> commentsOn(int type, int typeId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values()) if (c.type == type && c.typeId == typeId) l.add(0, c);
        return l;
    }

    /** A video in the keys of both feeds (VideoInfo and Article). */
    private Map<String, Object> videoJson(Video v, User me, String base) {
        User a = users.get(v.uid);
        boolean support = v.supporters.contains(me.id), follow = follows(me.id, v.uid);
        String cover = base + "/img/a" + v.aid + ".png";
        return obj("aid", String.valueOf(v.aid), "id", v.aid, "uid", String.valueOf(v.uid), "userId", v.uid,
                "title", v.title, "cover", cover, "coverUrl", cover, "videoUrl", base + "/files/v" + v.aid + ".mp4",
                "userName", a == null ? "" : a.name, "articleType", "2", "status", "1",
                "commentNum", String.valueOf(commentsOn(2, v.aid).size()), "praiseNum", String.valueOf(v.supporters.size()),
                "support", support, "isPraise", support ? 1 : 0, "isFollow", follow ? 1 : 0, "show", true,
                "randomPariseNum", String.valueOf(v.supporters.size()), "ctime", String.valueOf(v.ctime),
                "createTime", String.valueOf(v.ctime));
    }

    /** A comment in the keys of both feeds. */
    private Map<String, Object> commentJson(Comment c, User me, String base) {
        User u = users.get(c.uid);
        boolean support = c.supporters.contains(me.id);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.ctime));
        return obj("id", c.id, "uid", c.uid, "userId", c.uid, "replyUid", c.replyUid, "replyUserid", c.replyUid,
                "type", c.type, "typeId", c.typeId, "commentId", c.typeId, "commentTypeId", c.typeId, "replyCommentId", c.typeId,
                "content", c.content, "supportNum", String.valueOf(c.supporters.size()),
                "commentNum", String.valueOf(commentsOn(1, c.id).size()), "ctime", c.ctime, "utime", c.ctime,
                "createTime", time, "updateTime", time, "commentUserIcon", u == null ? "" : abs(base, u.icon),
                "commentUserName", u == null ? "" : u.name, "support", support, "isPraise", support ? 1 : 0);
    }

    private Map<String, Object> addComment(User me, int type, int typeId, int replyUid, String content, String base) {
        if (content.trim().isEmpty()) return fail("请输入发布内容");
        if (type == 2 ? !videos.containsKey(typeId) : !comments.containsKey(typeId)) return fail("评论对象不存在");
        Comment c = new Comment();
        c.id = nextComment++;
        c.uid = me.id;
        c.type = type;
        c.typeId = typeId;
        c.replyUid = type == 2 ? 0 : replyUid != 0 ? replyUid : comments.get(typeId).uid;
        c.content = content;
        c.ctime = System.currentTimeMillis();
        comments.put(c.id, c);
        return obj("success", true, "code", 200, "msg", "发表成功", "data", commentJson(c, me, base));
    }

    private Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        return obj("success", true, "code", 200, "total", all.size(), "rows", from < to ? all.subList(from, to) : new ArrayList<>());
    }

    private Map<String, Object> videoApi(String p, Req r, User me, String base) {
        switch (p) {
            case "article/getBannerListByCid": {
                // 游标分页，每页 4 条；nextCursor "0" 表示没有更多
                List<Object> l = new ArrayList<>();
                List<Video> all = new ArrayList<>(videos.values());
                int from = toInt(r.get("cursor")), to = Math.min(all.size(), from + 4);
                for (int k = from; k < to; k++) l.add(videoJson(all.get(k), me, base));
                return obj("success", true, "code", 200, "nextCursor", to < all.size() ? String.valueOf(to) : "0", "data", l);
            }
            case "article/getArticleList": {
                List<Object> all = new ArrayList<>();
                for (Video v : videos.values()) all.add(videoJson(v, me, base));
                return page(all, toInt(r.get("pageNum")), Math.max(1, toInt(r.get("pageSize"))));
            }
            case "article/articleDetailsByAid": {
                Video v = videos.get(toInt(r.get("aid")));
                if (v == null) return fail("文章不存在");
                String job = Long.toHexString(random.nextLong());
                jobTokens.put(job, me.id);
                Map<String, Object> d = videoJson(v, me, base);
                d.put("follow", follows(me.id, v.uid));
                d.put("jobToken", job);
                return obj("success", true, "code", 200, "data", d);
            }
            case "follow/addUser": {
                // 关注者是 token 的用户，被关注者是另一个 id
                int a = toInt(r.get("fansId")), b = toInt(r.get("focusId"));
                int target = a != me.id ? a : b;
                if (!users.containsKey(target) || target == me.id) return fail("用户不存在");
                List<Integer> l = follows.computeIfAbsent(me.id, k -> new ArrayList<>());
                if (!l.contains(target)) l.add(target);
                return obj("success", true, "code", 200, "msg", "关注成功");
            }
            case "support/addSupport":
            case "support/deleteSupport": {
                int typeId = toInt(r.get("typeId"));
                List<Integer> s;
                if ("2".equals(r.get("type"))) {
                    Video v = videos.get(typeId);
                    s = v == null ? null : v.supporters;
                } else {
                    Comment c = comments.get(typeId);
                    s = c == null ? null : c.supporters;
                }
                if (s == null) return fail("点赞对象不存在");
                s.remove(Integer.valueOf(me.id));
                if (p.endsWith("addSupport")) s.add(me.id);
                return obj("success", true, "code", 200, "supportNum", s.size());
            }
            case "comment/getPagerWebCommentInfo": {
                List<Object> l = new ArrayList<>();
                for (Comment c : commentsOn(2, toInt(r.get("aid")))) l.add(commentJson(c, me, base));
                return obj("success", true, "code", 200, "data", l);
            }
            case "comment/getCommentDetailsInfo": {
                Comment c = comments.get(toInt(r.get("id")));
                if (c == null) return fail("评论不存在");
                List<Object> l = new ArrayList<>();
                for (Comment reply : commentsOn(1, c.id)) l.add(commentJson(reply, me, base));
                Map<String, Object> d = commentJson(c, me, base);
                d.put("commentWebInfos", l);
                return obj("success", true, "code", 200, "data", d);
            }
            case "comment/getCommentList": {
                List<Object> all = new ArrayList<>();
                for (Comment c : commentsOn(toInt(r.get("type")), toInt(r.get("typeId")))) all.add(commentJson(c, me, base));
                return page(all, toInt(r.get("pageNum")), Math.max(1, toInt(r.get("pageSize"))));
            }
            case "comment/addComment":
                return addComment(me, toInt(r.get("type")), toInt(r.get("typeId")), 0, r.get("content"), base);
            case "comment/addNewComment":
                return addComment(me, toInt(r.get("commentType")), toInt(r.get("commentTypeId")), toInt(r.get("replyUserid")),
                        r.get("content"), base);
            case "comment/deleteComment": {
                Comment c = comments.get(toInt(r.get("id")));
                if (c == null) return fail("评论不存在");
                if (c.uid != me.id) return fail("你没有权限删除这条评论");
                comments.remove(c.id);
                comments.values().removeIf(x -> x.type == 1 && x.typeId == c.id);
                return obj("success", true, "code", 200, "msg", "删除成功");
            }
            case "job/postReceiveTime":
                return obj("success", true, "code", 200, "data", obj("time", "10"));
            case "job/postReceiveAwards": {
                // 每个 jobToken 领一次，奖励 0.10 元
                Integer uid = jobTokens.remove(r.get("jobToken"));
                if (uid == null || uid != me.id) return fail("任务无效");
                me.money += 10;
                return obj("success", true, "code", 200, "data", obj("money", money(me.money)));
            }
            case "spot/getSpotDataList":
                return obj("success", true, "code", 200, "data", java.util.Arrays.asList(obj("id", "1", "cateName", "螺纹钢"),
                        obj("id", "2", "cateName", "热轧板卷")));
            case "spot/getSpotDataMap": {
                int shift = "热轧板卷".equals(r.get("cateName")) ? 200 : 0;
                String time = r.get("time").isEmpty() ? now() : r.get("time");
                List<Object> area = new ArrayList<>();
                area.add(obj("provinceName", "上海市", "cityName", "市辖区", "price", 3900 + shift, "volatility", 60));
                area.add(obj("provinceName", "江苏省", "cityName", "南京市", "price", 3850 + shift, "volatility", 20));
                area.add(obj("provinceName", "广东省", "cityName", "广州市", "price", 4000 + shift, "volatility", -70));
                return obj("success", true, "code", 200, "data", obj("avgPrice", String.valueOf(3917 + shift),
                        "maxPrice", String.valueOf(4000 + shift), "maxPriceArea", "广州市", "minPrice", String.valueOf(3850 + shift),
                        "minPriceArea", "南京市", "time", time.length() >= 10 ? time : now(), "areaData", area));
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- push socket

    /** Sends a type-4 payload to a user's push connection, or queues it until the user registers. */
    synchronized void push(int uid, String title, String content, Map<String, Object> extra) {
        Map<String, Object> payload = obj("id", String.valueOf(nextPush++), "title", title, "content", content,
                "time", String.valueOf(System.currentTimeMillis()), "extra", extra);
        Frames f = pushConns.get(uid);
        List<Object> one = new ArrayList<>();
        one.add(payload);
        if (f == null || !f.send(obj("type", 4, "success", true, "payloads", one))) {
            pushConns.remove(uid);
            queue(pushQueue, uid).add(payload);
        }
    }

    synchronized void pushRegistered(int uid, Frames f) {
        Frames old = pushConns.put(uid, f);
        if (old != null && old != f) old.close();
        f.send(obj("type", 1, "success", true, "msg", "注册成功"));
        List<Map<String, Object>> q = pushQueue.remove(uid);
        if (q != null && !q.isEmpty()) f.send(obj("type", 4, "success", true, "payloads", q));
    }

    synchronized void pushGone(int uid, Frames f) {
        if (pushConns.get(uid) == f) pushConns.remove(uid);
    }

    private static List<Map<String, Object>> queue(Map<Integer, List<Map<String, Object>>> m, int uid) {
        List<Map<String, Object>> l = m.get(uid);
        if (l == null) {
            l = new ArrayList<>();
            m.put(uid, l);
        }
        return l;
    }

    // ---------------------------------------------------------------- chat socket

    /** Registers a logged-in chat connection, kicks an older one and flushes the offline queue. */
    synchronized void chatLogin(User u, Frames f) {
        Frames old = chatConns.put(u.id, f);
        if (old != null && old != f) {
            old.send(obj("type", "kick", "msg", "你的账号已在其他设备登录"));
            old.uid = 0;
            old.close();
        }
        f.send(obj("type", "login", "success", true, "uid", String.valueOf(u.id), "time", now()));
        List<Map<String, Object>> q = chatQueue.remove(u.id);
        if (q != null) for (Map<String, Object> m : q) f.send(m);
    }

    synchronized void chatGone(int uid, Frames f) {
        if (chatConns.get(uid) == f) chatConns.remove(uid);
    }

    private void deliver(int uid, Map<String, Object> frame) {
        Frames f = chatConns.get(uid);
        if (f == null || !f.send(frame)) {
            chatConns.remove(uid);
            queue(chatQueue, uid).add(frame);
        }
    }

    /** A server-made ChatMessage from a user to a group. */
    private Map<String, Object> chatMessage(User from, Group g, String contentType, String content, String extra, String clientId) {
        String time = now();
        return obj("type", "group", "contentType", contentType, "content", content, "extra", extra, "time", time,
                "clientId", clientId.isEmpty() ? String.valueOf(System.currentTimeMillis()) : clientId,
                "fromuser", String.valueOf(from.id), "fromusernick", from.name, "avatar", abs(httpBase, from.icon),
                "nickname", from.name, "touser", String.valueOf(g.cgid), "tousernick", g.name, "userIcon", abs(httpBase, g.icon),
                "msgState", "unread", "sendMsgState", "send_chatmessage_success", "progress", "true", "prompt", "false");
    }

    /**
     * Stores a message from uid, stamps its server id and sends a copy to the peer, or to every group
     * member but the sender (only to the owner for a join request), rewritten so that fromuser is the
     * group. Returns the ack for the sender.
     */
    synchronized Map<String, Object> relay(int uid, Map<String, Object> m, boolean ownerOnly) {
        User from = users.get(uid);
        int to = toInt(m.get("touser"));
        boolean isGroup = "group".equals(str(m.get("type"))) || (to > 0 && to < 100000);
        List<Integer> targets = new ArrayList<>();
        Group g = null;
        if (isGroup) {
            g = groups.get(to);
            if (g == null || (!ownerOnly && !g.members.containsKey(uid))) {
                return obj("type", "ack", "success", false, "msg", "你不在该群", "clientId", str(m.get("clientId")));
            }
            for (int member : g.members.keySet()) if (member != uid && (!ownerOnly || member == g.owner)) targets.add(member);
        } else if (users.containsKey(to)) {
            Rel back = relOrNull(to, uid);
            if (back == null || !back.blocked) targets.add(to);
        } else {
            return obj("type", "ack", "success", false, "msg", "用户不存在", "clientId", str(m.get("clientId")));
        }
        Msg msg = new Msg();
        msg.serveId = nextServe++;
        msg.from = uid;
        m.put("serveId", String.valueOf(msg.serveId));
        m.put("sendMsgState", "send_chatmessage_success");
        msg.original = m;
        for (int t : targets) {
            Map<String, Object> copy = new LinkedHashMap<>(m);
            copy.put("master", String.valueOf(t));
            copy.put("friendID", "");
            copy.put("hintState", "");
            copy.put("unreadCount", 0);
            copy.remove("settingEntity");
            if (g != null) {
                User target = users.get(t);
                copy.put("fromuser", String.valueOf(g.cgid));
                copy.put("fromusernick", g.name);
                copy.put("fromuserremark", "");
                copy.put("touser", String.valueOf(t));
                copy.put("tousernick", target.name);
                copy.put("touserremark", "");
                copy.put("userIcon", abs(httpBase, g.icon));
                copy.put("nickname", from.name);
                if (str(copy.get("avatar")).isEmpty()) copy.put("avatar", abs(httpBase, from.icon));
                copy.put("sender", String.valueOf(uid));
            }
            msg.copies.put(t, copy);
            deliver(t, obj("type", "msg", "msg", copy));
        }
        messages.put(msg.serveId, msg);
        return obj("type", "ack", "success", true, "clientId", str(m.get("clientId")), "serveId", String.valueOf(msg.serveId), "time", now());
    }

    /** Recalls a message of uid: every recipient gets its copy back as a recall frame. */
    synchronized Map<String, Object> recall(int uid, String serveId) {
        Msg msg = messages.get((long) toInt(serveId));
        if (msg == null || msg.from != uid) return obj("type", "recall", "success", false, "msg", "消息不存在", "serveId", serveId);
        if (msg.recalled) return obj("type", "recall", "success", false, "msg", "消息已撤回", "serveId", serveId);
        msg.recalled = true;
        for (Map.Entry<Integer, Map<String, Object>> e : msg.copies.entrySet()) {
            Iterator<Map<String, Object>> it = queue(chatQueue, e.getKey()).iterator();
            while (it.hasNext()) {
                Map<String, Object> f = it.next();
                if (f.get("msg") == e.getValue() && "msg".equals(f.get("type"))) it.remove();
            }
            deliver(e.getKey(), obj("type", "recall", "success", true, "serveId", serveId, "msg", e.getValue()));
        }
        return obj("type", "recall", "success", true, "serveId", serveId, "msg", msg.original);
    }
}
