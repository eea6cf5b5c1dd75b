// Stand-in for the Vungle SDK's VungleError (renamed); no live code reaches it.
package com.vungle.ads;

public class AdError {
}
