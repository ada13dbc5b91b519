package com.solriria.calc.casio.retro;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app as its launcher would, under Robolectric, and leaves a screenshot in target/. */
public final class StartApp {
    private StartApp() {
    }

    /** Runs the launch test and says where the screenshot is. */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(LaunchTest.class, "launcherShowsDisplayAndKeypad"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful()
                ? "App started; screenshot: " + LaunchTest.SCREENSHOT.getAbsolutePath()
                : "App failed to start");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
