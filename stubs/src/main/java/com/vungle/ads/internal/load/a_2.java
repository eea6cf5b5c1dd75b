// Stand-in for a Vungle SDK internal load type (obfuscated name); no job reaches it.
package com.vungle.ads.internal.load;

public class a_2 {
}
