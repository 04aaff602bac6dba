// Stand-in for the app's backend (stubs/server): one small program serving the HTTP API and
// storage (port 18080), the push socket (23456) and the chat socket (18082) on 127.0.0.1, with all
// state in memory. Run it with `java stubserver.StubServer [httpPort pushPort chatPort]`, or start
// it in-process with StubServer.start(...) and stop().
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubserver.Json.obj;

public class StubServer {

    /**
     * Every server binds only to the loopback interface, so other machines cannot connect to it.
     */
    private static final InetAddress LOCAL = InetAddress.getLoopbackAddress();

    private final HttpServer http;
    private final ServerSocket push;
    private final ServerSocket chat;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend;

    private StubServer(int httpPort, int pushPort, int chatPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(LOCAL, httpPort), 50);
        push = new ServerSocket(pushPort, 50, LOCAL);
        chat = new ServerSocket(chatPort, 50, LOCAL);
        backend = new Backend("http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the three servers on 127.0.0.1; a port of 0 picks a free one. */
    public static StubServer start(int httpPort, int pushPort, int chatPort) throws IOException {
        final StubServer s = new StubServer(httpPort, pushPort, chatPort);
        s.http.start();
        s.pool.execute(() -> s.accept(s.push, true));
        s.pool.execute(() -> s.accept(s.chat, false));
        return s;
    }

    public void stop() {
        http.stop(0);
        try {
            push.close();
            chat.close();
        } catch (IOException ignored) {
        }
        synchronized (backend) {
            for (Frames f : backend.pushConns.values()) f.close();
            for (Frames f : backend.chatConns.values()) f.close();
        }
        pool.shutdownNow();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return push.getLocalPort();
    }

    public int chatPort() {
        return chat.getLocalPort();
    }

    /** The captcha last shown for a phone (the server also prints it). */
    public String captchaFor(String phone) {
        return backend.captchaFor(phone);
    }

    /** The SMS code last sent to a phone (the server also prints it). */
    public String smsCodeFor(String phone) {
        return backend.smsCodeFor(phone);
    }

    /** Seconds of viewing reported for a video article. */
    public int lookSecondsOf(int aid) {
        return backend.lookSecondsOf(aid);
    }

    public static void main(String[] args) throws IOException {
        int h = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int p = args.length > 1 ? Integer.parseInt(args[1]) : 23456;
        int c = args.length > 2 ? Integer.parseInt(args[2]) : 18082;
        StubServer s = start(h, p, c);
        System.out.println("Stub server: http://127.0.0.1:" + s.httpPort() + "  push " + s.pushPort() + "  chat " + s.chatPort());
    }

    private void serve(HttpExchange ex) throws IOException {
        Backend.Reply reply;
        try {
            Req r = new Req(ex);
            reply = backend.handle(r);
            System.out.println(ex.getRequestMethod() + " " + r.path);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Backend.Reply.json(obj("success", false, "msg", "服务器错误: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        // Every reply goes out with status 200, including the error reply built in the catch
        // above, so a failure shows only in its success field.
        ex.sendResponseHeaders(200, reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private void accept(ServerSocket server, boolean isPush) {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                pool.execute(() -> {
                    if (isPush) pushConnection(s);
                    else chatConnection(s);
                });
            } catch (IOException e) {
                return;
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    /** Push frames: {"type":1|2|5,"uid"} from the client; replies {"type","success"} and type-4 payloads. */
    private void pushConnection(Socket s) {
        Frames f = null;
        try {
            // A read timeout raises SocketTimeoutException, which is an IOException, so a push
            // client that sends nothing for 60 seconds is dropped through the finally block.
            s.setSoTimeout(60000);
            f = new Frames(s);
            while (true) {
                Map<String, Object> m = f.read();
                // A frame that is not a JSON object is skipped without a reply.
                if (m == null) continue;
                int type = Backend.toInt(m.get("type"));
                if (type == 1) {
                    f.uid = Backend.toInt(m.containsKey("uid") ? m.get("uid") : m.get("master"));
                    backend.pushRegistered(f.uid, f);
                } else if (type == 2) {
                    f.send(obj("type", 2, "success", true));
                } else if (type == 5) {
                    f.send(obj("type", 5, "success", true));
                    break;
                } else {
                    f.send(obj("type", 0, "success", false, "msg", "未知指令"));
                }
            }
        } catch (IOException ignored) {
        } finally {
            if (f != null) {
                backend.pushGone(f.uid, f);
                f.close();
            }
        }
    }

    /** Chat frames, see Backend.relay/recall: login, ping, msg, recall, logout. */
    @SuppressWarnings("unchecked")
    private void chatConnection(Socket s) {
        Frames f = null;
        try {
            // Chat clients get 90 seconds between frames before the same timeout drops them.
            s.setSoTimeout(90000);
            f = new Frames(s);
            while (true) {
                Map<String, Object> m = f.read();
                if (m == null) continue;
                String type = Backend.str(m.get("type"));
                if (type.equals("login")) {
                    Backend.User u = backend.checkToken(Backend.toInt(m.get("uid")), Backend.str(m.get("token")));
                    if (u == null) {
                        f.send(obj("type", "login", "success", false, "msg", "登录已失效，请重新登录"));
                        break;
                    }
                    f.uid = u.id;
                    backend.chatLogin(u, f);
                } else if (type.equals("ping")) {
                    f.send(obj("type", "pong"));
                } else if (type.equals("logout")) {
                    break;
                } else if (f.uid == 0) {
                    // Before login, every type other than login, ping and logout gets this error,
                    // which echoes the clientId of the message when there is one.
                    f.send(obj("type", "error", "success", false, "msg", "未登录", "clientId", Backend.str(
                            m.get("msg") instanceof Map ? ((Map<String, Object>) m.get("msg")).get("clientId") : "")));
                } else if (type.equals("msg") && m.get("msg") instanceof Map) {
                    // After login, a type that is not msg or recall, or a msg frame without an
                    // object in "msg", gets no reply at all.
                    f.send(backend.relay(f.uid, (Map<String, Object>) m.get("msg"), false));
                } else if (type.equals("recall")) {
                    f.send(backend.recall(f.uid, Backend.str(m.get("serveId"))));
                }
            }
        } catch (IOException ignored) {
        } finally {
            if (f != null) {
                backend.chatGone(f.uid, f);
                f.close();
            }
        }
    }
}
