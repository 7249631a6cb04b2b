/* Support library piece that android.support.v7.b.a.a calls: appending to arrays that grow. */
package android.support.v7.b.a;

import java.util.Arrays;

final class d {

    /** Puts the value at size, growing the array when it is full, and returns the array. */
    static int[] a(int[] array, int size, int value) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, grow(size));
        }
        array[size] = value;
        return array;
    }

    static <T> T[] a(T[] array, int size, T value) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, grow(size));
        }
        array[size] = value;
        return array;
    }

    private static int grow(int size) {
        return size <= 4 ? 8 : size * 2;
    }
}
