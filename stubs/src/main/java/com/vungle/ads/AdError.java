// Stand-in for the Vungle SDK's VungleError (renamed); no job reaches it.
package com.vungle.ads;

public class AdError {
}
