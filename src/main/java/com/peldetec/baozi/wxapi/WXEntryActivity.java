/*
 * Empty subclass whose behaviour all comes from WXCallbackActivity.
 */
package com.peldetec.baozi.wxapi;

import com.peldetec.lib.wx.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
