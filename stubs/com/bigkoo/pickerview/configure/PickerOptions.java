// Stands in for com.bigkoo.pickerview (Android-PickerView): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentCancel = "取消", textContentConfirm = "确定", textContentTitle = "";
    public int textColorTitle = Color.BLACK, textSizeTitle = 18, textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public boolean cancelable = true, cyclic;
    /** Only the year, month and day labels are shown: the time picker has those three columns. */
    public String[] labels = {"", "", ""};
    public Calendar date, startDate, endDate;
}
