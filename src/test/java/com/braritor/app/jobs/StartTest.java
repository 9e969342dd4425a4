package com.braritor.app.jobs;

import static org.junit.Assert.assertTrue;

import com.braritor.app.AppDriver;
import com.braritor.app.controllers.SplashActivity;
import com.braritor.app.controllers.area.AreaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start: splash, start flags, version check, occasions, then the area screen or the listing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void firstStartEndsOnTheAreaScreenWithTheServersStates() {
        app.launch(SplashActivity.class, null);
        app.front(AreaActivity.class);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Kuala Lumpur") && screen.contains("Selangor"));
    }
}
