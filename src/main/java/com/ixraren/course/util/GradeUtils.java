/*
 * Reads the app's own manifest metadata to find its label and grade. getApplicationInfo fetches
 * the ApplicationInfo with its metadata loaded. The other methods read labelRes, the "GRADE"
 * string or the "TUPO_ID" integer from it. Each method falls back to a default when the lookup or
 * the key fails.
 */
package com.ixraren.course.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ixraren.course.R;
import com.ixraren.course.grade.Grade;
import com.ixraren.xuetuan.grade.GradeManager;

public class GradeUtils {
    /**
     * Returns the manifest label resource, or R.string.app_name when getApplicationInfo returns
     * null.
     */
    public static int getAppLabelRes(Context context) {
        ApplicationInfo applicationInfo = getApplicationInfo(context);
        if (applicationInfo != null) {
            return applicationInfo.labelRes;
        }
        return R.string.app_name;
    }

    /**
     * Without GET_META_DATA, metaData would not be filled in. Returns null if the package lookup
     * fails.
     */
    public static ApplicationInfo getApplicationInfo(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The metadata string handed to GradeManager may be null when the key or the lookup is
     * missing.
     */
    public static int getGradeCode(Context context) {
        return GradeManager.getInstance().getGradeCode(getGradeMetaData(context));
    }

    /**
     * A null ApplicationInfo or an absent metadata bundle throws and is caught, giving null. A
     * missing key also gives null, through Bundle.getString.
     */
    public static String getGradeMetaData(Context context) {
        try {
            return getApplicationInfo(context).metaData.getString("GRADE");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, which matches no case. An absent TUPO_ID, any
     * code other than the eight listed, and any caught lookup failure all end at Grade.Senior. For
     * example, 12 returns SeniorTwo and 5 returns Senior.
     */
    public static Grade getGradeLevel(Context context) {
        try {
            switch (getApplicationInfo(context).metaData.getInt("TUPO_ID")) {
                case 1:
                    return Grade.JuniorOne;
                case 2:
                    return Grade.JuniorTwo;
                case 3:
                    return Grade.JuniorThree;
                case 4:
                    return Grade.Junior;
                case 11:
                    return Grade.SeniorOne;
                case 12:
                    return Grade.SeniorTwo;
                case 13:
                    return Grade.SeniorThree;
                case 14:
                    return Grade.Senior;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Grade.Senior;
    }
}
