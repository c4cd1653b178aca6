package androidx.media3.exoplayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Records the calls made on listeners it builds, each as [method name, arguments...]. */
public final class Calls {
  public final List<List<Object>> log = new ArrayList<>();

  public <T> T of(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
      List<Object> call = new ArrayList<>();
      call.add(m.getName());
      if (args != null) {
        call.addAll(Arrays.asList(args));
      }
      log.add(call);
      return null;
    }));
  }

  /** Returns the recorded calls and clears the log. */
  public List<List<Object>> take() {
    List<List<Object>> calls = new ArrayList<>(log);
    log.clear();
    return calls;
  }

  public static List<Object> call(Object... parts) {
    return Arrays.asList(parts);
  }
}
