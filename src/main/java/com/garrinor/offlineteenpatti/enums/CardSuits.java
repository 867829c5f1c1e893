/*
 * Four card suits, declared Club, Diamond, Heart, Spade.
 */
package com.garrinor.offlineteenpatti.enums;

public enum CardSuits {
    Club,
    Diamond,
    Heart,
    Spade
}
