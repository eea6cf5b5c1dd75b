// Stand-in for the Vungle SDK's ad load listener (renamed); no live code reaches it.
package com.vungle.ads;

public interface LoadListener {
}
