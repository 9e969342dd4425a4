/*
 * Robolectric tests for the recommend-a-restaurant form and the improvements form, each driven
 * through a fresh AppDriver. Required-field errors are read from the form's TextInputLayouts.
 * Image picks are answered by handing a result intent to the driver. What the app sent is checked
 * in the driver server's recommendations and improvements lists.
 */
package com.braritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.braritor.app.AppDriver;
import com.braritor.app.controllers.Improvments.ImprovementsActivity;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.recommendation.RecommendActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Recommend a restaurant, improvements. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Returns the error text set on the TextInputLayout with that id, or null when none is set.
     */
    private CharSequence error(String layout) {
        return ((TextInputLayout) app.view(layout)).getError();
    }

    /** The picker answers with an image file the run makes. */
    private void picked(String name) {
        // The URI is a file URI in the app's cache directory; only the file name changes between
        // calls.
        app.result(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), name))));
    }

    @Test
    public void recommendFromTheDrawerChecksTheFormAndSendsEachField() {
        // The fromDrawer extra opens the area screen in the mode reached from the drawer.
        app.launch(AreaActivity.class, new Intent().putExtra("fromDrawer", true));
        app.drawer("nav_recomendation");
        // Each submit reports only the first empty required field: name first, then address. Phone
        // and note are optional.
        app.click("recommend");
        assertEquals("Required", error("input_layout_name"));
        app.type("tv_vendor_name", "Satay Station");
        app.click("recommend");
        assertEquals("Required", error("input_layout_address"));
        app.type("address", "Jalan Alor 5");
        app.type("phone", "+60312345678");
        app.type("note", "Best satay in town");
        app.click("recommend");
        assertTrue(app.screen().contains("We will get in touch with Satay Station soon."));
        ObjectNode sent = app.server.recommendations().get(0);
        assertEquals("Satay Station", sent.path("name").asText());
        assertEquals("Jalan Alor 5", sent.path("address").asText());
        assertEquals("+60312345678", sent.path("phone").asText());
        assertEquals("Best satay in town", sent.path("note").asText());
        // Dismissing the thank-you dialog from the drawer flow leads to the restaurant listing.
        app.click("android:id/button1");
        app.front(RestaurantListingActivity.class);
    }

    @Test
    public void whereNoAreaServesTheLocationARecommendationLeadsBackToTheAreas() {
        app.launch(AreaActivity.class, null);
        app.click("detectMyLocation");
        // Answers the pending activity result with OK and no data before the location arrives.
        app.result(Activity.RESULT_OK, null);
        // A position that no area serves, which brings up the recommend button.
        app.location(2.9213, 101.6559);
        app.click("recommendButton");
        app.front(RecommendActivity.class);
        app.type("tv_vendor_name", "Cyber Noodles");
        app.type("address", "Persiaran Multimedia");
        app.click("recommend");
        // Here the dismissal returns to the area screen rather than to the listing.
        app.click("android:id/button1");
        app.front(AreaActivity.class);
        JsonNode sent = app.server.recommendations().get(0);
        // Fields left empty are sent as JSON null, not as empty strings.
        assertTrue(sent.path("phone").isNull() && sent.path("note").isNull());
    }

    /** The demo user logs in from the drawer and opens the improvements. */
    private void toImprovements() {
        // Logging in from the drawer comes before opening improvements, which the post's user_id
        // depends on.
        app.launch(AreaActivity.class, new Intent().putExtra("fromDrawer", true));
        app.drawer("login");
        app.type("emailEditText", "demo@example.com");
        app.type("passwordEditText", "secret123");
        app.click("login");
        app.drawer("nav_improvements");
    }

    @Test
    public void improvementsPostTheTextAndThePickedImagesScaled() throws Exception {
        toImprovements();
        // Posting with nothing filled only shows a toast and sends nothing.
        app.click("btn_postImprovement");
        assertEquals("Please add a title and description first.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.improvements().isEmpty());

        app.click("btn_addImage");
        // The first result after btn_addImage carries no data; the picked file comes with the next
        // result.
        app.result(Activity.RESULT_OK, null);
        picked("kitchen.png");
        app.click("btn_addImage");
        // A GIF is refused with a toast and not added.
        picked("menu.gif");
        assertEquals("File is not accepted", ShadowToast.getTextOfLatestToast());
        app.click("btn_addImage");
        picked("counter.jpg");
        // Only the PNG and the JPG were kept, so two thumbnails are shown.
        assertEquals(2, ((LinearLayout) app.view("suggestion_images_ll")).getChildCount());
        app.type("txt_improvementBody", "Let me send photos of the dish with my review");
        app.click("btn_postImprovement");
        app.click("android:id/button1");
        app.front(AreaActivity.class);

        ObjectNode posted = app.server.improvements().get(0);
        // The post goes through with an empty title and only a body.
        assertEquals("", posted.path("title").asText());
        assertEquals("Let me send photos of the dish with my review", posted.path("body").asText());
        assertEquals(app.server.user("demo@example.com").path("id").asInt(), posted.path("user_id").asInt());
        assertEquals(2, posted.path("images").size());
        for (JsonNode image : posted.path("images")) {
            // Both the PNG and the JPG are sent as .jpg files.
            assertTrue(image.path("filename").asText(), image.path("filename").asText().matches("improve_2.*\\.jpg"));
            // 0xFF is the first byte of JPEG data, so each image was re-encoded as JPEG.
            assertEquals((byte) 0xFF, image.path("bytes").binaryValue()[0]);
        }
    }

    @Test
    public void anImageWhoseMediaRowHasNoPathIsNotAccepted() {
        toImprovements();
        app.click("btn_addImage");
        app.result(Activity.RESULT_OK, null);
        Uri uri = Uri.parse("content://com.example.photos/images/7");
        // Registers a media row for this URI whose path is null, so the app cannot resolve the
        // pick to a file.
        AppDriver.mediaRow(uri, null);
        app.result(Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("File is not accepted", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the improvements screen open.
        app.front(ImprovementsActivity.class);
    }
}
