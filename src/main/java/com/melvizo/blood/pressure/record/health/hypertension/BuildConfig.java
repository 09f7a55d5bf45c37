package com.melvizo.blood.pressure.record.health.hypertension;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
