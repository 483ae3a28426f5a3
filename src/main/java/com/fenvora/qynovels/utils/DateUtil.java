package com.fenvora.qynovels.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The day as yyyy-MM-dd, followed by the suffix.
     */
    public static String dateToStr(Date date, String suffix) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + suffix;
    }
}
