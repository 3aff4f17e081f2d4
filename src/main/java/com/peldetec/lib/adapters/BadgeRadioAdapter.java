/*
 * Lets a layout set the badge number of a BadgeRadioButton through app:badgeNumber, passing the
 * int straight to the widget.
 */
package com.peldetec.lib.adapters;

import androidx.databinding.BindingAdapter;

import com.peldetec.lib.widget.BadgeRadioButton;

/**
 * Description: RadioButtonAdapter
 */
public class BadgeRadioAdapter {
    @BindingAdapter(value = {"app:badgeNumber"})
    public static void setBadgeNumber(BadgeRadioButton view, int number) {
        view.setBadgeNumber(number);
    }
}
