/*
 * Scores the device with weighted checks and returns true once the total reaches 5. The checks
 * cover values read through a.a(), file existence, two system features, the sensor count and the
 * length of one more value. Each key, path and feature name first passes through
 * io.openinstall.i.a.a. getInstance hands out one shared instance.
 */
package io.openinstall.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.fm.openinstall.c.d;

import java.io.File;
import java.util.List;

import io.openinstall.device.a;

public class EmulatorDetector {

    private static EmulatorDetector instance;

    private static final Object lock = new Object();

    // 权重定义
    private final int lowScore = 1;
    private final int mediumScore = 3;
    private final int highScore = 5;

    // 模拟器判定阈值
    private final int criticalScore = 5;

    private d logger;
    private EmulatorDetector() {
        logger = d.a(EmulatorDetector.class);
    }

    /**
     * Counts the pieces that split("") yields, one per character on Java 8 and later, so "abc"
     * gives 3; null or empty gives 0.
     */
    private int countChars(String str) {
        if(TextUtils.isEmpty(str)) {
            return 0;
        }
        return str.split("").length;
    }

    /**
     * Takes the lock on every call, not only while the instance is still null.
     */
    public static EmulatorDetector getInstance(){
        synchronized (lock) {
            if(instance == null){
                instance = new EmulatorDetector();
            }
        }
        return instance;
    }

    /**
     * An empty result becomes null, so each check below treats a missing value and an empty value
     * alike.
     */
    private String readValue(String key) {
        String value = a.a().a(key);
        if(TextUtils.isEmpty(value)) return null;
        return value;
    }

    public boolean isEmulator(Context mContext) {

        // A single high-weight hit (5) reaches the threshold alone, as do both feature checks
        // together (3+3=6); low-weight hits alone need five of them.
        int score = 0;

        String value = readValue(io.openinstall.i.a.a(""));
        if(value == null || value.contains(""))
        {
            score = score + lowScore;
        }

        value = readValue(io.openinstall.i.a.a(""));
        if(value == null || value.contains("") || value.contains("") || value.contains(""))
        {
            score = score + lowScore;
        }

        value = readValue(io.openinstall.i.a.a(""));
        if(value == null || value.contains("") || value.contains(""))
        {
            score = score + lowScore;
        }

        value = readValue(io.openinstall.i.a.a(""));
        if(value == null || value.contains(""))
        {
            score = score + lowScore;
        }

        // A missing value adds only 1, but a match adds 5, which is enough by itself.
        value = readValue(io.openinstall.i.a.a(""));
        if(value == null)
        {
            score = score + lowScore;
        }
        else if(value.toLowerCase().contains("") || value.toLowerCase().contains(""))
        {
            score = score + highScore;
        }

        // 任一文件存在即加高权重
        String[] paths = {"", "",
                "", "",
                "", "",
                "", ""};
        boolean mffile = false;
        // The loop does not stop at the first hit; the flag adds 5 once, however many paths exist.
        for(String arg : paths) {
            arg = io.openinstall.i.a.a(arg);
            File file = new File(arg);
            if(file.exists()){
                mffile = true;
            }
        }
        if(mffile) score = score + highScore;

        boolean markerFileExists = new File(io.openinstall.i.a.a("")).exists();
        if(markerFileExists) {
            int fileScore = mediumScore;
            // On API 26 and above this file weighs 1 instead of 3.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fileScore = lowScore;
            }
            score = score + fileScore;
        }

        if(!mContext.getPackageManager().hasSystemFeature(io.openinstall.i.a.a("")))
        {
            score = score + mediumScore;
        }
        if(!mContext.getPackageManager().hasSystemFeature(io.openinstall.i.a.a("")))
        {
            score = score + mediumScore;
        }

        // 传感器数量少于9个时加低权重
        SensorManager sensorManager = (SensorManager) mContext.getSystemService("");
        List<Sensor> lstSensor = sensorManager.getSensorList(Sensor.TYPE_ALL);
        if (lstSensor.size() < 9)
        {
            score = score + lowScore;
        }

        // A value shorter than 5 characters, including a null or empty one, adds 1.
        if( countChars(a.a().b(io.openinstall.i.a.a(""))) < 5 )
        {
            score = score + lowScore;
        }

        // 总分达到阈值即判定为模拟器
        if(score >= criticalScore)
        {
            return true;
        }
        return false;
    }


}
