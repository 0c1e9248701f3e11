/*
 * Checks the in-app web screen started through WebActivitytwo.runActivity with an empty title. It
 * loads the given address and then takes its title bar text from the page title reported to the
 * web chrome client.
 */
package com.meldazo.mendian.mine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The privacy policy in the in-app web page, titled by the page when no title is given. */
public class MineWebPageTest extends MineTestBase {

    @Test
    public void privacyPolicyOpensInTheAppWithThePageTitle() {
        // No sign-in takes place; a bare activity only serves to start the web screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://www.storeservice-portal.example/public/statement/statement";
        WebActivitytwo.runActivity(from, "", url);
        Intent open = shadowOf(from).getNextStartedActivity();
        WebActivitytwo a = Robolectric.buildActivity(WebActivitytwo.class, open).setup().get();
        WebView page = a.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The page-title event is fired by hand through the chrome client the screen registered.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "隐私政策");
        assertEquals("隐私政策", text(a.findViewById(R.id.title_bar), R.id.title_bar_title));
    }
}
