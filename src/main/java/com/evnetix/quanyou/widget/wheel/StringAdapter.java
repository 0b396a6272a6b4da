/*
 * Supplies a wheel with text entries and appends the unit to each one, except that an empty or
 * null entry shows as "" and "现在" is shown unchanged.
 */
package com.evnetix.quanyou.widget.wheel;

import android.text.TextUtils;

import java.util.List;

public class StringAdapter implements WheelAdapter{
    private List<String> strings;
    private String unit;

    public StringAdapter(List<String> strings,String unit) {
        this.strings=strings;
        this.unit=unit;
    }

    @Override
    public int getItemsCount() {
        return strings==null?0:strings.size();
    }

    @Override
    public String getItem(int index) {
        String result = strings.get(index);
        // For example, with unit "分", "15" shows as "15分", while "" and "现在" stay as they are.
        result = TextUtils.isEmpty(result) ? "" : (("现在").equals(result) ? result : (result) + unit);
        return result;
    }

    @Override
    public int getMaximumLength() {
        // -1 reports that no maximum item length is given.
        return -1;
    }
}
