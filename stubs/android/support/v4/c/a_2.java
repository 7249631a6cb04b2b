/* Support library piece that android.support.v7.b.a.a calls: colour helpers. */
package android.support.v4.c;

public final class a_2 {

    /** The colour with its alpha replaced. */
    public static int b(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
