/*
 * Holds one recruitment post: requirements, province, city and area, company name, creation time,
 * driving age, job, headcount, contact phone, real name, recruit type, and the user's avatar and
 * name. Field and accessor names keep snake_case, as in getCo_name. Beyond storing and returning
 * values the class has no logic. With no constructor, strings start null and ints start at 0.
 */
package com.syririo.linahu.aliowner.bean;

public class EmploymentWithHome {

    private String ability_require;
    private String area;
    private String city;
    private String co_name;
    private String create_time;
    /**
     * Driving age is text, so comparing it numerically needs parsing first.
     */
    private String driving_age;
    /**
     * Capitalized unlike the other fields. The accessors are still getId and setId, and setId
     * assigns Id without this because the parameter id differs only in case.
     */
    private int Id;
    private String job;
    /**
     * An int, so an absent headcount reads 0 rather than null.
     */
    private int number;
    private String phone_num;
    private String province;
    private String real_name;
    /**
     * An integer code; this class gives its values no meaning and applies no range check.
     */
    private int recruit_type;
    private String user_head_image;
    private String user_name;

    public String getAbility_require() {
        return ability_require;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDriving_age() {
        return driving_age;
    }

    public int getId() {
        return Id;
    }

    public String getJob() {
        return job;
    }

    public int getNumber() {
        return number;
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

    public int getRecruit_type() {
        return recruit_type;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAbility_require(String ability_require) {
        this.ability_require = ability_require;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCo_name(String co_name) {
        this.co_name = co_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDriving_age(String driving_age) {
        this.driving_age = driving_age;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public void setRecruit_type(int recruit_type) {
        this.recruit_type = recruit_type;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
