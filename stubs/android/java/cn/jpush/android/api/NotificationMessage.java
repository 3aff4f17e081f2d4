// Stand-in for the JPush notification model.
package cn.jpush.android.api;

/**
 * Carries only three of the SDK model's fields.
 */
public class NotificationMessage {
    public int notificationId;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{id=" + notificationId + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
