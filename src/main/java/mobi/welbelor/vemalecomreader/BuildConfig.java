package mobi.welbelor.vemalecomreader;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
