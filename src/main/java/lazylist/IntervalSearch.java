/*
 * Binary-searches intervals sorted by start index for the last one that starts at or before an
 * item index.
 */
package lazylist;

import vectors.GrowableArray;

public final class IntervalSearch {
    private IntervalSearch() {}

    /** The position in [intervals] of the interval that holds item [index]. */
    public static int binarySearch(int index, GrowableArray intervals) {
        int low = 0;
        int high = intervals.size - 1;
        while (low < high) {
            // Rounding mid up stops low = mid from looping; for example, starts 0, 5, 9 with index
            // 7 give 1.
            int mid = (low + high + 1) >>> 1;
            if (((Interval) intervals.content[mid]).startIndex <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }
}
