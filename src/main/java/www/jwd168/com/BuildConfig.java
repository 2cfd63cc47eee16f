package www.jwd168.com;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
