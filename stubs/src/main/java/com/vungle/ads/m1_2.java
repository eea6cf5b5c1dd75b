// Stand-in for a Vungle SDK internal type (obfuscated name); no job reaches it.
package com.vungle.ads;

public class m1_2 {
}
