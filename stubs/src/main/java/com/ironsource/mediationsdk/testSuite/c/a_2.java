// Stand-in for an IronSource test-suite internal (obfuscated name); no live code reaches it.
package com.ironsource.mediationsdk.testSuite.c;

public interface a_2 {
    void onUIReady();
}
