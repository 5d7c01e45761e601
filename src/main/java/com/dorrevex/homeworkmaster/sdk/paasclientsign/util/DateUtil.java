/*
 * Supplies the current time as a java.util.Date.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;

public class DateUtil {
    public DateUtil(){
    }

    public static Date getCurrentDate(){
        // Reads the wall-clock time at UTC+8 and then treats it as local time in the system
        // default zone, so the instant equals now only when that zone is +8.
        Instant instant = LocalDateTime.now(ZoneOffset.of("+8")).atZone(ZoneId.systemDefault()).toInstant();
        Date date = Date.from(instant);
        return date;
    }
}
