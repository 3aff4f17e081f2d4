/*
 * Holds one menu row's data: an icon resource id, the label text and the click listener for the
 * row. The constructor sets all three, and setters can replace them later. Nothing is validated,
 * so null names or listeners pass through as given.
 */
package com.peldetec.baozi.ui.personal.bean;

import android.view.View;

public class MenuBean {

    /**
     * 左边图标
     */
    private int leftRes;
    /**
     * 菜单数据
     */
    private String menuName;

    /**
     * 点击任意事件 跳转
     */
    private View.OnClickListener goSkipListener;

    public MenuBean(int leftRes, String menuName, View.OnClickListener goSkipListener) {
        this.leftRes = leftRes;
        this.menuName = menuName;
        this.goSkipListener = goSkipListener;
    }

    public int getLeftRes() {
        return leftRes;
    }

    public void setLeftRes(int leftRes) {
        this.leftRes = leftRes;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public View.OnClickListener getGoSkipListener() {
        return goSkipListener;
    }

    public void setGoSkipListener(View.OnClickListener goSkipListener) {
        this.goSkipListener = goSkipListener;
    }
}
