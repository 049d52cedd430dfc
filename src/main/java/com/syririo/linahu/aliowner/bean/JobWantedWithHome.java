/*
 * Holds one job-seeker post: ability description, province, city and area, creation time, driving
 * age, the area and job wanted, contact phone, real name, and the user's avatar and name. It
 * follows EmploymentWithHome's snake_case naming and has only plain get/set pairs with no checks.
 * Each field starts null or 0 and returns exactly what was last set.
 */
package com.syririo.linahu.aliowner.bean;

public class JobWantedWithHome {

    private String ability_describe;
    private String area;
    private String city;
    private String create_time;
    /**
     * Text, as in EmploymentWithHome, so an empty or non-numeric value passes through unchanged.
     */
    private String driving_age;
    /**
     * Capitalized Id and the class's only int; setId writes it without this because the parameter
     * name differs only in case.
     */
    private int Id;
    private String user_head_image;
    /**
     * The accessor names follow this field's spelling exactly, as getExcept_area and
     * setExcept_area.
     */
    private String except_area;
    private String expect_job;
    private String real_name;
    private String phone_num;
    private String province;
    private String user_name;

    public String getAbility_describe() {
        return ability_describe;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDriving_age() {
        return driving_age;
    }

    public String getExcept_area() {
        return except_area;
    }

    public String getExpect_job() {
        return expect_job;
    }

    public int getId() {
        return Id;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getProvince() {
        return province;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAbility_describe(String ability_describe) {
        this.ability_describe = ability_describe;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDriving_age(String driving_age) {
        this.driving_age = driving_age;
    }

    public void setExcept_area(String except_area) {
        this.except_area = except_area;
    }

    public void setExpect_job(String expect_job) {
        this.expect_job = expect_job;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
