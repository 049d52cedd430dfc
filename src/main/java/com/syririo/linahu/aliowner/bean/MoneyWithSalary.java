/*
 * Stores two salary amounts and a time string as a mutable bean; the amounts are double, read 0.0
 * when unset, and come back exactly as set, with no rounding or check between them.
 */
package com.syririo.linahu.aliowner.bean;

public class MoneyWithSalary {

    private double all_salary;
    private double actual_salary;
    private String extend_time;

    public double getActual_salary() {
        return actual_salary;
    }

    public double getAll_salary() {
        return all_salary;
    }

    public String getExtend_time() {
        return extend_time;
    }

    public void setActual_salary(double actual_salary) {
        this.actual_salary = actual_salary;
    }

    public void setAll_salary(double all_salary) {
        this.all_salary = all_salary;
    }

    public void setExtend_time(String extend_time) {
        this.extend_time = extend_time;
    }
}
