/*
 * Registers a user on the stub server, starts the web shell with that user's token, and calls the
 * module method openAMap on the shell's web view as the page would. The module adds a second child
 * to the content view. The test then waits for the stub server's prices to reach the text views
 * and lays the window out at 720x1280 to check sizes.
 */
package com.welvorio.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.veltera.baseim.model.UserInfo;
import com.welvorio.R;
import com.welvorio.WebPageModule;
import com.welvorio.testing.Accounts;
import com.welvorio.testing.TestBackend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The price map module: opened from the page, it loads the categories and the first category's prices with the shell's token. */
@RunWith(RobolectricTestRunner.class)
public class UIAMapDistrictSearchTest {

    @Test
    public void openAMapShowsFirstCategoryPrices() throws Exception {
        UserInfo me = Accounts.register();
        WebPageModule shell = Robolectric.buildActivity(WebPageModule.class, new Intent()
                .putExtra("startUrl", "file:///android_asset/widget/index.html").putExtra("token", me.getToken())).setup().get();
        ViewGroup window = shell.findViewById(android.R.id.content);
        UZWebView page = (UZWebView) window.getChildAt(0);

        // runModuleMethod must return true, and the content view goes from one child (the web
        // view) to two.
        assertTrue(page.runModuleMethod("UIAMapDistrictSearch", "openAMap", new UZModuleContext(shell, new JSONObject())));
        assertEquals(2, window.getChildCount());
        TextView category = shell.findViewById(R.id.tv_data);
        TextView average = shell.findViewById(R.id.tv_average);
        // The average price arrives through an HTTP callback, so the looper keeps running until
        // the stub's value shows. The category and the area are checked after that.
        TestBackend.waitFor("prices", () -> "3917".equals(average.getText().toString()));
        assertEquals("螺纹钢", category.getText().toString());
        assertEquals("广州市", ((TextView) shell.findViewById(R.id.tv_maxPriceArea)).getText().toString());

        // Measures and lays out by hand at 720x1280 px so the widths are real numbers. The added
        // view's first child takes the full 720 px, tv_month gets 240 px (a third of 720), and
        // tv_time must fit on one line.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        assertEquals(720, ((ViewGroup) window.getChildAt(1)).getChildAt(0).getWidth());
        assertEquals(1, ((TextView) shell.findViewById(R.id.tv_time)).getLineCount());
        assertEquals(240, shell.findViewById(R.id.tv_month).getWidth());
    }
}
