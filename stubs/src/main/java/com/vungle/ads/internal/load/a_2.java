// Stand-in for a Vungle SDK internal load type (obfuscated name); no live code reaches it.
package com.vungle.ads.internal.load;

public class a_2 {
}
