package com.syririo.linahu.aliowner.bean;

/**
 * A driving skill of the driver. state is the certification text, e.g. "已认证".
 */
public class Skill {

    private int id;
    private String skillName;
    private String state;

    public int getId() {
        return id;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getState() {
        return state;
    }

    /**
     * The skill's name, which the pickers show.
     */
    @Override
    public String toString() {
        // Returns null when skillName is null; changing this changes the picker text.
        return skillName;
    }
}
