/*
 * Eight hand categories, declared HighCards through Trail, ordinals 0 to 7.
 */
package com.garrinor.offlineteenpatti.enums;

public enum TypeOfCardSet {
    HighCards,
    Pair,
    Color,
    RegularSequence,
    RegularSequenceOfAKQ,
    PureSequence,
    PureSequenceOfAKQ,
    Trail
}
