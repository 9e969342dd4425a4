package com.braritor.app;

import com.braritor.app.controllers.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the server replacement, launches the app at its launcher activity, lets it
 * settle, then performs the actions of -Dactions (separated by ';') and prints the screen after each step.
 * Its name keeps it out of `mvn test`; it runs with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void run() {
        AppDriver app = new AppDriver();
        try {
            System.out.println("server: " + app.server.baseUrl());
            app.trace = System.out;
            app.launch(SplashActivity.class, null);
            System.out.println(app.report());
            for (String action : System.getProperty("actions", "").split(";")) {
                if (action.isBlank()) continue;
                System.out.println("> " + action.trim());
                try {
                    app.act(action.trim());
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("failed: " + e);
                }
                System.out.println(app.report());
            }
        } finally {
            app.close();
        }
    }
}
