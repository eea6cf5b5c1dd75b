// Stand-in for the Facebook SDK's LoginClient; no live code reaches it.
package com.facebook.login;

public class LoginClient {
    public interface CompletionListener {
    }
}
