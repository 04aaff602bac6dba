// Part of the stand-in for the app's backend (stubs/server): the frame format of the push and chat
// sockets, a 4-byte big-endian length followed by that many bytes of UTF-8 JSON.
package stubserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One client connection of a socket server. */
public class Frames {

    final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    volatile int uid;

    Frames(Socket socket) throws IOException {
        this.socket = socket;
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    /** The next frame as a JSON object (null for a frame that is not one); EOFException at the end. */
    Map<String, Object> read() throws IOException {
        int length = in.readInt();
        if (length < 0 || length > 5 * 1024 * 1024) throw new EOFException("bad frame length " + length);
        byte[] b = new byte[length];
        in.readFully(b);
        return Json.parseObject(new String(b, StandardCharsets.UTF_8));
    }

    /** Writes one frame; false when the connection is gone. */
    synchronized boolean send(Map<String, Object> frame) {
        try {
            byte[] b = Json.write(frame).getBytes(StandardCharsets.UTF_8);
            out.writeInt(b.length);
            out.write(b);
            out.flush();
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
