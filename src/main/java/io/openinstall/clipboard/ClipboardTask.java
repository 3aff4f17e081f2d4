/*
 * Runnable posted by ClipboardHelper.scheduleCheck. When it runs, it rereads the clipboard and
 * applies the helper's parseClipData. When that reports a match, it replaces the primary clip with
 * an empty one.
 */
package io.openinstall.clipboard;

import android.content.ClipData;
import android.os.Build;

import io.openinstall.clipboard.c;

class ClipboardTask implements Runnable {

    final ClipboardHelper helper;

    ClipboardTask(ClipboardHelper helper){
        this.helper = helper;
    }

    @Override
    public void run() {

        final ClipData cd = helper.readClip();
        if (cd != null && cd.getItemCount() > 0) {
            final ClipData.Item it = cd.getItemAt(0);
            if (it != null) {
                String html = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    html = it.getHtmlText();
                }

                String text = it.getText() == null ? null : it.getText().toString();
                c cData = helper.parseClipData(html, text);
                // A non-zero c() means one of the two marker checks matched; an empty HTML clip is
                // written on API 16 and later, an empty plain-text clip below that.
                if(cData.c() != 0){
                    helper.setClip(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        ? ClipData.newHtmlText(null, null, null)
                        : ClipData.newPlainText(null, null));
                }
            }
        }
    }

}
