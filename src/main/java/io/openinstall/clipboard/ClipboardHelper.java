/*
 * Singleton around the system ClipboardManager. It reads the first clip item and classifies it by
 * whether its HTML or its text contains com.fm.openinstall.c.a.d. It can also post a ClipboardTask
 * after a delay on its Handler. Clipboard reads and writes swallow exceptions, so a failure yields
 * null or does nothing.
 */
package io.openinstall.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.fm.openinstall.c.d;

import io.openinstall.clipboard.c;

public class ClipboardHelper {

    private d logger = d.a(ClipboardHelper.class);

    private static volatile ClipboardHelper instance = null;
    private Runnable checkTask = null;

    private ClipboardManager clipboardManager = null;
    private Handler handler = null;

    private ClipboardHelper(Context context) {
        checkTask = new ClipboardTask(this);
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // new Handler() binds to the looper of the thread that first calls getInstance, so that
        // thread needs a Looper; scheduled checks run on it.
        handler = new Handler();
    }

    /**
     * Double-checked locking on the volatile field; only the context from the first call is used,
     * and later contexts are ignored.
     */
    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper(context);
                }
            }
        }
        return instance;
    }

    void setClip(ClipData clip){
        try{
            clipboardManager.setPrimaryClip(clip);
        }catch (Exception e){
            // ignored
        }
    }

    /**
     * Any exception becomes null, which callers treat the same as an empty clipboard.
     */
    final ClipData readClip() {
        try{
            return clipboardManager.getPrimaryClip();
        }catch (Exception e){
            return null;
        }
    }

    public c readClipData(){
        c cData = new c();
        final ClipData cd = readClip();
        if (cd != null && cd.getItemCount() > 0) {
            final ClipData.Item it = cd.getItemAt(0);
            if (it != null) {
                String html = null;
                // getHtmlText needs API 16; below that, html stays null and only the text is
                // examined.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    html = it.getHtmlText();
                }
                String text = it.getText() == null ? null : it.getText().toString();
                cData = parseClipData(html, text);
            }
        }
        return cData;
    }

    public c parseClipData(String html, String text){
        c cData = new c();
        // An HTML match calls b(2), and a text match below calls b(1); when both match, the text
        // branch runs last.
        if (html != null && html.contains(com.fm.openinstall.c.a.d)) {
            cData.b(html);
            cData.b(2);
        }
        if (text != null) {
            // Text is passed through io.openinstall.i.a.a with 8 before the marker test, while
            // html is tested as it is; the raw text, not the token, is stored.
            String token = io.openinstall.i.a.a(text, 8);
            if (token.contains(com.fm.openinstall.c.a.d)) {
                cData.a(text);
                cData.b(1);
            }
        }
        return cData;
    }

    public void scheduleCheck() {
        // Each call posts one more run 2000 ms later; nothing cancels an earlier post.
        handler.postDelayed(checkTask, 2000);
    }
}
