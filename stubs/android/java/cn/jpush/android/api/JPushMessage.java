// Stand-in for the JPush tag/alias operation result model (no such operations run locally).
package cn.jpush.android.api;

public class JPushMessage {
}
