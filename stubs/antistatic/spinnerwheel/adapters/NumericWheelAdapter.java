// Stand-in for android-spinnerwheel's NumericWheelAdapter (not served): the whole numbers from min to max.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.graphics.Color;

public class NumericWheelAdapter implements WheelViewAdapter {
    private final int minValue;
    private final int maxValue;
    private int textColor = Color.BLACK;

    /**
     * The context is unused here; the library's adapter uses it to build item views.
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? Integer.toString(minValue + index) : null;
    }
}
