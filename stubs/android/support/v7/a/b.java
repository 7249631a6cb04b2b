/* Support library piece that android.support.v7.b.a.a calls: the attributes of a colour state list item. */
package android.support.v7.a;

import com.privanex.focus.R;

public final class b {

    /** android:color, android:alpha and the app's alpha, in ascending order as attribute arrays must be. */
    public static final int[] N = {android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
    public static final int O = 0;
    public static final int P = 1;
    public static final int Q = 2;
}
