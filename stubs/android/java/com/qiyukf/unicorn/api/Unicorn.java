// Stand-in for the Qiyu customer-service SDK entry point: a local chat session, its service fragment and the unread count.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();
    private static int unreadCount;

    private static SharedPreferences prefs;

    /** Restores the unread count kept from the last run. */
    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("unicorn_local", Context.MODE_PRIVATE);
        unreadCount = prefs.getInt("unread", 0);
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (!add) {
            listeners.remove(listener);
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, View menuView) {
        return ServiceMessageFragment.newInstance(title, source, menuView);
    }

    /**
     * An agent's reply arriving in the session (there is no service here to send one, so a test or
     * the start command calls this). It counts as unread while no service screen is showing.
     */
    public static void receiveMessage(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MessageService.receive(UnicornMessage.text(text));
                if (!ServiceMessageFragment.isShowing()) {
                    setUnreadCount(unreadCount + 1);
                }
            }
        });
    }

    /** Called when the service screen shows the session: everything in it is read. */
    public static void setUnreadCount(int count) {
        if (count == unreadCount) {
            return;
        }
        unreadCount = count;
        if (prefs != null) {
            prefs.edit().putInt("unread", count).apply();
        }
        for (UnreadCountChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUnreadCountChange(count);
        }
    }
}
