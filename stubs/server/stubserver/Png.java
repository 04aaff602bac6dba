// Part of the stand-in for the app's backend (stubs/server): plain PNG images (captcha pictures,
// placeholder avatars and icons) drawn without any imaging library.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Png {

    /** 3x5 digit glyphs, one string of 15 cells per digit. */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private Png() {
    }

    /** A solid square of the given colour. */
    public static byte[] solid(int size, int rgb) {
        return text(size, size, rgb, "", 0);
    }

    /** A picture of the given colour with the digits of text drawn in white, scaled to fit. */
    public static byte[] text(int w, int h, int rgb, String text, int noiseSeed) {
        int[] px = new int[w * h];
        java.util.Random r = new java.util.Random(noiseSeed);
        for (int k = 0; k < px.length; k++) {
            // A seed of 0 gives no noise. Any other seed turns about one pixel in twelve grey, in
            // the same pattern each time for that seed.
            px[k] = noiseSeed != 0 && r.nextInt(12) == 0 ? 0x888888 : rgb;
        }
        if (!text.isEmpty()) {
            int cell = Math.max(1, Math.min(h / 7, w / (text.length() * 4 + 1)));
            int x0 = (w - cell * (text.length() * 4 - 1)) / 2;
            int y0 = (h - cell * 5) / 2;
            for (int c = 0; c < text.length(); c++) {
                int d = text.charAt(c) - '0';
                // A character that is not a digit draws nothing but still keeps its four-cell
                // slot, so it shows as a gap.
                if (d < 0 || d > 9) continue;
                for (int gy = 0; gy < 5; gy++) {
                    for (int gx = 0; gx < 3; gx++) {
                        if (DIGITS[d].charAt(gy * 3 + gx) != '1') continue;
                        for (int yy = 0; yy < cell; yy++) {
                            for (int xx = 0; xx < cell; xx++) {
                                int x = x0 + (c * 4 + gx) * cell + xx;
                                int y = y0 + gy * cell + yy;
                                if (x >= 0 && x < w && y >= 0 && y < h) px[y * w + x] = 0xFFFFFF;
                            }
                        }
                    }
                }
            }
        }
        return encode(w, h, px);
    }

    private static byte[] encode(int w, int h, int[] px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                // Every row uses filter type 0 (none), and all rows go into one zlib stream that
                // becomes a single IDAT chunk.
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int p = px[y * w + x];
                    z.write(p >> 16 & 0xFF);
                    z.write(p >> 8 & 0xFF);
                    z.write(p & 0xFF);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        d.writeInt(data.length);
        byte[] t = type.getBytes("ISO-8859-1");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
