// Stands in for com.bigkoo.pickerview (Android-PickerView): one to three linked columns of choices;
// the second and third columns list the children of the item picked to their left.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Columns here are platform NumberPicker wheels; Android-PickerView draws its own WheelView
     * columns instead.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            if (wheels[i] == null) {
                wheels[i] = addColumn();
                final int column = i;
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // Any change resets every column to its right to its first item, while the
                        // library by default keeps each column's previous index when the new list
                        // is long enough.
                        refresh(column + 1);
                    }
                });
            }
        }
        refresh(0);
    }

    /** Refills the columns from the given one onwards, each starting at its first item. */
    private void refresh(int from) {
        for (int i = from; i < 3 && wheels[i] != null; i++) {
            List<?> list = i == 0 ? items1 : i == 1 ? child(items2, pos(0)) : child(child(items3, pos(0)), pos(1));
            String[] names = new String[list == null || list.isEmpty() ? 1 : list.size()];
            for (int k = 0; k < names.length; k++) {
                Object item = list == null || list.isEmpty() ? "" : list.get(k);
                names[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(options.cyclic);
        }
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private int pos(int column) {
        return wheels[column] == null ? 0 : wheels[column].getValue();
    }

    @Override
    protected void onConfirm(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(pos(0), pos(1), pos(2), v);
        }
    }
}
