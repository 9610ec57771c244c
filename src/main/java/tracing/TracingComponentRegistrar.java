/*
 * Rewrites each component of a registrar so that its factory is wrapped in a TracingCallWrapper
 * named after the component. Unnamed components pass through unchanged, and the original order is
 * kept.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    ArrayList arrayList = new ArrayList();
    for (Component<?> component : componentRegistrar.getComponents()) {
      String name = component.getName();
      if (name != null) {
        // The wrapper keeps the original component, whose factory it calls.
        component = component.withFactory(new TracingCallWrapper(name, component));
      }
      arrayList.add(component);
    }
    return arrayList;
  }
}
