/* Stand-in for Google Play services' tasks (not available here): the completion listener. */
package com.google.android.gms.d;

public interface c {

    void a(h task);
}
