package belnevik.nobetciank.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonMethods {

    /**
     * The day of the given time in milliseconds, as dd.MM.yyyy in the device's time zone.
     */
    public static String getTimeFormatString(long timeMillis) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(timeMillis));
    }
}
