/*
 * Debug logging under the tag Logger, formatting args with String.format.
 */
package trace.log;

import android.util.Log;

public class Logger {
    public static void debug(String format, Object... args) {
        Log.d("Logger", String.format(format, args));
    }
}
