// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// a county (JSON keys areaId, areaName).
package cn.qqtheme.framework.entity;

public class County extends Area {
}
