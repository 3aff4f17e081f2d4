/*
 * Mutable record of one app: an icon Drawable, a display name, a launch class name and a package
 * name. Every field is public and also has a setter.
 */
package com.peldetec.libdata.bean.goods;

public class AppInfo {

    /**
     * transient, so Java serialization skips the icon. It is null after deserializing and must be
     * set again if needed.
     */
    public transient android.graphics.drawable.Drawable appIcon;
    public String appName;
    public String launchClassName;
    public String pkgName;

    public android.graphics.drawable.Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(android.graphics.drawable.Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLaunchClassName() {
        return launchClassName;
    }

    public void setLaunchClassName(String launchClassName) {
        this.launchClassName = launchClassName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
