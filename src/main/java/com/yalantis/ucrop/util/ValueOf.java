/*
 * Converts any object to a string, number, boolean or cast type without throwing. Each converter
 * calls obj.toString(), trims the text, parses it and swallows any exception, so the caller's
 * fallback comes back instead. The one-argument overloads forward to the two-argument ones with 0,
 * 0L or false as that fallback.
 */
package com.yalantis.ucrop.util;

public class ValueOf {
    public ValueOf() {
    }

    /**
     * A null obj throws inside the try, so the result is the empty string.
     */
    public static String toString(Object obj) {
        String value = "";

        try {
            value = obj.toString();
        } catch (Exception ignored) {
            ;
        }

        return value;
    }

    public static double toDouble(Object obj) {
        return toDouble(obj, 0);
    }

    /**
     * The int fallback is widened to double: "3.5 " gives 3.5, and "abc" gives resultOnError.
     */
    public static double toDouble(Object obj, int resultOnError) {
        if (obj == null) {
            return (double) resultOnError;
        } else {
            double value = (double) resultOnError;

            try {
                value = Double.valueOf(obj.toString().trim()).doubleValue();
            } catch (Exception ignored) {
                ;
            }

            return value;
        }
    }

    public static long toLong(Object obj, long resultOnError) {
        if (obj == null) {
            return resultOnError;
        } else {
            long value = resultOnError;

            try {
                String text = obj.toString().trim();
                // Drop any fractional part before parsing
                if (text.contains(".")) {
                    // Cutting at the last dot truncates toward zero: "-7.9" yields -7, while
                    // "1.2.3" becomes "1.2", fails to parse and returns resultOnError.
                    value = Long.valueOf(text.substring(0, text.lastIndexOf("."))).longValue();
                } else {
                    value = Long.valueOf(text).longValue();
                }
            } catch (Exception ignored) {
                ;
            }

            return value;
        }
    }

    public static long toLong(Object obj) {
        return toLong(obj, 0L);
    }

    public static float toFloat(Object obj, long resultOnError) {
        if (obj == null) {
            return (float) resultOnError;
        } else {
            float value = (float) resultOnError;

            try {
                value = Float.valueOf(obj.toString().trim()).floatValue();
            } catch (Exception ignored) {
                ;
            }

            return value;
        }
    }

    public static float toFloat(Object obj) {
        return toFloat(obj, 0L);
    }

    public static int toInt(Object obj, int resultOnError) {
        if (obj == null) {
            return resultOnError;
        } else {
            int value = resultOnError;

            try {
                String text = obj.toString().trim();
                // Drop any fractional part before parsing
                if (text.contains(".")) {
                    // Text beyond int range, such as "3000000000", makes Integer.valueOf throw and
                    // falls back to resultOnError.
                    value = Integer.valueOf(text.substring(0, text.lastIndexOf("."))).intValue();
                } else {
                    value = Integer.valueOf(text).intValue();
                }
            } catch (Exception ignored) {
                ;
            }

            return value;
        }
    }

    public static int toInt(Object obj) {
        return toInt(obj, 0);
    }

    public static boolean toBoolean(Object obj) {
        return toBoolean(obj, false);
    }

    public static boolean toBoolean(Object obj, boolean defaultValue) {
        if (obj == null) {
            return defaultValue;
        } else {
            boolean temp = defaultValue;

            try {
                String text = obj.toString().trim().trim();
                // Any text other than exactly "false" counts as true, so "0", "no" and "FALSE" all
                // return true.
                temp = !"false".equals(text);
            } catch (Exception ignored) {
                ;
            }

            return temp;
        }
    }

    public static <T> T to(Object obj, T defaultValue) {
        if (obj == null) {
            return defaultValue;
        } else {
            // This cast is unchecked, so a wrong type surfaces as a ClassCastException where the
            // caller uses the result as T.
            return (T) obj;
        }
    }
}
