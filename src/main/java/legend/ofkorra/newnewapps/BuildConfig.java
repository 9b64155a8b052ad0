package legend.ofkorra.newnewapps;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
