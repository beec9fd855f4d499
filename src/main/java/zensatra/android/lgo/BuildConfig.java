package zensatra.android.lgo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
