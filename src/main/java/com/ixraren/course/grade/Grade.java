/*
 * Pairs each grade with a fixed code: 1 to 4 for the junior entries and 11 to 14 for the senior
 * ones. GradeUtils.getGradeLevel maps the same codes back to these constants.
 */
package com.ixraren.course.grade;

public enum Grade {
    JuniorOne(1),
    JuniorTwo(2),
    JuniorThree(3),
    Junior(4),
    SeniorOne(11),
    SeniorTwo(12),
    SeniorThree(13),
    Senior(14);

    private int value;

    private Grade(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
