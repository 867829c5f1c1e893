/*
 * Four decision kinds: Chaal, Double, SideShow, Pack, ordinals 0 to 3.
 */
package com.garrinor.offlineteenpatti.enums;

public enum TypeOfDecisions {
    Chaal,
    Double,
    SideShow,
    Pack
}
