package cn.kx.wg.kxsginhouse;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
