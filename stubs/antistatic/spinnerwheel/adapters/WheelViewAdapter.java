// Stand-in for android-spinnerwheel's adapter type (not served): the items a wheel shows.
package antistatic.spinnerwheel.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * Text and one color stand in here for the item views that the library's interface hands the
     * wheel.
     */
    CharSequence getItemText(int index);

    int getTextColor();
}
