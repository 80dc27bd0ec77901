/*
 * Plain data holder for a student record: ten package-private string fields, each read through a
 * getter and none set through a setter. The values must therefore be written straight into the
 * fields, from this package or by reflection.
 */
package com.galririx.myapp.activity.homeFragment.mobile;

/**
 * The student record shown by NotFilledInformation. The keys are the parameter names that
 * SETSTUDENTINFO takes and that UPDATESTUDENTINFO names.
 */
public class NotFillInforMobile {
    /**
     * Each field stays null until it is written, and the getters return it unchanged, so callers
     * must be ready for null in any of them.
     */
    String academicBackground;
    String school;
    String campus;
    String department;
    String major;
    String studentId;
    String grade;
    String classes;
    String dormitory;
    String enrollmenTime;

    public String getAcademicBackground() {
        return academicBackground;
    }

    public String getSchool() {
        return school;
    }

    public String getCampus() {
        return campus;
    }

    public String getDepartment() {
        return department;
    }

    public String getMajor() {
        return major;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getGrade() {
        return grade;
    }

    public String getClasses() {
        return classes;
    }

    public String getDormitory() {
        return dormitory;
    }

    public String getEnrollmenTime() {
        return enrollmenTime;
    }
}
