// Stand-in for a Vungle SDK internal (obfuscated name); no job reaches it.
package com.vungle.ads.internal.downloader;

public class a_2 {
}
