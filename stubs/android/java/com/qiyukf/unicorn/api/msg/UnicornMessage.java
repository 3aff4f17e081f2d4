// Stand-in for a Qiyu chat message (text, image or video) in the local session.
package com.qiyukf.unicorn.api.msg;

import java.io.File;

public class UnicornMessage {
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    public final int type;
    public final String sessionId;
    public final String text;
    public final File file;
    public long duration;
    public int width;
    public int height;
    public boolean incoming;

    UnicornMessage(int type, String sessionId, String text, File file) {
        this.type = type;
        this.sessionId = sessionId;
        this.text = text;
        this.file = file;
    }

    public static UnicornMessage text(String text) {
        UnicornMessage message = new UnicornMessage(TEXT, UnicornMessageBuilder.getSessionId(), text, null);
        message.incoming = true;
        return message;
    }

    @Override
    public String toString() {
        String body = type == TEXT ? text : (type == IMAGE ? "[image] " : "[video] ") + text;
        return (incoming ? "< " : "> ") + body;
    }
}
