/*
 * Feeds hand-made WeChat SDK responses straight into each entry activity's onResp, then reads the
 * broadcasts Robolectric recorded on the application to see what each activity sent on. The
 * sign-in response is checked three ways: its broadcast, the finished activity, and the code
 * WXManager holds once the looper has run. The pay response is a cancel (errCode -2) that must
 * reach the broadcast unchanged.
 */
package com.welvorio.gangtie.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;
import com.veltera.im.brag.wxapi.ThirdConstants;
import com.veltera.im.brag.wxapi.WXManager;
import com.veltera.im.brag.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The WeChat entry activities start on the served SDK and pass WeChat's answers on as broadcasts; a sign-in code reaches WXManager. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    @Test
    public void entryActivitiesBroadcastWeChatAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = 0;
        auth.code = "wx-code";
        entry.onResp(auth);
        // The sign-in result goes out under the action <package>.weixinshare, carrying type 1 and
        // the code.
        Intent share = last(app, app.getPackageName() + ".weixinshare");
        assertEquals("wx-code", share.getStringExtra("code"));
        assertEquals(1, share.getIntExtra("type", 0));
        assertTrue(entry.isFinishing());
        // the sign-in code is handed to WXManager, whose token request goes to WeChat's server (not reachable here)
        ShadowLooper.idleMainLooper();
        assertEquals("wx-code", WXManager.getCode());
        // The app id that the WeChat module's Util reads must be the one in ThirdConstants.
        assertEquals(ThirdConstants.WECHAT_APP_ID, Util.getAppId(app));

        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        pay.onResp(cancelled);
        assertEquals(-2, last(app, app.getPackageName() + ".weixinpay").getIntExtra("errCode", 0));
        assertTrue(pay.isFinishing());
    }

    /**
     * Searches the recorded broadcasts from newest back, so when several share an action the
     * latest wins. No match fails the test and names the action.
     */
    private static Intent last(Application app, String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action);
    }
}
