/*
 * The four languages: English, Hindi, Marathi and Gujarati.
 */
package com.garrinor.offlineteenpatti.enums;

public enum Language {
    English,
    Hindi,
    Marathi,
    Gujarati;
}
