/*
 * Predicate that is true for a weak reference whose listener has been collected; the one shared
 * INSTANCE holds no state and prunes cleared entries before each notification.
 */
package ad.provider;

import app.ads.listener.AdEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class NullRefFilter extends Lambda<Boolean> implements Function1<WeakReference<AdEventListener>, Boolean> {

  public static final NullRefFilter INSTANCE = new NullRefFilter();

  @Override
  public final Boolean invoke(WeakReference<AdEventListener> it) {
    return it.get() == null;
  }


  NullRefFilter() {
    super(1);
  }
}
