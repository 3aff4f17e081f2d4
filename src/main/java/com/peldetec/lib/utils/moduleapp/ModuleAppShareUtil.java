/*
 * Reads and writes typed key-value preferences through a ContentProvider under BASE_URI. Each
 * getter queries a URI built from the key and a type name, passes the caller's path as the
 * selection and the default value as the only selection argument, and reads column 0 of the first
 * row. It falls back to the default when the cursor is null or empty, or when reading throws.
 * Writers put one key into ContentValues, add PREFERENCE_NAME to it, and insert it at the fixed
 * key/type URI; clear deletes at that same URI, using path as the selection.
 */
package com.peldetec.lib.utils.moduleapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ModuleAppShareUtil {

    /**
     * KEY and TYPE are used as the literal path segments of the URI that commit and clear target;
     * they are not a real key or type.
     */
    private final static String KEY = "key";

    private final static String TYPE = "type";

    /**
     * Column added to every insert that names the preference file the other values belong to.
     */
    private final static String PREFERENCE_NAME = "preference_name";

    /**
     * Type segment that asks whether the key exists, rather than asking for its value.
     */
    private final static String CONTAIN = "contain";

    /**
     * Type names are sent as the second URI path segment, so each typed getter's query can be told
     * apart.
     */
    private static final String INT_TYPE = "integer";

    private static final String STRING_TYPE = "string";

    private static final String FLOAT_TYPE = "float";

    private static final String LONG_TYPE = "long";

    private static final String BOOLEAN_TYPE = "boolean";

    private static final Uri BASE_URI = Uri.parse("content://com.nicomama.niangaomama.provider.moduleshare");


    /**
     * Returns the provider's value unless it is null or the literal text "null", and both of those
     * leave defValue in place; for example, a stored "abc" returns "abc", while a row holding
     * "null" returns defValue.
     */
    public static String getString(Context context, String path, String key, String defValue) {
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(getContentUri(context, key, STRING_TYPE),
                    null,
                    path,
                    new String[]{defValue},
                    null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String value = cursor.getString(0);
                        if (!"null".equals(value) && value != null) {
                            defValue = value;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    close(cursor);
                }
            }
        }

        return defValue;
    }

    /**
     * Closes the cursor quietly and swallows any exception, so the getters' finally blocks never
     * throw during cleanup.
     */
    public static void close(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {

            }
        }
    }

    /**
     * defValue goes out as text (for example, 5 becomes "5") and is replaced by column 0 only when
     * a first row exists.
     */
    public static long getLong(Context context, String path, String key, long defValue) {
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(getContentUri(context, key, LONG_TYPE),
                    null,
                    path,
                    new String[]{defValue + ""},
                    null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        defValue = cursor.getLong(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    close(cursor);
                }
            }
        }
        return defValue;
    }

    /**
     * Follows the same flow as getLong; the default goes out as float text such as "1.5".
     */
    public static float getFloat(Context context, String path, String key, float defValue) {
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(getContentUri(context, key, FLOAT_TYPE),
                    null,
                    path,
                    new String[]{defValue + ""},
                    null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        defValue = cursor.getFloat(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    close(cursor);
                }
            }
        }

        return defValue;
    }

    /**
     * Unlike the other getters, a null context returns false instead of defValue, and read errors
     * are swallowed without printing. The value is read as an int, so any positive number means
     * true, and 0 or a negative number means false.
     */
    public static boolean getBoolean(Context context, String path, String key, boolean defValue) {
        Cursor cursor;
        if (context != null) {
            cursor = context.getContentResolver().query(getContentUri(context, key, BOOLEAN_TYPE),
                    null,
                    path,
                    new String[]{defValue + ""},
                    null);
        } else {
            return false;
        }

        if (cursor == null) {
            return defValue;
        }
        try {
            if (cursor.moveToFirst()) {
                defValue = cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
        } finally {
            close(cursor);
        }
        return defValue;
    }


    /**
     * Follows the same flow as getLong, with an int default sent as text such as "3".
     */
    public static int getInt(Context context, String path, String key, int defValue) {
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(getContentUri(context, key, INT_TYPE),
                    null,
                    path,
                    new String[]{defValue + ""},
                    null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        defValue = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    close(cursor);
                }
            }
        }
        return defValue;
    }

    /**
     * Queries the CONTAIN type segment with "false" as the selection argument. Returns true only
     * when column 0 of the first row is positive; a null context, a null or empty cursor, or a
     * read error all give false.
     */
    public static boolean contains(Context context, String path, String key) {
        Cursor cursor;

        if (context != null) {
            cursor = context.getContentResolver().query(getContentUri(context, key, CONTAIN),
                    null,
                    path,
                    new String[]{false + ""},
                    null);
        } else {
            return false;
        }

        if (cursor == null) {
            return false;
        }
        boolean result = false;
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(cursor);
        }
        return result;
    }

    /**
     * All the put methods and remove go through here. The real key travels only as a ContentValues
     * column name, never in the URI, so a key literally named preference_name would be overwritten
     * by this put. Failures are printed and dropped, so callers get no sign that a write failed.
     */
    private static void commit(Context context, String preferenceName, ContentValues contentValues) {
        try {
            contentValues.put(PREFERENCE_NAME, preferenceName);
            context.getContentResolver().insert(getContentUri(context, KEY, TYPE), contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString(Context context, String preferenceName, String key, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        commit(context, preferenceName, contentValues);
    }

    public static void putLong(Context context, String preferenceName, String key, long value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        commit(context, preferenceName, contentValues);
    }

    public static void putBoolean(Context context, String preferenceName, String key, boolean value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        commit(context, preferenceName, contentValues);
    }

    public static void putInt(Context context, String preferenceName, String key, int value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        commit(context, preferenceName, contentValues);
    }

    public static void putFloat(Context context, String preferenceName, String key, float value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        commit(context, preferenceName, contentValues);
    }

    /**
     * Removal is sent as a null value for the key, through the same insert that the put methods
     * use.
     */
    public static void remove(Context context, String preferenceName, String key) {
        ContentValues contentValues = new ContentValues();
        contentValues.putNull(key);
        commit(context, preferenceName, contentValues);
    }

    /**
     * Deletes at the key/type URI with path as the selection and no arguments; unlike the other
     * methods, it neither checks context for null nor catches exceptions.
     */
    public static void clear(Context context, String path) {
        context.getContentResolver().delete(getContentUri(context, KEY, TYPE),
                path, null);
    }


    /**
     * Appends key and then type to BASE_URI; for example, key "age" with INT_TYPE ends in
     * /age/integer. The context argument is not read.
     */
    private static final Uri getContentUri(Context context, String key, String type) {
        return BASE_URI.buildUpon().appendPath(key).appendPath(type).build();
    }

}
