/*
 * Returns a Date whose local reading in the device zone matches the current UTC+8 time; for
 * example, on a UTC device at 00:00 this gives 08:00 UTC.
 */
package com.privirel.ailab.util;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;

public class DateUtil {

    /**
     * 获取北京时间的当前时间
     */
    public static Date getCurrentDate(){
        Date date = Date.from(LocalDateTime.now(ZoneOffset.of("+8")).atZone(ZoneId.systemDefault()).toInstant());
        return date;
    }
}
