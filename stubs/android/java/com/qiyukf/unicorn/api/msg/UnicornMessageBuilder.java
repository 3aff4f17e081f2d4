// Stand-in for the Qiyu message builder: makes image and video messages for the local session.
package com.qiyukf.unicorn.api.msg;

import java.io.File;
import java.util.UUID;

public class UnicornMessageBuilder {
    private static String sessionId;

    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public static UnicornMessage buildImageMessage(String sessionId, File file, String displayName) {
        return new UnicornMessage(UnicornMessage.IMAGE, sessionId, displayName, file);
    }

    public static UnicornMessage buildVideoMessage(File file, long duration, int width, int height, String displayName) {
        UnicornMessage message = new UnicornMessage(UnicornMessage.VIDEO, getSessionId(), displayName, file);
        message.duration = duration;
        message.width = width;
        message.height = height;
        return message;
    }
}
