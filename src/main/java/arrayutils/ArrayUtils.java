/*
 * Wraps an array as a fixed-size List view backed by that array.
 */
package arrayutils;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static<T> List<T> toList(T t[]) {
        return Arrays.asList(t);
    }
}
