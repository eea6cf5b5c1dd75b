// Stand-in for AppLovin's bundled ExoPlayer's AnalyticsCollector event lambdas (obfuscated name); no live code reaches it.
package com.applovin.exoplayer2.a;

/**
 * Each method here ignores its arguments; the real collector's lambdas pass the event on to the
 * listener.
 */
public class a_2 {
    public static void g0(b_2.a_2 time, com.applovin.exoplayer2.ak_2 value, b_2 listener) {
    }

    public static void v(b_2.a_2 time, com.applovin.exoplayer2.m.o_2 value, b_2 listener) {
    }

    public static void V(b_2.a_2 time, com.applovin.exoplayer2.ac_2 value, b_2 listener) {
    }

    public static void j0(b_2.a_2 time, com.applovin.exoplayer2.c.e_2 value, b_2 listener) {
    }

    public static void R(b_2.a_2 time, com.applovin.exoplayer2.c.e_2 value, b_2 listener) {
    }

    public static void T(b_2.a_2 time, Exception value, b_2 listener) {
    }

    public static void E(b_2.a_2 time, String value, b_2 listener) {
    }

    public static void h0(b_2.a_2 time, com.applovin.exoplayer2.source.m_2 value, b_2 listener) {
    }

    public static void k(b_2.a_2 time, com.applovin.exoplayer2.am_2 value, b_2 listener) {
    }

    public static void c(b_2.a_2 time, String value, b_2 listener) {
    }

    public static void I(b_2.a_2 time, b_2 listener) {
    }

    public static void q(b_2.a_2 time, b_2 listener) {
    }

    public static void M(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }
}
