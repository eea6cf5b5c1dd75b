// Stand-in for the Facebook SDK's device login dialog; no live code reaches it.
package com.facebook.login;

public class DeviceAuthDialog {
    public static int m;

    public void G() {
    }
}
