// Stand-in for a Vungle SDK internal type (obfuscated name); no live code reaches it.
package com.vungle.ads;

public class m1_2 {
}
