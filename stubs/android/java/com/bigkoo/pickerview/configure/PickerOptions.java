// Stand-in for Android-PickerView's PickerOptions: the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Empty labels leave the wheels showing bare numbers in this stub; the library falls back to
     * its own unit strings.
     */
    public String[] labels = {"", "", "", "", "", ""};
    public Integer dividerColor;
    public int textSizeContent = 18;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;
}
