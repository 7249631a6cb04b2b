package com.privanex.focus;

// Enum to hold different tracker types
public enum TrackerType {
    /**
     * Each constant names a tracker kind; the order sets ordinal().
     */
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
