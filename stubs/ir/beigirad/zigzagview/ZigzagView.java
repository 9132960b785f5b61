/*
 * Stand-in for ir.beigirad's ZigzagView (a receipt-shaped container with zigzag edges), which no
 * registry here serves: a plain FrameLayout that holds the receipt's views.
 */
package ir.beigirad.zigzagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZigzagView extends FrameLayout {
    public ZigzagView(Context context) {
        super(context);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZigzagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
