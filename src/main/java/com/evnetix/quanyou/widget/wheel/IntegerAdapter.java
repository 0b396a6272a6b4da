/*
 * Supplies a wheel with integer entries, each shown as the number followed by the unit, while an
 * entry of 0 shows as an empty string.
 */
package com.evnetix.quanyou.widget.wheel;

import java.util.List;

public class IntegerAdapter implements WheelAdapter {

    private List<Integer> integers;

    private String unit;



    public IntegerAdapter(List<Integer> integers,String unit) {
        this.integers=integers;
        this.unit=unit;
    }


    @Override
    public int getItemsCount() {
        return integers==null?0:integers.size();
    }

    @Override
    public String getItem(int index) {
        int result = integers.get(index);
        return result == 0 ? "" : (("现在").equals(result) ? "" + result : (result) + unit);
    }

    @Override
    public int getMaximumLength() {
        // -1 reports that no maximum item length is given.
        return -1;
    }
}
