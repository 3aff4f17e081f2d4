// Stand-in for the JPush command-result model (no commands run locally).
package cn.jpush.android.api;

public class CmdMessage {
}
