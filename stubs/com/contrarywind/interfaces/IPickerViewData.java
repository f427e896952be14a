// Stands in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView's wheel): an item that
// gives the text a picker column shows for it; other items show their toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
