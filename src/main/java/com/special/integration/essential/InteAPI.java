/*
 * Holds the backend's online keys in static fields that start empty and stay so until something
 * sets them. Each setter simply replaces its field, so readers see whatever value was set last,
 * and an empty string means the key has not arrived yet.
 */
package com.special.integration.essential;

/**
 * The online keys that WelcomePresenter.getURL receives from the backend.
 */
public final class InteAPI {
    /**
     * Public and mutable, so code can write a field directly as well as through its setter.
     */
    public static String KEY = "";
    public static String GAODE = "";
    public static String ALI = "";
    public static String DOUBAO = "";
    public static String KEY1 = "";
    public static String KEY2 = "";
    public static String KEY3 = "";
    public static String KEY4 = "";
    public static String KEY5 = "";

    /**
     * Private: the class only holds static state and is never instantiated.
     */
    private InteAPI() {
    }

    public static void setKEY(String value) {
        KEY = value;
    }

    public static void setGAODE(String value) {
        GAODE = value;
    }

    public static void setALI(String value) {
        ALI = value;
    }

    public static void setDOUBAO(String value) {
        DOUBAO = value;
    }

    public static void setKEY1(String value) {
        KEY1 = value;
    }

    public static void setKEY2(String value) {
        KEY2 = value;
    }

    public static void setKEY3(String value) {
        KEY3 = value;
    }

    public static void setKEY4(String value) {
        KEY4 = value;
    }

    public static void setKEY5(String value) {
        KEY5 = value;
    }
}
