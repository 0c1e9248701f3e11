/*
 * Opens the fission page screen for a given activity as the manager, with the extras a row tap
 * sends. For f1 it checks the header, the loaded link and sharing without WeChat. For f4, an
 * activity already offline, the screen shows a notice dialog and closes once that is confirmed.
 */
package com.meldazo.mendian.market;

import android.content.Intent;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.FissionShareActivityTwo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A fission activity's page, as a tap on its row opens it. */
public class MarketFissionShareTest extends MarketTestBase {

    /**
     * Each call logs in again, so every test starts as the manager, whichever id it opens.
     */
    private FissionShareActivityTwo open(String id) {
        loginManager();
        return start(FissionShareActivityTwo.class, new Intent().putExtra("id", id).putExtra("add_source", "2")
                .putExtra("title", "春季焕新 转发领红包").putExtra("img", "http://img.example/f1.jpg"));
    }

    @Test
    public void thePageSharesItsLink() {
        FissionShareActivityTwo page = open("f1");
        assertEquals("云裂变", text(page, R.id.centerTv));
        // The web view must load f1's link with app=1; the wait covers the server's reply.
        await(() -> "http://h5.example/fission/f1?app=1".equals(loadedUrl(page, R.id.webView)));
        click(page, R.id.rl_right);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anActivityTakenOfflineIsRefusedAndThePageCloses() {
        FissionShareActivityTwo page = open("f4");
        // The notice appears in a dialog only after the server has answered for f4.
        await(() -> "活动已下线".equals(dialogText(R.id.tvPhone)));
        // Confirming the notice finishes the page.
        clickInDialog(R.id.tvSexSend);
        assertTrue(page.isFinishing());
    }
}
