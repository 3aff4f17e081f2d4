// Stand-in for the Qiyu message service: keeps the local session's messages and tells the shown service screen.
package com.qiyukf.unicorn.api.msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageService {
    private static final List<UnicornMessage> session = new ArrayList<>();
    private static Runnable onChange;

    public static void sendMessage(UnicornMessage message) {
        add(message);
    }

    public static void receive(UnicornMessage message) {
        add(message);
    }

    public static synchronized List<UnicornMessage> getSession() {
        return Collections.unmodifiableList(new ArrayList<>(session));
    }

    /** The shown service screen listens here (null when none is shown). */
    public static void setOnChange(Runnable listener) {
        onChange = listener;
    }

    private static void add(UnicornMessage message) {
        synchronized (MessageService.class) {
            session.add(message);
        }
        Runnable listener = onChange;
        if (listener != null) {
            listener.run();
        }
    }
}
