// HalpLibe stand-in.
package turniplabs.halplibe.event.defs;

import java.util.*;

import turniplabs.halplibe.util.dependency.*;

public class ClientEvents {
  public static final ClientEvents AFTER_CLIENT_START = new ClientEvents();
  private final List<Runnable> listeners = new ArrayList<>();

  public void listen(Key key, Runnable listener) { listeners.add(listener); }
  public void fire() { listeners.forEach(Runnable::run); }
}
