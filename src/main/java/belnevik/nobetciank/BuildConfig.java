package belnevik.nobetciank;

/**
 * This build is the debug build, so Logger writes its messages.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
