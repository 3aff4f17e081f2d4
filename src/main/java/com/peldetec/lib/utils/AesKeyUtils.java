/*
 * Builds a secret key by joining the getSk1 constant, the app_name string resource and a number
 * from a partial heap sort of the shared heapSortValues array. getSk4 and getSk5 return further
 * parts that getSecretKey does not use.
 */
package com.peldetec.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.peldetec.lib.R;

public class AesKeyUtils {


    public static int[] heapSortValues = {0,0,0,0,0,0,0,0,
            0,0};

    public static String getSK2(Context context){
        return context.getString(R.string.app_name);
    }

    public static String getSk5(Context context){
        return context.getString(R.string.app_name_k);
    }

    public static String getSK3(){
        // heapSort reorders heapSortValues in place, so the shared array stays changed after this
        // call.
        int result = heapSort(heapSortValues);
        return result+"";
    }

    public static String getSecretKey(Context context){
        return plusString(getSk1(),getSK2(context),getSK3());
    }

    public static String plusString(String... list){
        StringBuilder stringBuilder = new StringBuilder();
        for (String i :
                list) {
            // Null or empty parts are skipped, so plusString("a", null, "b") yields "ab".
            if (!TextUtils.isEmpty(i))
            stringBuilder.append(i);
        }
        return stringBuilder.toString();
    }

    //排序后，第五个加上第四个乘以10001
    protected static int heapSort(int[] a) {
        // Each pass rebuilds a max-heap over a[0..length-1-i] and swaps its top to the end. The
        // loop stops after the fourth pass (i == 3), so positions 3 and 4 still lie in the heap
        // part. Arrays of fewer than five elements never reach i == 3 and return 0.
        int result = 0;
        for (int i = 0; i < a.length - 1; i++) {
            //建堆
            buildMaxHeap(a, a.length - 1 - i);
            //交换堆顶和最后一个元素
            int x = a[0];
            a[0] = a[a.length - 1 - i];
            a[a.length - 1 - i] = x;
            if (i==3){
                result = a[4]+a[3]*10001;
                break;
            }
        }

        return result;
    }

    private static void swap(int[] data, int i, int j) {
        int tmp = data[i];
        data[i] = data[j];
        data[j] = tmp;
    }
    private static void buildMaxHeap(int[] data, int lastIndex) {
        // Sifting starts at the last parent: with lastIndex 9, i begins at 4, whose only child is
        // index 9.
        for (int i = (lastIndex - 1) / 2; i >= 0; i--) {
            int k = i;
            while (k * 2 + 1 <= lastIndex) {
                int biggerIndex = 2 * k + 1;
                // A right child exists only when biggerIndex + 1 <= lastIndex.
                if (biggerIndex < lastIndex) {
                    if (data[biggerIndex] < data[biggerIndex + 1]) {
                        biggerIndex++;
                    }
                }
                if (data[k] < data[biggerIndex]) {
                    swap(data, k, biggerIndex);
                    k = biggerIndex;
                } else {
                    break;
                }
            }
        }
    }

    public static String getSk1() {
        return "SK1_PLACEHOLDER";
    }

    public static String getSk4() {
        return "SK4_PLACEHOLDER";
    }
}
