/*
 * Predicate for removeListener: true for a weak reference whose referent equals the given listener
 * under Kotlin's null-safe equality, so every such entry is removed.
 */
package ad.provider;

import app.ads.listener.AdEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class ListenerMatchFilter extends Lambda<Boolean> implements Function1<WeakReference<AdEventListener>, Boolean> {

  final AdEventListener listener;

  @Override
  public final Boolean invoke(WeakReference<AdEventListener> it) {
    return Intrinsics.areEqual(it.get(), listener);
  }


  ListenerMatchFilter(AdEventListener listener) {
    super(1);
    this.listener = listener;
  }
}
