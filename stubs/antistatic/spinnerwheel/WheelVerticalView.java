// Stand-in for android-spinnerwheel's WheelVerticalView (not served): the vertical wheel a layout places.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing here, unlike the library's class, which lays out and draws its own items.
 */
public class WheelVerticalView extends AbstractWheel {
    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
