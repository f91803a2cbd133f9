/*
 * Lazily created singleton that maps a grade name to the numeric code of the Grade constant with
 * that name.
 */
package com.ixraren.xuetuan.grade;

import com.ixraren.course.grade.Grade;

public class GradeManager {
    private static GradeManager instance;

    private GradeManager() {
    }

    public static GradeManager getInstance() {
        if (instance == null) {
            // The check outside the lock skips locking once the instance exists; the check inside
            // stops two threads that waited on the lock from each building one.
            synchronized (GradeManager.class) {
                if (instance == null) {
                    instance = new GradeManager();
                }
            }
        }
        return instance;
    }

    /**
     * The code of the Grade named as the enum spells it, so "SeniorOne" gives 11. Null or an
     * unknown name falls back to Senior, as GradeUtils.getGradeLevel does.
     */
    public int getGradeCode(String grade) {
        for (Grade value : Grade.values()) {
            // Matches the constant's name exactly, case included; null never matches, so it
            // reaches the fallback.
            if (value.name().equals(grade)) {
                return value.getValue();
            }
        }
        return Grade.Senior.getValue();
    }
}
