/*
 * Shows a bottom-anchored confirmation panel over a transparent full-screen backdrop and, if the
 * user confirms, reads a crash log from external storage and posts it to a server. onCreate builds
 * the view tree via getLayout and sets the static log path. The send button starts SendCrashLog,
 * whose background step reads the file with file2Str and calls CrashHttp.submitPostData with the
 * package name and the log text. Cancelling, tapping the backdrop, an empty or unreadable log, and
 * the end of the post all close the activity with finish.
 */
package com.syranor.crash;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Dialog that offers to upload the saved crash log.
 * */
public class CrashActivity extends Activity {

    /**
     * Static, so it outlives a single instance: it is set only when external storage is mounted,
     * and otherwise keeps whatever value an earlier instance left, or the empty string.
     */
    private static String localFileUrl = "";
    private static final String baseURL = "http://crash-reports.example/save.php";

    /**
     * Reads the whole file line by line and re-adds a newline after each line, so a two-line file
     * "a","b" comes back as "a\nb\n" and an empty file as "". On a missing file or a read error it
     * finishes the activity and returns "", which the caller treats as nothing to send.
     * try-with-resources closes both the reader and the stream on every path.
     */
    private String file2Str(File f) {

        try (FileInputStream inStream = new FileInputStream(f);
             BufferedReader bf = new BufferedReader(new InputStreamReader(inStream))) {
            String str = "";
            StringBuffer sb = new StringBuffer();
            while ((str = bf.readLine()) != null) {
                sb.append(str).append('\n');
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            System.out.println("111111111111111111111111111111");
            this.finish();
        } catch (IOException e) {
            System.out.println("2222222222222222222222222222222222");
            this.finish();
        }

        return "";

    };

    private View getLayout() {
        // The title row is fixed at 100 pixels high and spans the full width.
        android.widget.LinearLayout.LayoutParams txlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 100);
        TextView txt = new TextView(this);
        txt.setText("\u9519\u8bef\u62a5\u544a");
        txt.setTextSize(18f);
        txt.setTextColor(Color.parseColor("#FFFFFF"));
        txt.setLayoutParams(txlp);
        txt.setGravity(Gravity.CENTER);

        android.widget.LinearLayout.LayoutParams txlp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView txt2 = new TextView(this);
        txt2.setPadding(20, 10, 20, 40);
        txt2.setText("\u662f\u5426\u4e0a\u4f20\u6b64\u9519\u8bef\u62a5\u544a\uff0c\u4ee5\u5e2e\u52a9\u6211\u4eec\u5206\u6790\u95ee\u9898\uff1f");
        txt2.setTextSize(16f);
        txt2.setTextColor(Color.parseColor("#FFFFFF"));
        txt2.setLayoutParams(txlp2);
        txt2.setGravity(Gravity.CENTER);

        // Both buttons share these params, and weight 1 with wrap width makes them split the row's
        // leftover width equally around the divider.
        android.widget.LinearLayout.LayoutParams ll1lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 100, 1f);
        Button ll1txt = new Button(this);
        ll1txt.setGravity(Gravity.CENTER);
        ll1txt.setText("\u53d6\u6d88");
        ll1txt.setTextSize(18f);
        ll1txt.setTextColor(Color.parseColor("#272822"));
        ll1txt.setBackgroundColor(android.graphics.Color.WHITE);
        ll1txt.setLayoutParams(ll1lp);
        ll1txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashActivity.this.onCancel();
            }
        });
        Button ll1txt2 = new Button(this);
        ll1txt2.setGravity(Gravity.CENTER);
        ll1txt2.setText("\u53d1\u9001");
        ll1txt2.setTextSize(18f);
        ll1txt2.setTextColor(Color.parseColor("#2BBC68"));
        ll1txt2.setBackgroundColor(android.graphics.Color.WHITE);
        ll1txt2.setLayoutParams(ll1lp);
        ll1txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashActivity.this.sendCrash();
            }
        });

        // A one-pixel-wide divider between the two buttons, as tall as they are.
        android.widget.LinearLayout.LayoutParams lmlp = new LinearLayout.LayoutParams(1, 100);
        View lm = new View(this);
        lm.setBackgroundColor(Color.parseColor("#2BBC68"));
        lm.setLayoutParams(lmlp);

        android.widget.LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(llp);
        ll.addView(ll1txt);
        ll.addView(lm);
        ll.addView(ll1txt2);

        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Pins the green panel to the bottom of the backdrop; the panel stacks the title, the
        // message and the button row vertically.
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LinearLayout rl = new LinearLayout(this);
        rl.setBackgroundColor(Color.parseColor("#2BBC68"));
        rl.setOrientation(LinearLayout.VERTICAL);
        rl.setLayoutParams(rllp);
        rl.addView(txt);
        rl.addView(txt2);
        rl.addView(ll);

        RelativeLayout.LayoutParams ll2lp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout ll2 = new RelativeLayout(this);
        ll2.setLayoutParams(ll2lp);
        ll2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        ll2.addView(rl);
        // The backdrop fills the screen and is transparent, so tapping it dismisses the dialog the
        // same way the cancel button does.
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashActivity.this.onCancel();
            }
        });
        return ll2;
    }

    public void onCancel() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View layout = this.getLayout();
        setContentView(layout);

        // The path is built only when storage is mounted; otherwise localFileUrl is left
        // unchanged.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = Environment.getExternalStorageDirectory().getPath();
            localFileUrl = sdPath + "/superLazyer/crash/crash.log";
        }
    }

    public void sendCrash() {
        // doInBackground ignores this argument and reads the path from the static field instead.
        new SendCrashLog().execute("");
    }

    public class SendCrashLog extends AsyncTask<String, String, Boolean> {
        /**
         * Runs off the UI thread because it does file I/O and a network post.
         */
        @Override
        protected Boolean doInBackground(String... args) {

            File logFile = new File(CrashActivity.localFileUrl);
            String content = CrashActivity.this.file2Str(logFile);
            // Empty content covers a missing, unreadable or empty log; FALSE tells onPostExecute
            // to close without the toast.
            if (content.length() == 0) {
                return Boolean.FALSE;
            }
            // The server receives two form fields, the package name under "page" and the full log
            // text under "content", encoded as utf-8.
            String page = CrashActivity.this.getPackageName();
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", page);
            params.put("content", content);
            CrashHttp.submitPostData(baseURL, params, "utf-8");
            // Any result that is not FALSE, including this null, takes the toast path in
            // onPostExecute; the outcome of submitPostData is not inspected.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // FALSE.equals handles a null result without a NullPointerException.
            if (Boolean.FALSE.equals(result)) {
                CrashActivity.this.finish();
                return;
            }
            // The toast is built on the application context and shown before finish, so it appears
            // as the activity closes.
            Toast.makeText(CrashActivity.this.getApplicationContext(), "\u6210\u529f\u5c06\u5d29\u6e83\u4fe1\u606f\u53d1\u9001\u5230\u670d\u52a1\u5668\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988", 1000).show();
            CrashActivity.this.finish();
        }
    }

}
