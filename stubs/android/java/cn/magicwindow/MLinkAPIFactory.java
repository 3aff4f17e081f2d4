// Stand-in for the MagicWindow deep-link API factory.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {
    private static MLinkAPI api;

    public static synchronized MLinkAPI createAPI(Context context) {
        if (api == null) {
            api = new MLinkAPI();
        }
        return api;
    }
}
