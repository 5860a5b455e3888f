/*
 * Gets a locale's layout direction from TextUtils through the nested Api17Impl holder. Also
 * provides an EMPTY_LOCALE constant whose language and country are both blank.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleCompat {
  private LocaleCompat() {}

  public static class Api17Impl {
    private Api17Impl() {}

    public static int getLayoutDirection(Locale locale) {
      return TextUtils.getLayoutDirectionFromLocale(locale);
    }
  }

  public static final Locale EMPTY_LOCALE = new Locale("", "");

  public static int getLayoutDirection(Locale locale) {
    return Api17Impl.getLayoutDirection(locale);
  }
}
