package androidx.appcompat.widget;

/** Object the analytics frame logger builds its frames under (a lock). */
public final class FrameLock {
}
