/*
 * Acts as a replacement component factory that runs the wrapped component's own factory inside an
 * Android trace section. Each creation then shows up under that label in system traces.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Wraps the factory of a component so that each creation is traced under the component's name.
 */
public final class TracingCallWrapper implements ComponentFactory {
  public final String sectionName;

  public final Component delegate;

  public TracingCallWrapper(String sectionName, Component delegate) {
    this.sectionName = sectionName;
    this.delegate = delegate;
  }

  @Override
  public final Object create(ComponentContainer container) {
    String section = sectionName;
    Component component = delegate;
    // endSection runs in finally, so the section closes even when the delegate factory throws.
    try {
      Trace.beginSection(section);
      return component.getFactory().create(container);
    } finally {
      Trace.endSection();
    }
  }
}
