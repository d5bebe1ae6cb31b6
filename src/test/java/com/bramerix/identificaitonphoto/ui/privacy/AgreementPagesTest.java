/*
 * Checks that each agreement screen points its web view at the right page on the test server and
 * that the page really carries the expected heading. Both tests go through loads, which builds and
 * sets up the screen with Robolectric, reads the web view's last loaded URL from its shadow,
 * compares it with server.baseUrl() plus the path, and then opens that URL.
 */
package com.bramerix.identificaitonphoto.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.AppTestBase;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Each agreement screen loads its page, which the stand-in server serves. */
public class AgreementPagesTest extends AppTestBase {

    private void loads(Class<? extends Activity> screen, String path, String title) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        String url = shadowOf((android.webkit.WebView) activity.findViewById(com.bramerix.identificaitonphoto.R.id.url_show_01_wv)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + path, url);
        // The page is fetched with a plain URL stream, not by the WebView, so this fails if the
        // server does not serve that path; the body is decoded as UTF-8 before the heading is
        // matched.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + title + "</h1>"));
        }
    }

    @Test
    public void userAgreementScreenLoadsItsPage() throws Exception {
        loads(URLShowActivity01.class, "util/user_agree/vendor/id_photo_camera.html", "用户协议");
    }

    @Test
    public void privacyPolicyScreenLoadsItsPage() throws Exception {
        loads(URLShowActivity02.class, "util/private/vendor/id_photo_camera.html", "隐私政策");
    }
}
