// Stands in for com.bigkoo.pickerview (Android-PickerView): year, month and day columns kept inside
// the range set on the builder; confirm returns the picked day, keeping the time of day of the preset date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year, month, day;
    private final Calendar start, end, picked;

    public TimePickerView(PickerOptions options) {
        super(options);
        // Without a range set on the builder, this stub allows a hundred years either side of now,
        // while the library defaults to the years 1900 to 2100.
        start = options.startDate != null ? options.startDate : yearsFrom(-100);
        end = options.endDate != null ? options.endDate : yearsFrom(100);
        picked = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (picked.before(start)) picked.setTimeInMillis(start.getTimeInMillis());
        if (picked.after(end)) picked.setTimeInMillis(end.getTimeInMillis());
        year = column(0);
        month = column(1);
        day = column(2);
        setRange(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        year.setValue(picked.get(Calendar.YEAR));
        refresh();
        month.setValue(picked.get(Calendar.MONTH) + 1);
        refresh();
        day.setValue(picked.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar yearsFrom(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private NumberPicker column(int index) {
        NumberPicker picker = addColumn();
        final String label = options.labels[index] == null ? "" : options.labels[index];
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + label;
            }
        });
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                refresh();
            }
        });
        return picker;
    }

    /** Bounds the month and day columns by the picked year and month and by the range ends. */
    private void refresh() {
        int y = year.getValue();
        boolean first = y == start.get(Calendar.YEAR), last = y == end.get(Calendar.YEAR);
        setRange(month, first ? start.get(Calendar.MONTH) + 1 : 1, last ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        first = first && m == start.get(Calendar.MONTH) + 1;
        last = last && m == end.get(Calendar.MONTH) + 1;
        setRange(day, first ? start.get(Calendar.DAY_OF_MONTH) : 1, last ? Math.min(end.get(Calendar.DAY_OF_MONTH), max) : max);
    }

    private void setRange(NumberPicker picker, int min, int max) {
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setWrapSelectorWheel(options.cyclic);
    }

    @Override
    protected void onConfirm(View v) {
        picked.set(year.getValue(), month.getValue() - 1, day.getValue());
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }
}
