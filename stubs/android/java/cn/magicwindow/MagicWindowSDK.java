// Stand-in for the MagicWindow SDK entry point: keeps the configuration (no analytics server).
package cn.magicwindow;

public class MagicWindowSDK {
    static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }
}
