package com.lormelio.fingerprint.screen.lock.free;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
