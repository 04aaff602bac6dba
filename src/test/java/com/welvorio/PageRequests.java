package com.welvorio;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

/** Test support: a request from the web shell's page ({name, extra}), handed over as the APICloud host does. */
public final class PageRequests {

    private PageRequests() {
    }

    public static boolean send(WebPageModule shell, String name, JSONObject extra) throws Exception {
        JSONObject args = new JSONObject().put("name", name).put("extra", extra);
        return shell.onHtml5AccessRequest(null, new UZModuleContext(shell, args));
    }
}
