// Stand-in for the maker's SDK click guard: a call within 500 ms of the last accepted one is "fast".
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long sLastTime = -1;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastTime >= 0 && now >= sLastTime && now - sLastTime < INTERVAL) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
