/* Stand-in for the Unity Ads SDK (not available here): the kinds of service error, which it never reports. */
package com.unity3d.services;

public final class UnityServices {

    public enum UnityServicesError {
    }
}
