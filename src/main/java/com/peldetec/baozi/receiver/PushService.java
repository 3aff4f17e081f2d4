/*
 * Empty subclass that inherits JCommonService's push service behaviour unchanged.
 */
package com.peldetec.baozi.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
