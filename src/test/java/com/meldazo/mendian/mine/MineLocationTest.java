/*
 * Checks the store location screen for the account signed in with this phone number. The screen
 * carries the title 店铺定位 and loads the map page for store 1001 into its web view. When the test
 * calls the page's JavaScript bridge callback, the activity finishes.
 */
package com.meldazo.mendian.mine;

import android.webkit.WebView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.LocationActivity;
import com.meldazo.mendian.util.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's location is set on the map page of the store; the page closes the screen when done. */
public class MineLocationTest extends MineTestBase {

    @Test
    public void mapPageOfTheStoreClosesWhenDone() throws Exception {
        enter("13800000001");
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals("店铺定位", text(a, R.id.centerTv));
        // The X5WebView wrapper hands out the platform WebView through getView, and that is the
        // view whose shadow records loaded URLs and bridges.
        WebView page = (WebView) ((X5WebView) a.findViewById(R.id.webView)).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/wxpt/app/dw/index/id=1001"));
        Object js = shadowOf(page).getJavascriptInterface("button");
        // The bridge named button is known here only as Object, so click1 is found by reflection.
        // setAccessible lets invoke run even when the bridge's class is not public, and two empty
        // strings are enough to end the screen.
        java.lang.reflect.Method done = js.getClass().getMethod("click1", String.class, String.class);
        done.setAccessible(true);
        done.invoke(js, "", "");
        assertTrue(a.isFinishing());
    }
}
