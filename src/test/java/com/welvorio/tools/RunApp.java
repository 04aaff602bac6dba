package com.welvorio.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/** Starts the program: the stub server on its default ports, then the launcher under Robolectric (StartTest), which saves a screenshot. */
public class RunApp {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(18080, 23456, 18082);
        Class<?> c = Class.forName(args.length > 0 ? args[0] : "com.welvorio.StartTest");
        Result r = new JUnitCore().run(Request.aClass(c));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.getRunCount() + " run, " + r.getFailureCount() + " failed");
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
