/*
 * Bridges a face-verification SDK to the web layer through two independent JS calls. getMetaInfos
 * returns the device meta info from ZIMFacade, parsed into an object under "metaInfo". verify
 * starts verification for a caller-supplied verifyId and reports the SDK's code and reason once
 * its callback fires. No state is kept between calls, and each verify builds its own facade.
 */
package com.zendetia;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class QKAliVerifyFinancialManager extends UZModule {
    public QKAliVerifyFinancialManager(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_getMetaInfos(UZModuleContext moduleContext){
        JSONObject result = new JSONObject();
        String metaInfos = ZIMFacade.getMetaInfos(context());
        try {
            // The meta info string is parsed into a nested object, so a string that is not valid
            // JSON makes this call throw instead of answering.
            result.put("metaInfo", new JSONObject(metaInfos));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        moduleContext.success(result,false);
    }

    public void jsmethod_verify(UZModuleContext moduleContext){
        JSONObject result = new JSONObject();
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(context());
        JSONObject jsonObject = moduleContext.asJSONObject();
        // Without a verifyId the method returns without any callback to JS.
        if(jsonObject.has("verifyId")){
            try {
                // The result object is captured by the callback and filled only when the SDK
                // responds, so the answer to JS arrives asynchronously.
                zimFacade.verify(jsonObject.getString("verifyId"), true, null, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse zimResponse) {
                        try {
                            result.put("code", zimResponse.code);
                            result.put("reason", zimResponse.reason);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        moduleContext.success(result,false);
                        return true;
                    }
                });
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
