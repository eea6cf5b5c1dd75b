// Stand-in for AppLovin's bundled ExoPlayer's ListenerSet (obfuscated name); no live code reaches it.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
