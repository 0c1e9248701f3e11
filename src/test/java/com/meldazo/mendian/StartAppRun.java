/*
 * Starts the app's launcher activity under Robolectric with its runtime permissions granted. It
 * follows each screen the current one starts, and records the last screen as an image and a text
 * dump. The loop lets the main looper run in 100 ms steps and switches to any newly started
 * screen. It stops after 4 seconds of real time with no new screen, or 20 seconds overall. write
 * then draws the last screen and any showing dialog, and texts collects the visible labels in tree
 * order.
 */
package com.meldazo.mendian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Run by {@link StartApp}: the launcher activity and the screens it leads to, as a user who allows the permissions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartAppRun extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Granting these in advance lets permission checks pass without a request dialog stopping
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = start(launch);
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + 20000;
        // Both limits use wall-clock time, because HTTP answers arrive on real threads while
        // idleFor only advances the looper's own clock.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 4000) {
            // Advancing the looper's clock lets delayed posts, such as a splash screen's timer,
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // Only starts made by the current screen are followed; starts made from other contexts
            // are not seen here.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("start: " + current.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                current = start(next);
                // Each new screen restarts the 4-second quiet window, so a chain of redirects is
                // followed while the 20-second cap still holds.
                quietSince = System.currentTimeMillis();
            }
        }
        write(current);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start and resume, so the screen is showing when it is returned.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void write(Activity activity) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out
        // still gets a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        StringBuilder texts = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // A black overlay at alpha 120 of 255 dims the screen behind the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            // This centres the dialog: a root 822 px wide (411dp at xhdpi) holding a 600 px dialog
            // shifts it by 111 px.
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
            texts.append("dialog:\n");
            texts(d, texts);
        }
        // This is the latest toast of the whole run, which may come from an earlier screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // UTF-8 is named so that Chinese labels are written intact whatever the platform default
        // is.
        try (PrintWriter w = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            w.print(texts);
        }
        System.out.print(texts);
        System.out.println("written: " + new File(dir, "screen.png").getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and appends each non-empty TextView, including buttons and edit
     * fields since they extend TextView.
     */
    private static void texts(View v, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
