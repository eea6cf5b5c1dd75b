// Stand-in for a Vungle SDK internal (obfuscated name); no live code reaches it.
package com.vungle.ads.internal.downloader;

public class a_2 {
}
