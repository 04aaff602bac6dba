/*
 * Builds the QR code screen for a fixed user and decodes the drawn bitmap with zxing's
 * MultiFormatReader. It checks that the code holds that user's download link, with the id as the
 * userId value.
 */
package com.veltera.im.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.veltera.baseim.model.UserInfo;
import com.welvorio.R;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "My QR code" shows a code that a scanner reads back as the user's link. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @After
    public void tearDown() {
        // The application object is unregistered from the default EventBus after each test, since
        // that bus is process-wide.
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
    }

    @Test
    public void myQrCodeDecodesToMyLink() throws Exception {
        TestBackend.server(); // serves the avatar drawn into the code
        UserInfo me = new UserInfo();
        me.setId("740001");
        me.setName("小红");
        me.setIcon("http://127.0.0.1:18080/img/a740001.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class).putExtra("user", me);
        // setup runs the screen through its lifecycle to resume. The code appears later, so the
        // wait below polls until the view holds a bitmap.
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        final ImageView code = screen.findViewById(R.id.my_qrcode);
        TestBackend.waitFor("QR code", () -> code.getDrawable() instanceof BitmapDrawable);

        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied row by row with a stride of one width, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // MultiFormatReader tries every supported barcode format and throws NotFoundException if
        // none decodes.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("http://download.qrcode.example?userId=740001", text);
    }
}
